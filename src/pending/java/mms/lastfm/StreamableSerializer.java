/*
 * Converts LastFmAlbum.Tracks.Track.Streamable to and from a structure of two optional string
 * elements, "fulltrack" at index 0 and "#text" at index 1. The index order comes from the static
 * descriptor, and childSerializers and deserialize both follow it. Decoding collects values and a
 * presence bitmask until -1, then constructs Streamable. Encoding delegates the fields to the
 * class's own write method between beginStructure and endStructure.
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

public final class StreamableSerializer implements NestedSerializer {

   /**
    * Assigned before the static block runs, so the descriptor receives this instance rather than
    * null.
    */
   public static final StreamableSerializer INSTANCE = new StreamableSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{(KSerializer)RoomCoroutines.nullable(stringSerializer), (KSerializer)RoomCoroutines.nullable(stringSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      Object fullTrack = null;
      boolean reading = true;
      // Bit 1 means fulltrack was read and bit 2 means #text was; a record with only #text yields
      // 2.
      int flags = 0;
      Object text = null;

      while(reading) {
         int index = composite.decodeElementIndex(serialDescriptor);
         if (index == -1) {
            reading = false;
         } else if (index != 0) {
            if (index != 1) {
               // always throws
               WindowInsetsListener.throwUnknownFieldIndex(index);
               return null;
            }

            // If #text appears twice, this branch runs twice and the second value overwrites the
            // first.
            text = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, text);
            flags |= 2;
         } else {
            fullTrack = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, fullTrack);
            flags |= 1;
         }
      }

      composite.endStructure(serialDescriptor);
      // Elements that never appeared reach the constructor as null.
      return new LastFmAlbum.Tracks.Track.Streamable(flags, (String)fullTrack, (String)text, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      LastFmAlbum.Tracks.Track.Streamable streamable = (LastFmAlbum.Tracks.Track.Streamable) value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      LastFmAlbum.Tracks.Track.Streamable.write$Self$mms_release(streamable, composite, serialDescriptor);
      composite.endStructure(serialDescriptor);
   }

   static {
      // The size 2 matches the two addElement calls that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.lastfm.LastFmAlbum.Tracks.Track.Streamable", INSTANCE, 2);
      serialDescriptor.addElement("fulltrack", true);
      serialDescriptor.addElement("#text", true);
      descriptor = serialDescriptor;
   }
}
