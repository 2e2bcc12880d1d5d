/*
 * A concrete ElementBase subclass that adds no fields and no behaviour.
 */
package unnamed;

public final class EmptyBase extends ElementBase {
}
