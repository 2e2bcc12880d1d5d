/*
 * Maps each entity kind to a fixed lowercase string in apiName, e.g. ReleaseGroup to
 * "release-group".
 */
package unnamed;

public enum MusicBrainzEntityType {
    ReleaseGroup("release-group"),
    Release("release"),
    Artist("artist"),
    Recording("recording");

    public final String apiName;

    MusicBrainzEntityType(String str) {
        this.apiName = str;
    }
}
