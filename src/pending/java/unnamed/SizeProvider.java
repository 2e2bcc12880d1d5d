/*
 * Reports the size the source gives for the chosen header setting as its timestamp, asking the
 * source again on every call.
 */
package unnamed;

public final class SizeProvider implements Timestamped {
   public final SizeSource source;
   public final boolean includeHeaders;

   @Override
   public final long getTimestamp() {
      return this.source.sizeOf(this.includeHeaders);
   }

   public SizeProvider(SizeSource source, boolean includeHeaders) {
      this.source = source;
      this.includeHeaders = includeHeaders;
   }
}
