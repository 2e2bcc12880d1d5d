/*
 * Declares no members; it only extends Marker.
 */
package unnamed;

public interface MenuActionItem extends Marker {
}
