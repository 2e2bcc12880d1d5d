/*
 * Pairs a scope with a KeyValue built from an int, yet all instances compare equal and share one
 * hash code.
 */
package unnamed;

public final class KeyHolder {

    public final Scope scope;
    public final KeyValue key;

    public KeyHolder(int i, Scope node) {
        this.scope = node;
        int constant = KeyConstants.BASE;
        KeyValue keyValue = new KeyValue(i);
        this.key = keyValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyHolder;
    }

    @Override
    public final int hashCode() {
        return KeyHolder.class.hashCode();
    }
}
