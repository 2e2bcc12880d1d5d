/*
 * Serializes Tags.Tag as a two-element structure, name and url. The static block builds the shared
 * descriptor, and its order sets name at 0 and url at 1. serialize hands field writing to
 * Tags.Tag.write$Self$mms_release, and deserialize reads whichever elements appear, then builds
 * the Tag from them and a presence mask.
 */
package mms.lastfm;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerialDescriptor;
import unnamed.KSerializer;
import unnamed.NestedSerializer;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class TagSerializer implements NestedSerializer {
   public static final TagSerializer INSTANCE;

   private static final GeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Order matches the descriptor: name at 0 uses the plain string serializer, and url at 1 is
      // wrapped with RoomCoroutines.nullable to match its nullable decode.
      return new KSerializer[]{StringSerializer.INSTANCE, RoomCoroutines.nullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Tags.Tag tag = (Tags.Tag) value;
      GeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Tags.Tag.write$Self$mms_release(tag, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      GeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // one bit per element that was present in the input
      int seenMask = 0;
      String name = null;
      String url = null;

      // Example: input with only name gives seenMask 1 and leaves url null; both present gives 1 |
      // 2 = 3.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            name = input.decodeStringElement(desc, 0);
            seenMask |= 1;
            break;
         case 1:
            url = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, url);
            seenMask |= 2;
            break;
         default:
            // Indices other than 0 and 1 go to WindowInsetsListener.throwUnknownFieldIndex; if it
            // returns, null is returned.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new Tags.Tag(seenMask, name, url, null);
   }

   static {
      TagSerializer serializer = new TagSerializer();
      INSTANCE = serializer;
      GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("mms.lastfm.Tags.Tag", serializer, 2);
      // name is added with the flag false, and url with true.
      desc.addElement("name", false);
      desc.addElement("url", true);
      descriptor = desc;
   }
}
