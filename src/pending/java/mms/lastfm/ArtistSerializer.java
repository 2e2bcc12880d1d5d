/*
 * Serializes and deserializes ArtistResult.Artist as a four-element structure: name, url, image
 * and mbid. A single descriptor, built in the static block, fixes the element indices. serialize
 * hands field writing to ArtistResult.Artist.write$Self$mms_release inside
 * beginStructure/endStructure. deserialize collects the elements it finds, plus a presence mask,
 * and passes them to the Artist constructor.
 */
package mms.lastfm;

import java.util.List;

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

public final class ArtistSerializer implements NestedSerializer {
   /**
    * Assigned before the descriptor is built, since the descriptor is constructed with this
    * serializer; ArtistCompanion.serializer() returns it.
    */
   public static final ArtistSerializer INSTANCE;

   private static final GeneratedSerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ArtistResult.Artist artist = (ArtistResult.Artist) value;
      GeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      ArtistResult.Artist.write$Self$mms_release(artist, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      GeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Only image, at index 2, takes its serializer from Artist's child table.
      KSerializer[] children = ArtistResult.Artist.$childSerializers;
      boolean reading = true;
      String name = null;
      String url = null;
      List image = null;
      String mbid = null;
      // one bit per element that was present in the input
      int seenMask = 0;

      // Example: input with name and mbid only gives seenMask 1 | 8 = 9, and url and image stay
      // null.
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
            url = input.decodeStringElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            image = (List)input.decodeSerializableElement(desc, 2, children[2], image);
            seenMask |= 4;
            break;
         case 3:
            mbid = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, mbid);
            seenMask |= 8;
            break;
         default:
            // Indices above 3 go to WindowInsetsListener.throwUnknownFieldIndex; if it returns,
            // the method returns null and skips endStructure.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new ArtistResult.Artist(seenMask, name, url, image, mbid, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 2 reuses Artist's image serializer. Only mbid, at 3, is wrapped with
      // RoomCoroutines.nullable, which matches the nullable decode in deserialize.
      KSerializer[] serializers = new KSerializer[]{null, null, ArtistResult.Artist.$childSerializers[2], null};
      serializers[0] = serializers[1] = StringSerializer.INSTANCE;
      serializers[3] = RoomCoroutines.nullable(StringSerializer.INSTANCE);
      return serializers;
   }

   static {
      ArtistSerializer serializer = new ArtistSerializer();
      INSTANCE = serializer;
      // The count 4 must match the four addElement calls, whose order defines indices 0 to 3.
      GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("mms.lastfm.ArtistResult.Artist", serializer, 4);
      desc.addElement("name", false);
      desc.addElement("url", false);
      desc.addElement("image", false);
      desc.addElement("mbid", false);
      descriptor = desc;
   }
}
