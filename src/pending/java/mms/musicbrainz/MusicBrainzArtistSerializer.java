/*
 * Converts MusicBrainzArtist values to and from a fourteen-element structure whose element names
 * and indexes are fixed by the static descriptor. Only id and name are non-optional, and they are
 * read as plain strings. The other scalar and nested fields are read as nullable, and the list
 * fields use serializers taken from MusicBrainzArtist.$childSerializers. deserialize dispatches
 * each index the decoder reports, in any order, and sets the bit for that index in an int mask.
 * The mask and all fourteen values then go to the MusicBrainzArtist constructor, and serialize
 * delegates field output to write$Self$mms_release between beginStructure and endStructure.
 */
package mms.musicbrainz;

import java.util.List;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.KSerializer;
import unnamed.MusicBrainzAreaSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class MusicBrainzArtistSerializer implements GeneratedSerializer {
  public static final MusicBrainzArtistSerializer INSTANCE = new MusicBrainzArtistSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Indexes 7, 8 and 10 to 13 reuse the entries MusicBrainzArtist.$childSerializers holds at the
    // same positions, so that array must have at least fourteen entries.
    KSerializer[] serializers = MusicBrainzArtist.$childSerializers;
    StringSerializer string = StringSerializer.INSTANCE;
    // Entry order must match the descriptor: area uses MusicBrainzAreaSerializer and life-span
    // uses LifeSpanSerializer, the same serializers deserialize passes for indexes 5 and 6.
    return new KSerializer[]{string, string, RoomCoroutines.nullable(string), RoomCoroutines.nullable(string), RoomCoroutines.nullable(string), RoomCoroutines.nullable(MusicBrainzAreaSerializer.INSTANCE), RoomCoroutines.nullable(LifeSpanSerializer.INSTANCE), serializers[7], serializers[8], RoomCoroutines.nullable(string), serializers[10], serializers[11], serializers[12], serializers[13]};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    // Fetched once so that each list case below indexes the same array that childSerializers uses.
    KSerializer[] serializers = MusicBrainzArtist.$childSerializers;
    List releases = null;
    List isnis = null;
    String disambiguation = null;
    List releaseGroups = null;
    List ipis = null;
    List aliases = null;
    // one bit per element index that was read
    int mask = 0;
    List tags = null;
    String name = null;
    String type = null;
    String gender = null;
    String country = null;
    MusicBrainzArea area = null;
    MusicBrainzArtist.LifeSpan lifeSpan = null;
    boolean reading = true;
    String id = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      // -1 means the decoder has no more elements; cases 0 to 13 follow the addElement order in
      // the static block.
      switch(index) {
      case -1:
        reading = false;
        break;
      case 0:
        id = composite.decodeStringElement(desc, 0);
        mask |= 1;
        break;
      case 1:
        name = composite.decodeStringElement(desc, 1);
        mask |= 2;
        break;
      case 2:
        type = (String)composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, type);
        mask |= 4;
        break;
      case 3:
        gender = (String)composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, gender);
        mask |= 8;
        break;
      case 4:
        country = (String)composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, country);
        mask |= 16;
        break;
      case 5:
        area = (MusicBrainzArea)composite.decodeNullableSerializableElement(desc, 5, MusicBrainzAreaSerializer.INSTANCE, area);
        mask |= 32;
        break;
      case 6:
        lifeSpan = (MusicBrainzArtist.LifeSpan)composite.decodeNullableSerializableElement(desc, 6, LifeSpanSerializer.INSTANCE, lifeSpan);
        mask |= 64;
        break;
      case 7:
        // List elements use decodeSerializableElement rather than the nullable form and pass the
        // current list as the previous value, so a repeated tags element is decoded again with it.
        tags = (List)composite.decodeSerializableElement(desc, 7, (KSerializer)serializers[7], tags);
        mask |= 128;
        break;
      case 8:
        aliases = (List)composite.decodeSerializableElement(desc, 8, (KSerializer)serializers[8], aliases);
        mask |= 256;
        break;
      case 9:
        disambiguation = (String)composite.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, disambiguation);
        mask |= 512;
        break;
      case 10:
        ipis = (List)composite.decodeSerializableElement(desc, 10, (KSerializer)serializers[10], ipis);
        mask |= 1024;
        break;
      case 11:
        isnis = (List)composite.decodeSerializableElement(desc, 11, (KSerializer)serializers[11], isnis);
        mask |= 2048;
        break;
      case 12:
        releaseGroups = (List)composite.decodeSerializableElement(desc, 12, (KSerializer)serializers[12], releaseGroups);
        mask |= 4096;
        break;
      case 13:
        releases = (List)composite.decodeSerializableElement(desc, 13, (KSerializer)serializers[13], releases);
        mask |= 8192;
        break;
      default:
        // An index outside -1 to 13 is handed to throwUnknownFieldIndex, then null is returned and
        // endStructure is skipped.
        WindowInsetsListener.throwUnknownFieldIndex(index);
        return null;
      }
    }

    composite.endStructure(desc);
    // Example: input with only id, name and releases gives mask 1 + 2 + 8192 = 8195, and every
    // other value stays null.
    return new MusicBrainzArtist(mask, id, name, type, gender, country, area, lifeSpan, tags, aliases, disambiguation, ipis, isnis, releaseGroups, releases, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    MusicBrainzArtist obj = (MusicBrainzArtist) value;
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    MusicBrainzArtist.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzArtist", INSTANCE, 14);
    desc.addElement("id", false);
    desc.addElement("name", false);
    desc.addElement("type", true);
    desc.addElement("gender", true);
    desc.addElement("country", true);
    desc.addElement("area", true);
    desc.addElement("life-span", true);
    desc.addElement("tags", true);
    desc.addElement("aliases", true);
    desc.addElement("disambiguation", true);
    desc.addElement("ipis", true);
    desc.addElement("isnis", true);
    desc.addElement("release-groups", true);
    desc.addElement("releases", true);
    descriptor = desc;
  }
}
