/*
 * Interface extending Marker that adds no members of its own.
 */
package unnamed;

public interface ScopedSource extends Marker {
}
