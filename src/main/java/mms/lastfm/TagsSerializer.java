package mms.lastfm;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reads the "tag" array of a JSON object, or a bare JSON array, into {@link Tags}; any other input, or a failure while
 * decoding, gives an empty {@link Tags}. Writes the tags back as a plain JSON array.
 */
public final class TagsSerializer implements KSerializer<Object> {
   @Override
   public final Object deserialize(Decoder decoder) {
      // This cast sits outside the try, so a decoder that is not a JSON decoder throws instead of
      // yielding an empty Tags. The captured format decodes each nested Tag with the same
      // configuration.
      Json json = ((JsonDecoder) decoder).getJson();
      try {
         JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
         if (element instanceof JsonObject || element instanceof JsonArray) {
            Object tagElement = element instanceof JsonArray ? element : ((JsonObject) element).get("tag");
            JsonArray array;
            // If "tag" is absent or is not an array, for example a single object, the result falls
            // through to CollectionsKt.emptyList() rather than a null list.
            if (tagElement instanceof JsonArray) {
               array = (JsonArray) tagElement;
            } else {
               array = null;
            }
            List finalList;
            if (array != null) {
               // The list is presized to the array size, or to 10 when the size cannot be taken.
               ArrayList decoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
               finalList = decoded;
               for (JsonElement jsonElement : (List<JsonElement>) array) {
                  decoded.add((Tags.Tag) json.decodeFromJsonElement((KSerializer) Tags.Tag.Companion.serializer(), jsonElement));
               }
            } else {
               finalList = null;
            }
            return new Tags(finalList == null ? CollectionsKt.emptyList() : finalList);
         }
         // Any JSON value that is neither an object nor an array, such as a primitive, gives an empty
         // Tags.
         return new Tags();
      } catch (Exception e) {
         e.printStackTrace();
         return new Tags();
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // A new descriptor with no elements and no type parameters is built on every call.
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      if (!StringsKt.isBlank("LastFmTag")) {
         return SerialDescriptorsKt.buildClassSerialDescriptor("LastFmTag", typeParameters, builder -> kotlin.Unit.INSTANCE);
      }
      // always throws
      throw new IllegalArgumentException("Blank serial names are prohibited");
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Tags tags = (Tags) value;
      // The encoder must be a JSON encoder; any other encoder fails this cast.
      Json json = ((JsonEncoder) encoder).getJson();
      Iterable tagList = tags.getTag();
      ArrayList elements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagList, 10));
      for (Tags.Tag tag : (Iterable<Tags.Tag>) tagList) {
         elements.add(json.encodeToJsonElement((KSerializer) Tags.Tag.Companion.serializer(), tag));
      }
      // Each tag is first turned into a JsonElement, so the list is written as a bare array with
      // the JsonElement list serializer.
      encoder.encodeSerializableValue((KSerializer) BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()), elements);
   }
}
