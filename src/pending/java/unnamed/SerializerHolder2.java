/*
 * Supplies the shared ValueSerializer instance as its serializer.
 */
package unnamed;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
