/*
 * Declares a final Module implementation that has no members of its own.
 */
package unnamed;

public final class PassThroughModule implements Module {
}
