/*
 * Maps Links.Link to and from a structure of three optional string elements named "#text", "rel"
 * and "href". Their order in the static descriptor sets indices 0 to 2, which both
 * childSerializers and the branches in deserialize follow. deserialize collects each element into
 * a local and a bit in a mask until the decoder returns -1, then builds the Link. serialize wraps
 * the model's own write method in beginStructure and endStructure.
 */
package mms.lastfm;

import unnamed.WindowInsetsListener;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.StringSerializer;
import unnamed.RoomCoroutines;
import unnamed.KSerializer;
import unnamed.Decoder;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.Encoder;
import unnamed.NestedSerializer;
import unnamed.SerialDescriptor;

public final class LinkSerializer implements NestedSerializer {

   public static final LinkSerializer INSTANCE = new LinkSerializer();
   /**
    * Set once in the static block below, after INSTANCE, which its constructor takes.
    */
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{(KSerializer)RoomCoroutines.nullable(stringSerializer), (KSerializer)RoomCoroutines.nullable(stringSerializer), (KSerializer)RoomCoroutines.nullable(stringSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      Object text = null;
      boolean reading = true;
      // Bits 1, 2 and 4 record that #text, rel and href were read; input with text and href only
      // gives 1 | 4 = 5.
      int flags = 0;
      Object rel = null;
      Object href = null;
      while(reading) {
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index == -1) {
            // -1 ends the loop; elements never seen stay null.
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  // always throws
                  WindowInsetsListener.throwUnknownFieldIndex(index);
                  return null;
               }

               href = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, href);
               flags |= 4;
            } else {
               rel = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, rel);
               flags |= 2;
            }
         } else {
            text = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, text);
            flags |= 1;
         }
      }

      // Called after the loop, so the structure is closed only once every element has been
      // consumed.
      composite.endStructure(serialDescriptor);
      return new Links.Link(flags, (String)text, (String)rel, (String)href, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Links.Link link = (Links.Link) value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      // Field writing is left to Links.Link itself; this method only opens and closes the
      // structure around it.
      Links.Link.write$Self$mms_release(link, composite, serialDescriptor);
      composite.endStructure(serialDescriptor);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.lastfm.Links.Link", INSTANCE, 3);
      serialDescriptor.addElement("#text", true);
      serialDescriptor.addElement("rel", true);
      serialDescriptor.addElement("href", true);
      descriptor = serialDescriptor;
   }

   public LinkSerializer() {
   }
}
