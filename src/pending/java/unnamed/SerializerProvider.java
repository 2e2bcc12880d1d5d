/*
 * Supplies the single shared DefaultSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
