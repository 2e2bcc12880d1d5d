/*
 * Serializes and deserializes TrackResult.Track as a five-element structure: name, artist, url,
 * image and mbid, laid out like the album result. The shared descriptor from the static block
 * fixes the indices. serialize hands field writing to TrackResult.Track.write$Self$mms_release
 * inside beginStructure/endStructure. deserialize reads elements in decoder order and passes them,
 * with a presence mask, to the Track constructor.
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

public final class TrackSerializer implements NestedSerializer {
   /**
    * Assigned before the descriptor is built, since the descriptor takes this serializer;
    * TrackCompanion.serializer() returns it.
    */
   public static final TrackSerializer INSTANCE;

   private static final GeneratedSerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, Object value) {
      TrackResult.Track track = (TrackResult.Track) value;
      GeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      TrackResult.Track.write$Self$mms_release(track, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      GeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Only image, at index 3, decodes through the Track class's own child serializer table.
      KSerializer[] children = TrackResult.Track.$childSerializers;
      boolean reading = true;
      String name = null;
      String artist = null;
      String url = null;
      List image = null;
      String mbid = null;
      // one bit per element that was present in the input
      int seenMask = 0;

      // The loop stops only on -1. Example: name, artist and mbid present gives seenMask 1 | 2 |
      // 16 = 19, with url and image left null.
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
            artist = input.decodeStringElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            url = input.decodeStringElement(desc, 2);
            seenMask |= 4;
            break;
         case 3:
            image = (List)input.decodeSerializableElement(desc, 3, children[3], image);
            seenMask |= 8;
            break;
         case 4:
            mbid = (String)input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, mbid);
            seenMask |= 16;
            break;
         default:
            // Indices outside 0..4 go to WindowInsetsListener.throwUnknownFieldIndex; if it
            // returns, the method returns null without endStructure.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new TrackResult.Track(seenMask, name, artist, url, image, mbid, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Positions follow the descriptor. Slot 3 reuses Track's image serializer, and only mbid at
      // 4 is wrapped with RoomCoroutines.nullable.
      KSerializer[] serializers = new KSerializer[]{null, null, null, TrackResult.Track.$childSerializers[3], null};
      serializers[0] = serializers[1] = StringSerializer.INSTANCE;
      serializers[2] = StringSerializer.INSTANCE;
      serializers[4] = RoomCoroutines.nullable(StringSerializer.INSTANCE);
      return serializers;
   }

   static {
      TrackSerializer serializer = new TrackSerializer();
      INSTANCE = serializer;
      // The count 5 must equal the five addElement calls, whose order defines indices 0 to 4.
      GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("mms.lastfm.TrackResult.Track", serializer, 5);
      desc.addElement("name", false);
      desc.addElement("artist", false);
      desc.addElement("url", false);
      desc.addElement("image", false);
      desc.addElement("mbid", false);
      descriptor = desc;
   }
}
