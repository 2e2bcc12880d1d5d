/*
 * Abstract subclass of CacheRoot that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseCache extends CacheRoot {
}
