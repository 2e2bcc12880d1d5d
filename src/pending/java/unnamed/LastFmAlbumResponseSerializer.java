/*
 * Reads and writes LastFmAlbumResponse as a structure with a single required album element, using
 * LastFmAlbumSerializer for the nested value. Deserialization loops over element indices until the
 * decoder reports the end. Serialization hands the writing of fields to the response class itself.
 */
package unnamed;

import mms.lastfm.LastFmAlbum;
import mms.lastfm.LastFmAlbumResponse;
import mms.lastfm.LastFmAlbumSerializer;

public final class LastFmAlbumResponseSerializer implements GeneratedSerializer {
   public static final LastFmAlbumResponseSerializer INSTANCE = new LastFmAlbumResponseSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{LastFmAlbumSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor descriptor = LastFmAlbumResponseSerializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      boolean loop = true;
      // Bit mask of the elements read: bit 0 is set once album is decoded, and the mask is passed
      // to the constructor.
      int seen = 0;
      LastFmAlbum album = null;

      while (loop) {
         int index = compositeDecoder.decodeElementIndex(descriptor);
         switch (index) {
         // -1 means no elements remain.
         case -1:
            loop = false;
            break;
         case 0:
            // The previous album is passed in, so a repeated element is decoded with the earlier
            // value available.
            album = (LastFmAlbum) compositeDecoder.decodeSerializableElement(descriptor, 0, LastFmAlbumSerializer.INSTANCE, album);
            seen = 1;
            break;
         default:
            // Any index other than 0 or -1 is rejected as an unknown field.
            SerializerErrors.throwUnknownFieldIndex(index);
            return null;
         }
      }

      compositeDecoder.endStructure(descriptor);
      return new LastFmAlbumResponse(seen, album, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LastFmAlbumResponse response = (LastFmAlbumResponse) value;
      PluginGeneratedSerialDescriptor descriptor = LastFmAlbumResponseSerializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      LastFmAlbumResponse.write$Self$mms_release(response, compositeEncoder, descriptor);
      compositeEncoder.endStructure(descriptor);
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.lastfm.LastFmAlbumResponse", INSTANCE, 1);
      // false marks album as not optional.
      serialDescriptor.addElement("album", false);
      descriptor = serialDescriptor;
   }
}
