/*
 * Splits the artist text fields of a Song into sets of names, using configurable separator arrays.
 * splitNames trims a string, splits it on the given separators and trims each piece. parseGenres
 * takes the text after a featuring marker and runs it through splitNames. toSongArtists combines
 * these into a SongArtistInfo with artists, album artists, optional composers and the names found
 * after featuring markers in the title and album name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import player.phonograph.model.Song;

public final class ArtistSplitter {
    public final static IndexedFunction EMPTY_CACHE = new IndexedFunction(9);
    public String[] artistSeparators;
    public String[] featuringMarkers;
    public String[] extraSeparators;
    /**
     * When false, toSongArtists leaves composers empty and never looks at song.composer.
     */
    public boolean splitComposers;

    /**
     * A null or empty str returns EmptyValues.INSTANCE; otherwise the result is a new ArrayList of
     * trimmed pieces.
     */
    public final static Collection splitNames(String str, String[] strArr) {
        strArr.getClass();
        if (str == null || str.length() == 0) {
            return EmptyValues.INSTANCE;
        }
        // trim whitespace on both ends
        int i = 0;
        int length = str.length() - 1;
        boolean zIsWhitespaceOrSpace = false;
        while (i <= length) {
            // The flag chooses which end is inspected: while it is false, i moves past leading
            // whitespace; once i reaches a non-whitespace character, length moves backward. For "
            // A; B " this stops with i at 2 and length at 5, giving the span "A; B".
            boolean zIsWhitespaceOrSpace2 = UiHelpers2.isWhitespaceOrSpace(str.charAt(!zIsWhitespaceOrSpace ? i : length));
            if (!zIsWhitespaceOrSpace) {
                if (zIsWhitespaceOrSpace2) {
                    i++;
                } else {
                    zIsWhitespaceOrSpace = true;
                }
            } else {
                if (!zIsWhitespaceOrSpace2) {
                    break;
                }
                length--;
            }
        }
        // The separator array is copied before splitDefault gets it, and each piece is trimmed
        // again because splitting can leave spaces next to a separator.
        Iterable<String> parts = StringHelpers.splitDefault(str.subSequence(i, length + 1).toString(), Arrays.copyOf(strArr, strArr.length), 6);
        ArrayList arrayList = new ArrayList<>(IterableHelpers.sizeOrDefault(parts, 10));
        for (String str2 : parts) {
            arrayList.add(StringHelpers.trim(str2).toString());
        }
        return arrayList;
    }

    public final Set parseGenres(String str) {
        if (str == null || str.length() == 0) {
            return EmptyValues.INSTANCE;
        }
        String[] strArr = this.featuringMarkers;
        // Index 1 is the text after the marker; when no marker is found there is no second piece,
        // so getOrNull yields null and the empty set is returned.
        String str2 = (String) CollectionHelpers.getOrNull(1, StringHelpers.split(str, Arrays.copyOf(strArr, strArr.length), true, 2));
        if (str2 == null) {
            return EmptyValues.INSTANCE;
        }
        // trim trailing whitespace
        int length = str2.length() - 1;
        String strSubstring = "";
        // Scans back from the last character and cuts after the first non-whitespace one; an
        // all-whitespace piece leaves strSubstring empty, so splitNames returns the empty result.
        if (length >= 0) {
            while (true) {
                int i = length - 1;
                if (!UiHelpers2.isWhitespaceOrSpace(str2.charAt(length))) {
                    strSubstring = str2.subSequence(0, length + 1).toString();
                    break;
                }
                if (i < 0) {
                    break;
                }
                length = i;
            }
        }
        // The piece is cut at ')' before the names are split on artistSeparators and gathered into
        // a Set.
        String trimmed = StringHelpers.cutAt(strSubstring, ')');
        Iterable iterableSplitNames = splitNames(trimmed, this.artistSeparators);
        return CollectionHelpers.toSet(iterableSplitNames);
    }

    public final SongArtistInfo toSongArtists(Song song) {
        song.getClass();
        // Artists, album artists and composers are all split on artistSeparators; featuringMarkers
        // take part only through parseGenres.
        String str = song.artistName;
        String[] strArr = this.artistSeparators;
        Iterable iterableSplitNames = splitNames(str, strArr);
        Set artists = CollectionHelpers.toSet(iterableSplitNames);
        Iterable iterableSplitNames2 = splitNames(song.albumArtistName, strArr);
        Set albumArtists = CollectionHelpers.toSet(iterableSplitNames2);
        Set composers = this.splitComposers ? CollectionHelpers.toSet(splitNames(song.composer, strArr)) : EmptyValues.INSTANCE;
        // Names found after a featuring marker in the title and in the album name are merged into
        // one LinkedHashSet.
        LinkedHashSet featured = SetUtils.plus(parseGenres(song.title), parseGenres(song.albumName));
        long j = song.albumId;
        String str2 = song.albumName;
        return new SongArtistInfo(song, str2, j, artists, albumArtists, composers, featured);
    }
}
