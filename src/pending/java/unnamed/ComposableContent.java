/*
 * Interface for invoking content for a given key with a composer and change flags.
 */
package unnamed;

public interface ComposableContent {
    void invokeContent(Object key, qe0 content, jn1 composer, int changed);

}
