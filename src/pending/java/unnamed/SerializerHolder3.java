/*
 * Returns the shared LastFmWikiDataSerializer instance as a KSerializer.
 */
package unnamed;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return LastFmWikiDataSerializer.INSTANCE;
    }
}
