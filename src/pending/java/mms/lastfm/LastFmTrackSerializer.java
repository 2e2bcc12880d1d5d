/*
 * Serializes LastFmAlbum.Tracks.Track, the type that TracksSerializer decodes for each entry, as a
 * three-element structure: duration, url and name. The shared descriptor from the static block
 * fixes the element indices. serialize hands off to Track.write$Self$mms_release, and deserialize
 * collects the elements and a presence mask for the Track constructor.
 */
package mms.lastfm;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerialDescriptor;
import unnamed.JsonElement;
import unnamed.JsonElementSerializer;
import unnamed.KSerializer;
import unnamed.NestedSerializer;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class LastFmTrackSerializer implements NestedSerializer {
   public static final LastFmTrackSerializer INSTANCE;

   private static final GeneratedSerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LastFmAlbum.Tracks.Track track = (LastFmAlbum.Tracks.Track) value;
      GeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      LastFmAlbum.Tracks.Track.write$Self$mms_release(track, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      GeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // duration is held as a raw JsonElement and decoded with JsonElementSerializer, so this
      // serializer does not fix its JSON shape.
      JsonElement duration = null;
      String url = null;
      String name = null;
      // one bit per element that was present in the input
      int seenMask = 0;

      // Example: duration and name present gives seenMask 1 | 4 = 5, and url stays null.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            duration = (JsonElement)input.decodeNullableSerializableElement(desc, 0, JsonElementSerializer.INSTANCE, duration);
            seenMask |= 1;
            break;
         case 1:
            url = input.decodeStringElement(desc, 1);
            seenMask |= 2;
            break;
         case 2:
            name = input.decodeStringElement(desc, 2);
            seenMask |= 4;
            break;
         default:
            // Indices above 2 go to WindowInsetsListener.throwUnknownFieldIndex; if it returns,
            // null is returned.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new LastFmAlbum.Tracks.Track(seenMask, duration, url, name, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[3];
      // Only duration, at slot 0, is wrapped with RoomCoroutines.nullable; url and name share the
      // plain string serializer.
      serializers[0] = RoomCoroutines.nullable(JsonElementSerializer.INSTANCE);
      serializers[1] = serializers[2] = StringSerializer.INSTANCE;
      return serializers;
   }

   static {
      LastFmTrackSerializer serializer = new LastFmTrackSerializer();
      INSTANCE = serializer;
      GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("mms.lastfm.LastFmAlbum.Tracks.Track", serializer, 3);
      // All three elements are added with the flag true, unlike the album's name and url.
      desc.addElement("duration", true);
      desc.addElement("url", true);
      desc.addElement("name", true);
      descriptor = desc;
   }
}
