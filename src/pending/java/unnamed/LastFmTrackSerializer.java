/*
 * Serializes LastFmTrack with kotlinx.serialization as eight elements in fixed order: name, mbid,
 * url, duration, artist, album, wiki and toptags. Only name and url are required; the others are
 * optional and nullable. deserialize reads elements in whatever order the decoder reports, records
 * the ones it saw in a bit mask and passes that mask to LastFmTrack's constructor. serialize
 * leaves the field writing to LastFmTrack's own write method between beginStructure and
 * endStructure. The single INSTANCE and its descriptor are built once in the static initializer.
 */
package unnamed;

import mms.lastfm.LastFmAlbum;
import mms.lastfm.LastFmAlbumSerializer;
import mms.lastfm.LastFmArtist;
import mms.lastfm.LastFmTrack;
import mms.lastfm.LastFmWikiData;
import mms.lastfm.Tags;

public final class LastFmTrackSerializer implements NestedSerializer {
    public static final LastFmTrackSerializer INSTANCE;
    private static final PluginSerialDescriptor descriptor;

    static {
        LastFmTrackSerializer lastFmTrackSerializer = new LastFmTrackSerializer();
        INSTANCE = lastFmTrackSerializer;
        // The last argument is the element count and must match the eight addElement calls below;
        // each call's boolean marks whether that element may be absent from input.
        PluginSerialDescriptor pluginSerialDescriptor = new PluginSerialDescriptor("mms.lastfm.LastFmTrack", lastFmTrackSerializer, 8);
        pluginSerialDescriptor.addElement("name", false);
        pluginSerialDescriptor.addElement("mbid", true);
        pluginSerialDescriptor.addElement("url", false);
        pluginSerialDescriptor.addElement("duration", true);
        pluginSerialDescriptor.addElement("artist", true);
        pluginSerialDescriptor.addElement("album", true);
        pluginSerialDescriptor.addElement("wiki", true);
        pluginSerialDescriptor.addElement("toptags", true);
        descriptor = pluginSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor indices: plain string serializers for name and url,
        // nullable wrappers for the optional elements, and for toptags the serializer in slot 7 of
        // LastFmTrack's own child serializer array.
        KSerializer[] kSerializerArr = LastFmTrack.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, RoomCoroutines.nullable(stringSerializer), stringSerializer, RoomCoroutines.nullable(TrackDurationSerializer.INSTANCE), RoomCoroutines.nullable(LastFmArtistSerializer.INSTANCE), RoomCoroutines.nullable(LastFmAlbumSerializer.INSTANCE), RoomCoroutines.nullable(LastFmWikiDataSerializer.INSTANCE), RoomCoroutines.nullable(kSerializerArr[7])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginSerialDescriptor pluginSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginSerialDescriptor);
        KSerializer[] kSerializerArr = LastFmTrack.$childSerializers;
        int i = 0;
        Tags tags = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        TrackDuration duration = null;
        LastFmArtist lastFmArtist = null;
        LastFmAlbum lastFmAlbum = null;
        LastFmWikiData lastFmWikiData = null;
        boolean z = true;
        // Loops until the decoder returns -1 for the end of the structure; an index outside 0..7
        // stops decoding through throwUnknownFieldIndex, which returns null.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginSerialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(pluginSerialDescriptor, 0);
                    // Each element sets its own bit: name 1, mbid 2, url 4, duration 8, artist 16,
                    // album 32, wiki 64, toptags 128. A track with only name and url gives a mask
                    // of 5.
                    i |= 1;
                    break;
                case 1:
                    // The current value is passed as the previous value, so if an element appears
                    // twice the serializer sees the earlier one.
                    str2 = (String) beginStructure.decodeNullableSerializableElement(pluginSerialDescriptor, 1, StringSerializer.INSTANCE, str2);
                    i |= 2;
                    break;
                case 2:
                    str3 = beginStructure.decodeStringElement(pluginSerialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    duration = (TrackDuration) beginStructure.decodeNullableSerializableElement(pluginSerialDescriptor, 3, TrackDurationSerializer.INSTANCE, duration);
                    i |= 8;
                    break;
                case 4:
                    lastFmArtist = (LastFmArtist) beginStructure.decodeNullableSerializableElement(pluginSerialDescriptor, 4, LastFmArtistSerializer.INSTANCE, lastFmArtist);
                    i |= 16;
                    break;
                case 5:
                    lastFmAlbum = (LastFmAlbum) beginStructure.decodeNullableSerializableElement(pluginSerialDescriptor, 5, LastFmAlbumSerializer.INSTANCE, lastFmAlbum);
                    i |= 32;
                    break;
                case 6:
                    lastFmWikiData = (LastFmWikiData) beginStructure.decodeNullableSerializableElement(pluginSerialDescriptor, 6, LastFmWikiDataSerializer.INSTANCE, lastFmWikiData);
                    i |= 64;
                    break;
                case 7:
                    tags = (Tags) beginStructure.decodeNullableSerializableElement(pluginSerialDescriptor, 7, kSerializerArr[7], tags);
                    i |= 128;
                    break;
                default:
                    Abort.throwUnknownFieldIndex(decodeElementIndex);
                    return null;
            }
        }
        // endStructure runs only after the loop has ended normally, before the track is built.
        beginStructure.endStructure(pluginSerialDescriptor);
        return new LastFmTrack(i, str, str2, str3, duration, lastFmArtist, lastFmAlbum, lastFmWikiData, tags, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LastFmTrack lastFmTrack = (LastFmTrack) obj;
        PluginSerialDescriptor pluginSerialDescriptor = descriptor;
        // serialize shares the descriptor deserialize uses, so the element names and order match
        // in both directions.
        CompositeEncoder beginStructure = encoder.beginStructure(pluginSerialDescriptor);
        LastFmTrack.write$Self$mms_release(lastFmTrack, beginStructure, pluginSerialDescriptor);
        beginStructure.endStructure(pluginSerialDescriptor);
    }
}
