/*
 * Rebuilds many unrelated Parcelable types through one Parcelable.Creator, choosing the target
 * class by the integer code fixed at construction. createFromParcel and newArray switch on the
 * same codes, so each code must name the same class in both methods. Every case reads values in a
 * fixed sequence that must mirror the order the matching writer used, and one read out of place
 * shifts every later read. Codes without a case fall through to ParcelImpl.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.SparseArray;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import player.phonograph.mechanism.lyrics.ActualLrcLyrics;
import player.phonograph.mechanism.lyrics.ActualTextLyrics;
import player.phonograph.model.lyrics.LyricsSource;
import player.phonograph.model.pages.PagesConfig;

public final class CreatorFactory implements Parcelable.Creator {

    /**
     * Selects the target class in both switch statements. It is final, so one instance always
     * builds the same type.
     */
    public final int type;

    public CreatorFactory(int n) {

        this.type = n;

    }

    @Override
    public final Object createFromParcel(Parcel parcel) {

        switch (this.type) {
        case 0: {
        	IntValue intValue = new IntValue();
        	intValue.value = parcel.readInt();
        	return intValue;
        }
        case 1: {
        	// Calling getClass on the parcel throws NullPointerException for a null parcel before
        	// any value is read. The same check recurs in later cases.
        	parcel.getClass();
        	int requestCode = parcel.readInt();
        	Intent intent = null;
        	// Presence marker for the Intent: any nonzero value means an Intent follows, while
        	// zero leaves intent null and reads nothing more.
        	int hasIntent = parcel.readInt();
        	if (hasIntent != 0)
        		intent = Intent.CREATOR.createFromParcel(parcel);
        	return new IntentHolder(intent, requestCode);
        }
        case 2: {
        	parcel.getClass();
        	// Lines arrive as a count followed by that many key/line pairs. For a count of 2 the
        	// reads are int, string, int, string, and the lyrics source starts right after. A
        	// count of 0 yields an empty SparseArray.
        	int count = parcel.readInt();
        	SparseArray lines = new SparseArray(count);
        	while (count != 0) {
        		lines.put(parcel.readInt(), parcel.readString());
        		--count;
        	}
        	LyricsSource source = LyricsSource.CREATOR.createFromParcel(parcel);
        	String title = parcel.readString();
        	// The two longs are passed to the constructor in the order they were read.
        	long time = parcel.readLong();
        	long time2 = parcel.readLong();
        	return new ActualLrcLyrics(lines, source, title, time, time2);
        }
        case 3: {
        	parcel.getClass();
        	// createStringArrayList reads a length-prefixed list and returns null when a null list
        	// was written, so textLines may be null.
        	ArrayList textLines = parcel.createStringArrayList();
        	LyricsSource source = LyricsSource.CREATOR.createFromParcel(parcel);
        	String title = parcel.readString();
        	return new ActualTextLyrics(textLines, source, title);
        }
        case 4: {
        	// The flag byte is read only after the constructor has been handed the parcel, so
        	// anything that constructor consumes sits earlier in the stream. Any nonzero byte
        	// counts as true.
        	FlagParcel flags = new FlagParcel(parcel);
        	boolean bool = parcel.readByte() == 0 ? false : true;
        	flags.flag = bool;
        	return flags;
        }
        case 5:
        	return new androidx.fragment.app.b(parcel);
        case 6:
        	return new ParcelWrapper(parcel);
        case 7: {
        	SettingsParcel settings = new SettingsParcel(0);
        	settings.alpha = 255;
        	settings.number = -2;
        	settings.maxCharacterCount = -2;
        	settings.maxNumber = -2;
        	settings.shown = Boolean.TRUE;
        	settings.id = parcel.readInt();
        	// Nullable Integer fields travel through readSerializable rather than readInt so that
        	// a null can round-trip. A value of another type fails the cast with
        	// ClassCastException.
        	settings.backgroundColor = (Integer)parcel.readSerializable();
        	settings.textColor = (Integer)parcel.readSerializable();
        	settings.textAppearance = (Integer)parcel.readSerializable();
        	settings.shapeAppearance = (Integer)parcel.readSerializable();
        	settings.shapeAppearanceOverlay = (Integer)parcel.readSerializable();
        	settings.textShapeAppearance = (Integer)parcel.readSerializable();
        	settings.textShapeAppearanceOverlay = (Integer)parcel.readSerializable();
        	// alpha, number and the two maximums use plain readInt, so they are never null, and
        	// they replace the values assigned above.
        	settings.alpha = parcel.readInt();
        	settings.text = parcel.readString();
        	settings.number = parcel.readInt();
        	settings.maxCharacterCount = parcel.readInt();
        	settings.maxNumber = parcel.readInt();
        	settings.contentDescription = parcel.readString();
        	settings.contentDescriptionNumberless = parcel.readString();
        	settings.contentDescriptionQuantity = parcel.readInt();
        	settings.gravity = (Integer)parcel.readSerializable();
        	settings.horizontalPadding = (Integer)parcel.readSerializable();
        	settings.verticalPadding = (Integer)parcel.readSerializable();
        	settings.marginA = (Integer)parcel.readSerializable();
        	settings.marginB = (Integer)parcel.readSerializable();
        	settings.marginC = (Integer)parcel.readSerializable();
        	settings.marginD = (Integer)parcel.readSerializable();
        	settings.marginG = (Integer)parcel.readSerializable();
        	settings.marginE = (Integer)parcel.readSerializable();
        	settings.marginF = (Integer)parcel.readSerializable();
        	// shown, locale and visible close the record, so a writer must put them last.
        	settings.shown = (Boolean)parcel.readSerializable();
        	settings.locale = (Locale)parcel.readSerializable();
        	settings.visible = (Boolean)parcel.readSerializable();
        	return settings;
        }
        case 8: {
        	int number = parcel.readInt();
        	return new IntValueParcel(number);
        }
        case 9: {
        	StringIntHolder holder = new StringIntHolder();
        	holder.name = parcel.readString();
        	holder.count = parcel.readInt();
        	return holder;
        }
        case 10: {
        	ListHolder list = new ListHolder();
        	list.primaryId = null;
        	list.stateKeys = new ArrayList<>();
        	list.states = new ArrayList<>();
        	// The sequence active, added, back stack, index, primary id, state keys, states and
        	// details must match the writer exactly. The two list fields set above are replaced by
        	// these reads.
        	list.active = parcel.createStringArrayList();
        	list.added = parcel.createStringArrayList();
        	// Nested entries are built by the creators of their own classes, each reading its
        	// share of the parcel in turn.
        	list.backStack = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
        	list.backStackIndex = parcel.readInt();
        	list.primaryId = parcel.readString();
        	list.stateKeys = parcel.createStringArrayList();
        	list.states = parcel.createTypedArrayList(ParcelWrapper.CREATOR);
        	list.details = parcel.createTypedArrayList(StringIntHolder.CREATOR);
        	return list;
        }
        case 11:
        	return new androidx.fragment.app.c0(parcel);
        case 12: {
        	parcel.getClass();
        	// The sender is loaded with IntentSender's class loader and null-checked through
        	// getClass, so a missing sender throws NullPointerException. fillInIntent, by
        	// contrast, is allowed to be null.
        	Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        	parcelable.getClass();
        	IntentSender sender = (IntentSender)parcelable;
        	Intent fillInIntent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
        	int flagsMask = parcel.readInt();
        	int flagsValues = parcel.readInt();
        	return new IntentSenderParcel(sender, fillInIntent, flagsMask, flagsValues);
        }
        case 13: {
        	parcel.getClass();
        	// Enum.valueOf throws IllegalArgumentException for a name that matches no TagKind
        	// constant and NullPointerException for a null string.
        	TagKind kind = TagKind.valueOf(parcel.readString());
        	String first = parcel.readString();
        	String second = parcel.readString();
        	String third = parcel.readString();
        	return new TagEntry(kind, first, second, third);
        }
        case 14: {
        	FlagsParcel flags2 = new FlagsParcel();
        	flags2.start = parcel.readInt();
        	flags2.end = parcel.readInt();
        	// Only exactly 1 gives true: 0, 2 or -1 all give false. This differs from case 4,
        	// where any nonzero byte is true.
        	int reversedValue = parcel.readInt();
        	boolean reversed = true;
        	if(reversedValue != 1) reversed = false;
        	flags2.reversed = reversed;
        	return flags2;
        }
        case 15: {
        	IntegerParcel intParcel = new IntegerParcel(parcel);
        	// readValue carries its own type tag and may yield null, which the Integer cast lets
        	// through.
        	intParcel.value = (Integer)parcel.readValue(IntegerParcel.class.getClassLoader());
        	return intParcel;
        }
        case 16:
        	return new MediaBrowserCompat$MediaItem(parcel);
        case 17: {
            // A null framework description produces a null result instead of a compat object.
            Object created = MediaDescription.CREATOR.createFromParcel(parcel);
            Object result = null;
            if (created != null) {
                MediaDescription mediaDescription = (MediaDescription) created;
                String mediaId = MediaDescriptionUtils.getMediaId(mediaDescription);
                CharSequence title = MediaDescriptionUtils.getTitle(mediaDescription);
                CharSequence subtitle = MediaDescriptionUtils.getSubtitle(mediaDescription);
                CharSequence description = MediaDescriptionUtils.getDescription(mediaDescription);
                Bitmap iconBitmap = MediaDescriptionUtils.getIconBitmap(mediaDescription);
                Uri iconUri = MediaDescriptionUtils.getIconUri(mediaDescription);
                Bundle extras = MediaDescriptionUtils.getExtras(mediaDescription);
                if (extras != null) {
                    extras = MultiRoleHolder.safeUnparcel(extras);
                }
                // A media URI may ride inside the extras under this key, and it is taken from
                // there when present.
                Uri uri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                if (uri != null) {
                    // With a URI found, a bundle holding exactly the URI key and the null-bundle
                    // flag becomes null. Otherwise both helper keys are removed and the rest kept.
                    // Example: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, "x"}
                    // leaves {"x"}.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null;
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                // The URI from the extras wins. Only when none was found is it taken from the
                // description itself.
                Uri mediaUri = uri == null ? MediaUriUtils.getMediaUri(mediaDescription) : uri;
                MediaDescriptionCompat descCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri);
                // The compat object keeps a reference to the framework description it was built
                // from.
                descCompat.mDescriptionObj = mediaDescription;
                result = descCompat;
            }
            return result;
        }
        case 18:
        	return new MediaMetadataCompat(parcel);
        case 19:
        	return new MediaSessionCompat$QueueItem(parcel);
        case 20: {
            Parcelable inner = parcel.readParcelable(null);
            return new MediaSessionCompat$Token(inner, null);
        }
        case 21: {
            String name = parcel.readString();
            name.getClass();
            int readInt = parcel.readInt();
            // LinkedHashMap keeps entries in the order they were read. Each key and value is
            // null-checked, so a null string anywhere throws NullPointerException. For a count of
            // 2 the reads are key, value, key, value.
            Map hashMap = new LinkedHashMap(readInt);
            int index = 0;
            while (index < readInt) {
                String readString = parcel.readString();
                readString.getClass();
                String readString2 = parcel.readString();
                readString2.getClass();
                hashMap.put(readString, readString2);
                index++;
            }
            return new CacheKey(name, hashMap);
        }
        case 22: {
            parcel.getClass();
            // Java evaluates arguments left to right, so the enum name is read before the second
            // string. Swapping the two reads would break the layout.
            return new EntityRelation(MusicBrainzEntityType.valueOf(parcel.readString()), parcel.readString());
        }
        case 23: {
            parcel.getClass();
            // Reads the same layout as case 22 but builds the other relation class.
            return new SecondaryEntityRelation(MusicBrainzEntityType.valueOf(parcel.readString()), parcel.readString());
        }
        case 24: {
        	ConfigParcel config = new ConfigParcel(parcel);
        	// value is read after the constructor has taken its part of the parcel.
        	config.value = parcel.readInt();
        	return config;
        }
        case 25: {
        	TripleStringHolder strings = new TripleStringHolder();
        	strings.first = parcel.readString();
        	strings.second = parcel.readString();
        	strings.third = parcel.readString();
        	return strings;
        }
        case 26:
        	return new TextParcel(parcel);
        case 27: {
            parcel.getClass();
            // The three nested records are read in argument order: ParcelEnum, then
            // IntMapParcelable, then BooleanPairParcelable.
            return new NowPlayingScreenStyle((ParcelEnum) ParcelEnum.CREATOR.createFromParcel(parcel), (IntMapParcelable) IntMapParcelable.CREATOR.createFromParcel(parcel), (BooleanPairParcelable) BooleanPairParcelable.CREATOR.createFromParcel(parcel));
        }
        case 28: {
            parcel.getClass();
            // The string list may be null if a null list was written.
            return new PagesConfig(parcel.createStringArrayList());
        }
        default:
            // Any unmatched code, including one outside 0 to 28 or a negative one, builds a
            // ParcelImpl.
            return new ParcelImpl(parcel);
        }
    }

    @Override
    public final Object[] newArray(int n) {
        // Array element types track createFromParcel case by case, so adding a code means adding
        // it to both switches.
        switch (this.type) {
            case 0:
                return new IntValue[n];
            case 1:
                return new IntentHolder[n];
            case 2:
                return new ActualLrcLyrics[n];
            case 3:
                return new ActualTextLyrics[n];
            case 4:
                return new FlagParcel[n];
            case 5:
                return new androidx.fragment.app.b[n];
            case 6:
                return new ParcelWrapper[n];
            case 7:
                return new SettingsParcel[n];
            case 8:
                return new IntValueParcel[n];
            case 9:
                return new StringIntHolder[n];
            case 10:
                return new ListHolder[n];
            case 11:
                return new androidx.fragment.app.c0[n];
            case 12:
                return new IntentSenderParcel[n];
            case 13:
                return new TagEntry[n];
            case 14:
                return new FlagsParcel[n];
            case 15:
                return new IntegerParcel[n];
            case 16:
                return new MediaBrowserCompat$MediaItem[n];
            case 17:
                // Elements are typed MediaDescriptionCompat, although case 17 of createFromParcel
                // can return null for an entry.
                return new MediaDescriptionCompat[n];
            case 18:
                return new MediaMetadataCompat[n];
            case 19:
                return new MediaSessionCompat$QueueItem[n];
            case 20:
                return new MediaSessionCompat$Token[n];
            case 21:
                return new CacheKey[n];
            case 22:
                return new EntityRelation[n];
            case 23:
                return new SecondaryEntityRelation[n];
            case 24:
                return new ConfigParcel[n];
            case 25:
                return new TripleStringHolder[n];
            case 26:
                return new TextParcel[n];
            case 27:
                return new NowPlayingScreenStyle[n];
            case 28:
                return new PagesConfig[n];
            default:
                return new ParcelImpl[n];
        }
    }
}
