/*
 * Holds the now-playing screen's base style, controller style and option flags as one value that a
 * custom kotlinx serializer can serialize or that can be written to an Android Parcel.
 * Deserialization goes through the bitmask constructor, which rejects input that lacks any field.
 * Other code builds values through the plain constructor or copy$default. equals, hashCode and
 * toString cover all three fields in declaration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import player.phonograph.model.ui.PlayerBaseStyle;

@Serializable(with = NowPlayingScreenStyleSerializer.class)
public final class NowPlayingScreenStyle implements Parcelable {

    public static final StyleCompanion Companion = new StyleCompanion();
    public static final int $stable = 8;
    public static final Parcelable.Creator<NowPlayingScreenStyle> CREATOR = new NowPlayingScreenStyleCreator();
    /**
     * Holds one lazy entry per field, in field order, and only baseStyle has a child serializer.
     * PUBLICATION mode lets concurrent first reads each build one, and a single result is kept.
     */
    public static final Lazy[] $childSerializers = {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> PlayerBaseStyle.Companion.serializer()),
            null,
            null,
    };

    public final PlayerBaseStyle baseStyle;
    public final IntMapParcelable controllerStyle;
    public final BooleanPairParcelable options;


    /**
     * Deserialization uses this constructor, where seenFields has one bit set per field read, in
     * field order.
     */
    public NowPlayingScreenStyle(
            int seenFields,
            PlayerBaseStyle baseStyle,
            IntMapParcelable controllerStyle,
            BooleanPairParcelable options
    ) {
        // All three fields must have been read.
        if (7 != (seenFields & 7)) {
            // Example: seenFields 5 lacks bit 2, so 5 & 7 is 5, not 7, and the missing-field
            // exception is raised before any field is assigned.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, NowPlayingScreenStyleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.baseStyle = baseStyle;
        this.controllerStyle = controllerStyle;
        this.options = options;
    }

    public NowPlayingScreenStyle(
            PlayerBaseStyle baseStyle,
            IntMapParcelable controllerStyle,
            BooleanPairParcelable options
    ) {
        this.baseStyle = baseStyle;
        this.controllerStyle = controllerStyle;
        this.options = options;
    }

    /**
     * Each set bit of i9 keeps the current value instead of the argument: 1 for baseStyle, 2 for
     * controllerStyle and 4 for options. With i9 = 6, only the given baseStyle replaces the old
     * one.
     */
    public static NowPlayingScreenStyle copy$default(
            NowPlayingScreenStyle nowPlayingScreenStyle,
            PlayerBaseStyle parcelEnum,
            IntMapParcelable intMapParcelable,
            BooleanPairParcelable booleanPairParcelable,
            int i9
    ) {
        if ((i9 & 1) != 0) parcelEnum = nowPlayingScreenStyle.baseStyle;
        if ((i9 & 2) != 0) intMapParcelable = nowPlayingScreenStyle.controllerStyle;
        if ((i9 & 4) != 0) booleanPairParcelable = nowPlayingScreenStyle.options;
        return new NowPlayingScreenStyle(parcelEnum, intMapParcelable, booleanPairParcelable);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        if (this == obj) return true;
        if (!(obj instanceof NowPlayingScreenStyle)) return false;
        NowPlayingScreenStyle nowPlayingScreenStyle = (NowPlayingScreenStyle) obj;
        // baseStyle is compared by identity, and the other two fields with null-safe equals.
        if (this.baseStyle != nowPlayingScreenStyle.baseStyle) return false;
        return Intrinsics.areEqual(this.controllerStyle, nowPlayingScreenStyle.controllerStyle) && Intrinsics.areEqual(this.options, nowPlayingScreenStyle.options);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.baseStyle.hashCode();
        // Works out to (baseStyle.hashCode() * 31 + controllerStyle.hashCode()) * 31 +
        // options.hashCode().
        return this.options.hashCode() + ((this.controllerStyle.hashCode() + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "NowPlayingScreenStyle(baseStyle=" + this.baseStyle + ", controllerStyle=" + this.controllerStyle + ", options=" + this.options + ")";
    }

    @Override
    public final void writeToParcel(
            Parcel parcel,
            int i9
    ) {
        // The fields go out in this fixed order, so whatever reads the parcel must consume them in
        // the same order.
        this.baseStyle.writeToParcel(parcel, i9);
        this.controllerStyle.writeToParcel(parcel, i9);
        this.options.writeToParcel(parcel, i9);
    }
}
