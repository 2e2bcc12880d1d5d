/*
 * Room entity holding one artist row: key columns for id and name plus album and song counts that
 * default to 0 in the schema. Instances are immutable. Equality and hashing both cover all four
 * fields, so two rows with the same key but different counts are unequal.
 */
package player.phonograph.repo.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MaterialPalette;

/**
 * A row of the `artists` table. The key spans id and name, so one id may carry several names.
 */
@Entity(tableName = "artists", primaryKeys = {"artist_id", "artist"})
public final class ArtistEntity {
    @ColumnInfo(name = "artist_id")
    public final long artistId;
    @ColumnInfo(name = "artist")
    @NonNull
    public final String artistName;
    @ColumnInfo(name = "album_count", defaultValue = "0")
    public final int albumCount;
    @ColumnInfo(name = "song_count", defaultValue = "0")
    public final int songCount;

    // The arguments come in the order album count, song count, id, name, which is not the field
    // order, so positional callers must follow it.
    public ArtistEntity(int albumCount, int songCount, long artistId,
            String artistName) {
        this.artistId = artistId;
        this.artistName = artistName;
        this.albumCount = albumCount;
        this.songCount = songCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistEntity)) {
            return false;
        }
        ArtistEntity artistEntity = (ArtistEntity) obj;
        if (this.artistId != artistEntity.artistId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two null names count as equal.
        if (!Intrinsics.areEqual(this.artistName, artistEntity.artistName)) {
            return false;
        }
        if (this.albumCount != artistEntity.albumCount) {
            return false;
        }
        if (this.songCount != artistEntity.songCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, album count and song count through the MaterialPalette helpers with
        // factor 31. It uses the same fields as equals, so equal entities hash alike.
        return Integer.hashCode(this.songCount)
               + MaterialPalette.hashCombineInt(this.albumCount,
                MaterialPalette.hashCombineString(this.artistName,
                  Long.hashCode(this.artistId)*31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ArtistEntity(artistId=" + this.artistId + ", artistName=" + this.artistName + ", albumCount=" + this.albumCount + ", songCount=" + this.songCount + ")";
    }
}
