/*
 * Room entity for one row of the favorite_playlists table, keyed by primary_id and type together,
 * with a second index on sub_id and location. Instances are immutable values: the constructor
 * rejects a null data or title, and equals, hashCode and toString all cover the same six fields.
 * Two entities built from the same column values therefore compare equal and hash alike, whichever
 * row object they came from.
 */
package player.phonograph.repo.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposerInsertion;
import unnamed.MaterialPalette;

/**
 * A pinned playlist of any type; subId and data (its location) identify it within that type.
 */
@Entity(
        tableName = "favorite_playlists",
        primaryKeys = {"primary_id", "type"},
        indices = {@Index({"primary_id", "type"}), @Index({"sub_id", "location"})}
)
public final class PinnedPlaylistEntity {

    // Not unique by itself, since the primary key spans primary_id and type together.
    @ColumnInfo(name = "primary_id")
    public final long id;

    @ColumnInfo(name = "type")
    public final int type;

    @ColumnInfo(name = "sub_id")
    public final long subId;

    // Mapped to the location column and never null once constructed.
    @ColumnInfo(name = "location")
    @NonNull
    public final String data;

    @ColumnInfo(name = "title")
    @NonNull
    public final String title;

    @ColumnInfo(name = "date_added")
    public final long date;

    public PinnedPlaylistEntity(long id, int type, long subId, String data, String title, long date) {
        // Calling getClass on a null reference throws NullPointerException, so these two calls
        // stop an entity from being built with a null data or title.
        data.getClass();
        title.getClass();
        this.id = id;
        this.type = type;
        this.subId = subId;
        this.data = data;
        this.title = title;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinnedPlaylistEntity)) {
            return false;
        }

        PinnedPlaylistEntity other = (PinnedPlaylistEntity) obj;
        // Fields are compared in declaration order, and the cheap primitive checks run before the
        // string comparisons.
        if (this.id != other.id) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (this.subId != other.subId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return this.date == other.date;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id times 31, then folds in type, subId, data and title, and finally
        // adds the hash of date. It uses exactly the fields that equals checks, so equal entities
        // hash alike.
        int c = MaterialPalette.hashCombineInt(this.type, Long.hashCode(this.id) * 31, 31);

        return Long.hashCode(this.date) + MaterialPalette.hashCombineString(this.title, MaterialPalette.hashCombineString(this.data, MaterialPalette.hashCombineLong(this.subId, c, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder holder = new StringBuilder("PinedPlaylistsEntity(id=");
        holder.append(id);
        holder.append(", type=");
        holder.append(type);
        holder.append(", sub=");
        holder.append(subId);
        holder.append(", data=");
        ComposerInsertion.appendFields(holder, data, ", title=", title, ", date=");
        return MaterialPalette.appendLongAndString(holder, date, ")");
    }
}
