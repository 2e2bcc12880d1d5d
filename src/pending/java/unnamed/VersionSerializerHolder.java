/*
 * Provides the shared VersionSerializer singleton as the serializer.
 */
package unnamed;

import player.phonograph.model.version.VersionSerializer;

public final class VersionSerializerHolder {

    public final ModelSerializer serializer() {
        return VersionSerializer.INSTANCE;
    }
}
