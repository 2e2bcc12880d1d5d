/*
 * Exposes the shared CompanionSerializer instance through serializer().
 */
package unnamed;

public final class Companion {
    public final KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
