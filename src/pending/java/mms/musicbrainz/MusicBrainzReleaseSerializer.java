/*
 * Converts MusicBrainzRelease values to and from an eighteen-element structure defined by the
 * static descriptor, in which only id and title are non-optional. deserialize dispatches each
 * index the decoder reports to the matching decode call. id and title are read as plain strings
 * and track-count as an int. The optional strings, the release group and the text representation
 * use nullable decodes, and the list elements use serializers from
 * MusicBrainzRelease.$childSerializers. Each read sets the bit for its index in an int mask, and
 * the mask plus all eighteen values build the MusicBrainzRelease. serialize leaves field output to
 * write$Self$mms_release inside one structure.
 */
package mms.musicbrainz;

import java.util.List;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.KSerializer;
import unnamed.MusicBrainzReleaseGroupSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class MusicBrainzReleaseSerializer implements GeneratedSerializer {
  public static final MusicBrainzReleaseSerializer INSTANCE = new MusicBrainzReleaseSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Entries 2, 7, 10, 11, 14 and 15 come from MusicBrainzRelease.$childSerializers at the same
    // positions, so that array needs at least sixteen entries.
    KSerializer[] serializers = MusicBrainzRelease.$childSerializers;
    StringSerializer string = StringSerializer.INSTANCE;
    // Index 8 uses the non-nullable IntSerializer. Index 3 uses MusicBrainzReleaseGroupSerializer
    // and index 12 uses TextRepresentationSerializer, both wrapped by RoomCoroutines.nullable like
    // the optional strings.
    return new KSerializer[]{string, string, serializers[2], RoomCoroutines.nullable(MusicBrainzReleaseGroupSerializer.INSTANCE), RoomCoroutines.nullable(string), RoomCoroutines.nullable(string), RoomCoroutines.nullable(string), serializers[7], IntSerializer.INSTANCE, RoomCoroutines.nullable(string), serializers[10], serializers[11], RoomCoroutines.nullable(TextRepresentationSerializer.INSTANCE), RoomCoroutines.nullable(string), serializers[14], serializers[15], RoomCoroutines.nullable(string), RoomCoroutines.nullable(string)};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    KSerializer[] serializers = MusicBrainzRelease.$childSerializers;
    MusicBrainzRelease.TextRepresentation textRepresentation = null;
    List labelInfo = null;
    List media = null;
    String packaging = null;
    String disambiguation = null;
    List tags = null;
    // one bit per element index that was read
    int mask = 0;
    List releaseEvents = null;
    List genres = null;
    String barcode = null;
    String date = null;
    String country = null;
    String status = null;
    String asin = null;
    // Primitive int starting at 0, so a missing track-count reaches the constructor as 0 with bit
    // 256 clear in the mask.
    int trackCount = 0;
    boolean reading = true;
    String id = null;
    String title = null;
    List artistCredit = null;
    MusicBrainzReleaseGroup releaseGroup = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      // Cases 0 to 17 follow the addElement order in the static block, and -1 ends the loop.
      switch(index) {
      case -1:
        reading = false;
        break;
      case 0:
        id = composite.decodeStringElement(desc, 0);
        mask |= 1;
        break;
      case 1:
        title = composite.decodeStringElement(desc, 1);
        mask |= 2;
        break;
      case 2:
        artistCredit = (List)composite.decodeSerializableElement(desc, 2, (KSerializer)serializers[2], artistCredit);
        mask |= 4;
        break;
      case 3:
        releaseGroup = (MusicBrainzReleaseGroup)composite.decodeNullableSerializableElement(desc, 3, MusicBrainzReleaseGroupSerializer.INSTANCE, releaseGroup);
        mask |= 8;
        break;
      case 4:
        date = (String)composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, date);
        mask |= 16;
        break;
      case 5:
        country = (String)composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, country);
        mask |= 32;
        break;
      case 6:
        status = (String)composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, status);
        mask |= 64;
        break;
      case 7:
        releaseEvents = (List)composite.decodeSerializableElement(desc, 7, (KSerializer)serializers[7], releaseEvents);
        mask |= 128;
        break;
      case 8:
        // decodeIntElement takes no previous value, so a repeated track-count just replaces the
        // number.
        trackCount = composite.decodeIntElement(desc, 8);
        mask |= 256;
        break;
      case 9:
        packaging = (String)composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, packaging);
        mask |= 512;
        break;
      case 10:
        media = (List)composite.decodeSerializableElement(desc, 10, (KSerializer)serializers[10], media);
        mask |= 1024;
        break;
      case 11:
        labelInfo = (List)composite.decodeSerializableElement(desc, 11, (KSerializer)serializers[11], labelInfo);
        mask |= 2048;
        break;
      case 12:
        // The nested text-representation is handed to TextRepresentationSerializer, which runs its
        // own pass from beginStructure to endStructure.
        textRepresentation = (MusicBrainzRelease.TextRepresentation)composite.decodeNullableSerializableElement(desc, 12, TextRepresentationSerializer.INSTANCE, textRepresentation);
        mask |= 4096;
        break;
      case 13:
        disambiguation = (String)composite.decodeNullableSerializableElement(desc, 13, StringSerializer.INSTANCE, disambiguation);
        mask |= 8192;
        break;
      case 14:
        tags = (List)composite.decodeSerializableElement(desc, 14, (KSerializer)serializers[14], tags);
        mask |= 16384;
        break;
      case 15:
        genres = (List)composite.decodeSerializableElement(desc, 15, (KSerializer)serializers[15], genres);
        mask |= 32768;
        break;
      case 16:
        barcode = (String)composite.decodeNullableSerializableElement(desc, 16, StringSerializer.INSTANCE, barcode);
        mask |= 65536;
        break;
      case 17:
        asin = (String)composite.decodeNullableSerializableElement(desc, 17, StringSerializer.INSTANCE, asin);
        // The highest bit used is 131072, one shifted left by 17, so all eighteen bits fit inside
        // an int.
        mask |= 131072;
        break;
      default:
        // Any index above 17 goes to throwUnknownFieldIndex, after which null is returned and
        // endStructure is not called.
        WindowInsetsListener.throwUnknownFieldIndex(index);
        return null;
      }
    }

    composite.endStructure(desc);
    // Example: input with id, title and a track-count of 12 gives mask 1 + 2 + 256 = 259 and
    // trackCount 12.
    return new MusicBrainzRelease(mask, id, title, artistCredit, releaseGroup, date, country, status, releaseEvents, trackCount, packaging, media, labelInfo, textRepresentation, disambiguation, tags, genres, barcode, asin, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    MusicBrainzRelease obj = (MusicBrainzRelease) value;
    // getClass on a null value throws NullPointerException before any structure is opened.
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    MusicBrainzRelease.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    // INSTANCE is assigned first in textual order, so it is not null when passed here, and 18
    // matches the eighteen addElement calls below.
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzRelease", INSTANCE, 18);
    desc.addElement("id", false);
    desc.addElement("title", false);
    desc.addElement("artist-credit", true);
    desc.addElement("release-group", true);
    desc.addElement("date", true);
    desc.addElement("country", true);
    desc.addElement("status", true);
    desc.addElement("release-events", true);
    desc.addElement("track-count", true);
    desc.addElement("packaging", true);
    desc.addElement("media", true);
    desc.addElement("label-info", true);
    desc.addElement("text-representation", true);
    desc.addElement("disambiguation", true);
    desc.addElement("tags", true);
    desc.addElement("genres", true);
    desc.addElement("barcode", true);
    desc.addElement("asin", true);
    descriptor = desc;
  }
}
