/*
 * Shuffle off or on, each carrying an integer code: NONE is 0 and SHUFFLE is 1.
 */
package unnamed;

public enum ShuffleMode {
    NONE(0),
    SHUFFLE(1);

    final public int value;

    ShuffleMode(int value) {
        this.value = value;
    }
}
