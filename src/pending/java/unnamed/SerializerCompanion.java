/*
 * Supplies the serializer for this type, always the shared MusicBrainzRecordingSerializer
 * instance.
 */
package unnamed;

public final class SerializerCompanion {

    public final DataSerializer serializer() {
        return MusicBrainzRecordingSerializer.INSTANCE;
    }
}
