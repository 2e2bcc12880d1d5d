/*
 * Converts MusicBrainzRelease.LabelInfo.Label values to and from a structure with two string
 * elements, id and name, both marked non-optional in the descriptor. deserialize loops over the
 * element indexes the decoder reports and reads each one as a plain string. It sets one mask bit
 * per index read and builds the Label from the mask and the values. serialize places the object's
 * own write$Self$mms_release between beginStructure and endStructure.
 */
package mms.musicbrainz;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.KSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class LabelSerializer implements GeneratedSerializer {
  public static final LabelSerializer INSTANCE = new LabelSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer string = StringSerializer.INSTANCE;
    // Both entries are the plain StringSerializer with no nullable wrapping, matching the
    // decodeStringElement calls in deserialize.
    return new KSerializer[]{string, string};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    boolean reading = true;
    // one bit per element index that was read
    int mask = 0;
    String id = null;
    String name = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
          } else {
            // Element 1 is name; a repeated index simply overwrites the earlier string.
            name = composite.decodeStringElement(desc, 1);
            mask |= 2;
          }
        } else {
          id = composite.decodeStringElement(desc, 0);
          // Each bit is one shifted left by the element index: id sets 1 and name sets 2, so a
          // complete input yields mask 3.
          mask |= 1;
        }
      } else {
        reading = false;
      }
    }

    composite.endStructure(desc);
    return new mms.musicbrainz.MusicBrainzRelease.LabelInfo.Label(mask, id, name, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    mms.musicbrainz.MusicBrainzRelease.LabelInfo.Label obj = (mms.musicbrainz.MusicBrainzRelease.LabelInfo.Label) value;
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    mms.musicbrainz.MusicBrainzRelease.LabelInfo.Label.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzRelease.LabelInfo.Label", INSTANCE, 2);
    desc.addElement("id", false);
    desc.addElement("name", false);
    descriptor = desc;
  }
}
