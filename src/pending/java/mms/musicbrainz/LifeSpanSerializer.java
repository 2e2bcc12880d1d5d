/*
 * Converts MusicBrainzArtist.LifeSpan values to and from a three-element structure of begin, end
 * and ended, all optional and all nullable, with ended holding a Boolean. deserialize walks the
 * indexes the decoder reports and reads each element through a nullable decode. It sets bit 1, 2
 * or 4 in a mask and passes the mask and the values to the LifeSpan constructor. serialize hands
 * field output to LifeSpan's write$Self$mms_release inside one structure.
 */
package mms.musicbrainz;

import unnamed.BooleanSerializer;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.KSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class LifeSpanSerializer implements GeneratedSerializer {
  public static final LifeSpanSerializer INSTANCE = new LifeSpanSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer string = StringSerializer.INSTANCE;
    // One StringSerializer instance serves both string slots and index 2 uses BooleanSerializer;
    // all three are wrapped by RoomCoroutines.nullable.
    return new KSerializer[]{RoomCoroutines.nullable(string), RoomCoroutines.nullable(string), RoomCoroutines.nullable(BooleanSerializer.INSTANCE)};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    boolean reading = true;
    // one bit per element index that was read
    int mask = 0;
    String begin = null;
    String end = null;
    // Boxed Boolean, so an ended element that is absent or read as null stays null rather than
    // false.
    Boolean ended = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              WindowInsetsListener.throwUnknownFieldIndex(index);
              return null;
            } else {
              ended = (Boolean)composite.decodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, ended);
              // Example: input with begin and ended but no end sets 1 and 4, giving mask 5.
              mask |= 4;
            }
          } else {
            end = (String)composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, end);
            mask |= 2;
          }
        } else {
          begin = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, begin);
          mask |= 1;
        }
      } else {
        reading = false;
      }
    }

    composite.endStructure(desc);
    return new MusicBrainzArtist.LifeSpan(mask, begin, end, ended, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    MusicBrainzArtist.LifeSpan obj = (MusicBrainzArtist.LifeSpan) value;
    // Calling getClass on the cast value throws NullPointerException for a null value before any
    // structure is opened.
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    MusicBrainzArtist.LifeSpan.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzArtist.LifeSpan", INSTANCE, 3);
    desc.addElement("begin", true);
    desc.addElement("end", true);
    desc.addElement("ended", true);
    descriptor = desc;
  }
}
