/*
 * Marks a source type and exposes a shared factory as its Companion.
 */
package unnamed;

@WithAnnotation
public interface ConfigurableSource extends Source {

    public static final SourceFactory Companion = SourceFactory.INSTANCE;
}
