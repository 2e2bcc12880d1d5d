package mms.lastfm;

import java.util.ArrayList;
import java.util.List;

import unnamed.SerialDescriptorImpl;
import unnamed.SerialFormat;
import unnamed.ListSerializer;
import unnamed.JsonObject;
import unnamed.JsonArray;
import unnamed.CollectionUtils;
import unnamed.KSerializer;
import unnamed.Decoder;
import unnamed.ElementRegistry;
import unnamed.JsonDecoder;
import unnamed.Encoder;
import unnamed.StringUtils;
import unnamed.CollectionUtils2;
import unnamed.JsonElement;
import unnamed.JsonEncoder;
import unnamed.SerialKinds;
import unnamed.PlayingQueue;
import unnamed.Preconditions;
import unnamed.SerialDescriptor;

/**
 * Reads the "tag" array of a JSON object into {@link Tags}; any other input, or a failure while
 * decoding, gives an empty {@link Tags}. Writes the tags back as a plain JSON array.
 */
public final class TagsSerializer implements KSerializer {
   @Override
   public final Object deserialize(Decoder decoder) {
      // This cast sits outside the try, so a decoder that is not a JSON decoder throws instead of
      // yielding an empty Tags. The captured format decodes each nested Tag with the same
      // configuration.
      SerialFormat json = ((JsonDecoder) decoder).getJson();
      try {
         JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
         if (element instanceof JsonObject) {
            Object tagElement = ((JsonObject) element).get("tag");
            JsonArray array;
            // If "tag" is absent or is not an array, for example a single object, the result falls
            // through to PlayingQueue.EMPTY rather than a null list.
            if (tagElement instanceof JsonArray) {
               array = (JsonArray) tagElement;
            } else {
               array = null;
            }
            List finalList;
            if (array != null) {
               // The list is presized to the array size, or to 10 when the size cannot be taken.
               ArrayList decoded = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(array, 10));
               finalList = decoded;
               for (JsonElement jsonElement : (List<JsonElement>) array.content) {
                  decoded.add((Tags.Tag) json.decodeFromJsonElement((KSerializer) Tags.Tag.Companion.serializer(), jsonElement));
               }
            } else {
               finalList = null;
            }
            return new Tags(finalList == null ? PlayingQueue.EMPTY : finalList);
         }
         // Any JSON value that is not an object, such as an array or a primitive, gives an empty
         // Tags.
         return new Tags(null, 1, null);
      } catch (Exception e) {
         e.printStackTrace();
         return new Tags(null, 1, null);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // A new descriptor with no elements and no type parameters is built on every call.
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      if (!StringUtils.isBlank("LastFmTag")) {
         ElementRegistry builder = new ElementRegistry("LastFmTag");
         return new SerialDescriptorImpl("LastFmTag", SerialKinds.CLASS, builder.elementNames.size(), CollectionUtils2.toList(typeParameters), builder);
      }
      // always throws
      Preconditions.throwIllegalArgument("Blank serial names are prohibited");
      return null;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Tags tags = (Tags) value;
      // The encoder must be a JSON encoder; any other encoder fails this cast.
      SerialFormat json = ((JsonEncoder) encoder).getJson();
      Iterable tagList = tags.getTag();
      ArrayList elements = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tagList, 10));
      for (Tags.Tag tag : (Iterable<Tags.Tag>) tagList) {
         elements.add(json.encodeToJsonElement((KSerializer) Tags.Tag.Companion.serializer(), tag));
      }
      // Each tag is first turned into a JsonElement, so the list is written as a bare array with
      // the JsonElement list serializer.
      encoder.encodeSerializableValue(new ListSerializer(JsonElement.Companion.serializer(), 0), elements);
   }
}
