/*
 * Decodes and encodes Links, a structure with one optional element "link" whose value is a
 * Links.Link handled by LinkSerializer. deserialize loops over element indices until -1, keeping
 * the last decoded link and setting bit 1 when it was present. serialize delegates the fields to
 * the Links class's own write method.
 */
package mms.lastfm;

import unnamed.WindowInsetsListener;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.RoomCoroutines;
import unnamed.KSerializer;
import unnamed.Decoder;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.Encoder;
import unnamed.NestedSerializer;
import unnamed.SerialDescriptor;

public final class LinksSerializer implements NestedSerializer {
   public static final LinksSerializer INSTANCE = new LinksSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.lastfm.Links", INSTANCE, 1);
        serialDescriptor.addElement("link", true);
        descriptor = serialDescriptor;
    }

   @Override
   public KSerializer[] childSerializers() {
      // One child for index 0, built from LinkSerializer.INSTANCE through RoomCoroutines.nullable.
      return new KSerializer[]{(KSerializer) RoomCoroutines.nullable(LinkSerializer.INSTANCE)};
   }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = LinksSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int flags = 0;
        Links.Link link = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                // always throws
                WindowInsetsListener.throwUnknownFieldIndex(index);
                // Any index besides 0 and -1 reaches the throwing call above, so this return is
                // not reached.
                return null;
            } else {
                link = (Links.Link) composite.decodeNullableSerializableElement(serialDescriptor, 0, LinkSerializer.INSTANCE, link);
                flags |= 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // With no "link" key, flags is 0 and link is null.
        return new Links(flags, link, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Links links = (Links) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        Links.write$Self$mms_release(links, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }
}
