/*
 * Serializes LastFmAlbum.Tracks.Track.Attr, a structure with one int element, rank. The static
 * block builds the shared descriptor. serialize hands off to Attr.write$Self$mms_release, and
 * deserialize reads rank if it is present and passes it, with a presence mask, to the Attr
 * constructor.
 */
package mms.lastfm;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerialDescriptor;
import unnamed.IntSerializer;
import unnamed.KSerializer;
import unnamed.NestedSerializer;
import unnamed.SerializationConstructorMarker;
import unnamed.SerialDescriptor;
import unnamed.WindowInsetsListener;

public final class AttrSerializer implements NestedSerializer {
   public static final AttrSerializer INSTANCE;

   private static final GeneratedSerialDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LastFmAlbum.Tracks.Track.Attr attr = (LastFmAlbum.Tracks.Track.Attr) value;
      GeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      LastFmAlbum.Tracks.Track.Attr.write$Self$mms_release(attr, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      GeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // If rank is absent, both rank and seenMask stay 0. Example: rank 3 present gives the
      // constructor mask 1 and value 3.
      int rank = 0;
      // one bit per element that was present in the input
      int seenMask = 0;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            rank = input.decodeIntElement(desc, 0);
            seenMask |= 1;
            break;
         default:
            // Any index other than 0 goes to WindowInsetsListener.throwUnknownFieldIndex; if it
            // returns, null is returned.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new LastFmAlbum.Tracks.Track.Attr(seenMask, rank, (SerializationConstructorMarker)null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{IntSerializer.INSTANCE};
   }

   static {
      AttrSerializer serializer = new AttrSerializer();
      INSTANCE = serializer;
      GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("mms.lastfm.LastFmAlbum.Tracks.Track.Attr", serializer, 1);
      // Unlike the album, artist and track result descriptors, which pass false, rank is added
      // with the flag true.
      desc.addElement("rank", true);
      descriptor = desc;
   }
}
