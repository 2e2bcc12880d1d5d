/*
 * A final subclass of DelegateBase that adds no fields or methods.
 */
package unnamed;

public final class NoOpDelegate extends DelegateBase {
}
