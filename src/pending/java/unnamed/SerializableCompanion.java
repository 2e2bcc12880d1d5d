/*
 * Returns the shared CompanionSerializer.INSTANCE on every serializer() call.
 */
package unnamed;

public final class SerializableCompanion {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
