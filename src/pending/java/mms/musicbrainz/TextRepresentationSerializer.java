/*
 * Converts MusicBrainzRelease.TextRepresentation values to and from a structure of two optional,
 * nullable strings: language at index 0 and script at index 1. deserialize loops over the indexes
 * the decoder reports and reads each element with a nullable string decode. It marks each element
 * in a bit mask and builds the TextRepresentation from the mask and both values. serialize opens
 * the structure, lets write$Self$mms_release write the fields, then closes it.
 */
package mms.musicbrainz;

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

public final class TextRepresentationSerializer implements GeneratedSerializer {
  public static final TextRepresentationSerializer INSTANCE = new TextRepresentationSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer string = StringSerializer.INSTANCE;
    // Both slots share one StringSerializer, and each is wrapped by RoomCoroutines.nullable to
    // match the nullable reads in deserialize.
    return new KSerializer[]{RoomCoroutines.nullable(string), RoomCoroutines.nullable(string)};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    boolean reading = true;
    // one bit per element index that was read
    int mask = 0;
    String language = null;
    String script = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
          } else {
            // The current script is passed as the previous value, so a second script element is
            // decoded with it and replaces the variable.
            script = (String)composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, script);
            mask |= 2;
          }
        } else {
          language = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, language);
          // Example: when only language is present, mask is 1; an empty structure leaves mask 0
          // and both values null.
          mask |= 1;
        }
      } else {
        reading = false;
      }
    }

    composite.endStructure(desc);
    return new MusicBrainzRelease.TextRepresentation(mask, language, script, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    MusicBrainzRelease.TextRepresentation obj = (MusicBrainzRelease.TextRepresentation) value;
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    MusicBrainzRelease.TextRepresentation.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzRelease.TextRepresentation", INSTANCE, 2);
    desc.addElement("language", true);
    desc.addElement("script", true);
    descriptor = desc;
  }
}
