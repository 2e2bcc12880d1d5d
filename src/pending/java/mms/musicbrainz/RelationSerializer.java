/*
 * Converts MusicBrainzArtist.Relation values to and from a two-element structure of type and url.
 * deserialize reads elements in the order the decoder reports them, decoding type as a nullable
 * string and url through MusicBrainzUrlSerializer. It records each index read in a bit mask and
 * builds the Relation from the mask and the values. serialize wraps the object's
 * write$Self$mms_release in one structure. Both elements are registered as non-optional, yet their
 * values are read with the nullable decode.
 */
package mms.musicbrainz;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.KSerializer;
import unnamed.MusicBrainzUrlSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class RelationSerializer implements GeneratedSerializer {
  public static final RelationSerializer INSTANCE = new RelationSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Order matches the indexes, 0 for type and 1 for url, and each entry is wrapped by
    // RoomCoroutines.nullable.
    return new KSerializer[]{RoomCoroutines.nullable(StringSerializer.INSTANCE), RoomCoroutines.nullable(MusicBrainzUrlSerializer.INSTANCE)};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    boolean reading = true;
    // one bit per element index that was read
    int mask = 0;
    String type = null;
    MusicBrainzUrl url = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            WindowInsetsListener.throwUnknownFieldIndex(index);
            // Indexes other than -1, 0 and 1 go to throwUnknownFieldIndex, and null is returned
            // without endStructure.
            return null;
          } else {
            url = (MusicBrainzUrl)composite.decodeNullableSerializableElement(desc, 1, MusicBrainzUrlSerializer.INSTANCE, url);
            // Example: input with only url sets mask 2; input with both elements sets mask 3.
            mask |= 2;
          }
        } else {
          type = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, type);
          mask |= 1;
        }
      } else {
        reading = false;
      }
    }

    composite.endStructure(desc);
    return new MusicBrainzArtist.Relation(mask, type, url, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    MusicBrainzArtist.Relation obj = (MusicBrainzArtist.Relation) value;
    // Throws NullPointerException on a null value before beginStructure.
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    MusicBrainzArtist.Relation.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzArtist.Relation", INSTANCE, 2);
    desc.addElement("type", false);
    desc.addElement("url", false);
    descriptor = desc;
  }
}
