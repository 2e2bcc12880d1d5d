/*
 * Immutable pair of a songs list and a playlists list. Equality and hash code come from the two
 * lists' own equals and hashCode, so two sets whose lists hold equal elements in the same order
 * compare equal.
 */
package unnamed;

import java.util.List;

public final class ParameterSet {
    public final List songs;
    public final List playlists;
    public ParameterSet(List songs, List playlists) {
        this.songs = songs;
        this.playlists = playlists;
    }
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParameterSet) {
                ParameterSet set = (ParameterSet)other;
                return this.songs.equals(set.songs) && this.playlists.equals(set.playlists);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is songsHash * 31 + playlistsHash; for example, list hashes 2 and 5 give 67. A
        // null list throws here, as it does in equals.
        int n = this.songs.hashCode();
        return n*31 + this.playlists.hashCode();
    }

    @Override
    public final String toString() {
        return "Parameter(songs=" + this.songs + ", playlists=" + this.playlists + ")";
    }
}
