/*
 * Converts MusicBrainzRelease.LabelInfo values to and from a two-element structure of
 * catalog-number and label, both optional and both nullable. deserialize reads elements in
 * whatever order the decoder reports them and hands the label element to LabelSerializer. It
 * records each index it reads in a bit mask and builds the LabelInfo from the mask and both
 * values. serialize opens the structure and leaves field output to LabelInfo's own
 * write$Self$mms_release. The static descriptor fixes the element names and their indexes, which
 * every index check in deserialize relies on.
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

public final class LabelInfoSerializer implements GeneratedSerializer {
  /**
   * Declared before descriptor so that the static block below already sees a non-null INSTANCE
   * when it builds the descriptor.
   */
  public static final LabelInfoSerializer INSTANCE = new LabelInfoSerializer();
  private static final PluginGeneratedSerialDescriptor descriptor;

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Entry order matches element indexes 0 and 1, and each entry is wrapped by
    // RoomCoroutines.nullable to match the nullable reads in deserialize.
    return new KSerializer[]{RoomCoroutines.nullable(StringSerializer.INSTANCE), RoomCoroutines.nullable(LabelSerializer.INSTANCE)};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder composite = decoder.beginStructure(desc);
    boolean reading = true;
    // one bit per element index that was read
    int mask = 0;
    String catalogNumber = null;
    MusicBrainzRelease.LabelInfo.Label label = null;

    while (reading) {
      int index = composite.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            // Any index other than -1, 0 or 1 is handed to throwUnknownFieldIndex, then null is
            // returned without endStructure being called.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
          } else {
            label = (MusicBrainzRelease.LabelInfo.Label)composite.decodeNullableSerializableElement(desc, 1, LabelSerializer.INSTANCE, label);
            // Example: input holding only label gives mask 2, binary 10; input holding both
            // elements gives 3.
            mask |= 2;
          }
        } else {
          catalogNumber = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, catalogNumber);
          mask |= 1;
        }
      } else {
        reading = false;
      }
    }

    composite.endStructure(desc);
    return new MusicBrainzRelease.LabelInfo(mask, catalogNumber, label, null);
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    MusicBrainzRelease.LabelInfo obj = (MusicBrainzRelease.LabelInfo) value;
    obj.getClass();
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder composite = encoder.beginStructure(desc);
    MusicBrainzRelease.LabelInfo.write$Self$mms_release(obj, composite, desc);
    composite.endStructure(desc);
  }

  static {
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("mms.musicbrainz.MusicBrainzRelease.LabelInfo", INSTANCE, 2);
    desc.addElement("catalog-number", true);
    desc.addElement("label", true);
    descriptor = desc;
  }
}
