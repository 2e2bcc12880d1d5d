/*
 * Converts LastFmArtist.Stats to and from a structure of two optional long elements, "listeners"
 * and "playcount". The static descriptor fixes the element names and indices. childSerializers
 * lists one serializer per index in that order. deserialize reads the elements by index into
 * locals and a bitmask before building Stats. serialize hands the writing to the model's own write
 * method between beginStructure and endStructure.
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
import unnamed.LongSerializer;

public final class ArtistStatsSerializer implements NestedSerializer {

   /**
    * Declared before the static block, so it is already set when the descriptor constructor
    * receives it.
    */
   public static final ArtistStatsSerializer INSTANCE = new ArtistStatsSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      // Array positions match descriptor indices: 0 is listeners, 1 is playcount.
      return new KSerializer[]{(KSerializer)RoomCoroutines.nullable(longSerializer), (KSerializer)RoomCoroutines.nullable(longSerializer)};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
      Object listeners = null;
      boolean reading = true;
      // Bit 1 marks that listeners was read and bit 2 that playcount was; for example, input with
      // only playcount leaves flags at 2 and listeners null.
      int flags = 0;
      Object playCount = null;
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

            // If playcount appears twice, this branch runs twice and the later value replaces the
            // earlier one.
            playCount = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, playCount);
            flags |= 2;
         } else {
            listeners = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, listeners);
            flags |= 1;
         }
      }
      composite.endStructure(serialDescriptor);
      return new LastFmArtist.Stats(flags, (Long)listeners, (Long)playCount, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }


   @Override
   public void serialize(Encoder encoder, Object value) {
      LastFmArtist.Stats stats = (LastFmArtist.Stats) value;
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
      LastFmArtist.Stats.write$Self$mms_release(stats, composite, serialDescriptor);
      composite.endStructure(serialDescriptor);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.lastfm.LastFmArtist.Stats", INSTANCE, 2);
      serialDescriptor.addElement("listeners", true);
      serialDescriptor.addElement("playcount", true);
      descriptor = serialDescriptor;
   }

   public ArtistStatsSerializer() {
   }
}
