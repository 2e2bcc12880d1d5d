/*
 * Static initialization sets the index to zero and also constructs a TransientContentKey with
 * argument 0.
 */
package unnamed;

public abstract class Defaults {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        new TransientContentKey(0);
    }
}
