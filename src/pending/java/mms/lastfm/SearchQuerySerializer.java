/*
 * Reads and writes LastFmSearchResults.Query as two string elements, "searchTerms" and
 * "startPage". Unlike the nullable children elsewhere, both children here are the plain
 * StringSerializer, and deserialize reads them with decodeStringElement. The loop stores each
 * value and sets a bit per element until the decoder returns -1, then passes flags and both
 * strings to the Query constructor. serialize lets Query write its own fields inside the
 * structure.
 */
package mms.lastfm;

import unnamed.WindowInsetsListener;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.StringSerializer;
import unnamed.KSerializer;
import unnamed.Decoder;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.Encoder;
import unnamed.NestedSerializer;
import unnamed.SerialDescriptor;

public final class SearchQuerySerializer implements NestedSerializer {

   public static final SearchQuerySerializer INSTANCE = new SearchQuerySerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // The same instance serves both positions; index 0 is searchTerms and 1 is startPage, in
      // descriptor order.
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

    @Override
    public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SearchQuerySerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Bit 1 stands for searchTerms and bit 2 for startPage; both present gives 3, while neither
      // gives 0 with both strings null.
      int flags = 0;
      String searchTerms = null;
      String startPage = null;
      boolean reading = true;
      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index == -1) {
             reading = false;
         } else if (index == 0) {
            searchTerms = composite.decodeStringElement(descriptor, 0);
            flags |= 1;
         } else if (index == 1) {
            startPage = composite.decodeStringElement(descriptor, 1);
            flags |= 2;
         } else {
            // always throws
            WindowInsetsListener.throwUnknownFieldIndex(index);
             return null;
         }
      }
      // Closes the structure only after the loop has drained every element.
      composite.endStructure(descriptor);
      return new LastFmSearchResults.Query(flags, searchTerms, startPage, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      LastFmSearchResults.Query query = (LastFmSearchResults.Query) value;
      SerialDescriptor descriptor = SearchQuerySerializer.descriptor;
      CompositeEncoder makeStructure = encoder.beginStructure(descriptor);
       LastFmSearchResults.Query.write$Self$mms_release(query, makeStructure, descriptor);
       makeStructure.endStructure(descriptor);
   }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("mms.lastfm.LastFmSearchResults.Query", INSTANCE, 2);
        serialDescriptor.addElement("searchTerms", true);
        serialDescriptor.addElement("startPage", true);
        descriptor = serialDescriptor;
    }
}
