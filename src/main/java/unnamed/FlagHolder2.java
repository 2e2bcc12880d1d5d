/*
 * Immutable holder of one boolean fixed at construction.
 */
package unnamed;

public final class FlagHolder2 {
	public final boolean flag;

	public FlagHolder2(boolean flag) {
		this.flag = flag;
	}
}
