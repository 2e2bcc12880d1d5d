/*
 * Loader contract with a cache check and a content fetch, both driven by continuation objects.
 */
package unnamed;

public interface ContentLoader extends BaseLoader {
    Boolean checkCached(CoroutineContinuation sub);

    Object fetchContent(ContentRequest request, BinaryFunction transform, SuspendStep sub);
}
