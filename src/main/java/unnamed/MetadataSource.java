/*
 * Names a metadata source by a display string, with two shared instances for last.fm and
 * MusicBrainz.
 */
package unnamed;

public final class MetadataSource {
    public static final MetadataSource LAST_FM = new MetadataSource("last.fm");
    public static final MetadataSource MUSIC_BRAINZ = new MetadataSource("MusicBrainz");
    public final String name;

    public MetadataSource(final String nm) {
        this.name = nm;
    }
}
