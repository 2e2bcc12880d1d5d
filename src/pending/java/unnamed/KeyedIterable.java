/*
 * Iterable over a source from a start position within bounds. Each iterator call builds a fresh
 * KeyedIterator, so iterations do not share state.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIterable implements Keyed, Iterable, Resettable {
   public final SourceHandle source;
   public final int start;
   public final Bounds bounds;

   public KeyedIterable(SourceHandle source, int start, Marker patternStart, Bounds patternEnd) {
      super();
      this.source = source;
      this.start = start;
      this.bounds = patternEnd;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality needs the same start, the very same source object and equal bounds. The hash uses
      // the same three fields, so equal instances hash alike.
      if (other instanceof KeyedIterable iu && iu.start == this.start) {
         if (iu.source == this.source && iu.bounds.equals(this.bounds)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (this.source.hashCode() + this.start * 31) * 31 + this.bounds.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return new KeyedIterator(this.source, this.start, null, this.bounds);
   }
}
