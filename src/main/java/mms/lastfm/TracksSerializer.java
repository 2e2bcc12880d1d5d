/*
 * Converts the "track" value of an album's tracks between JSON and LastFmAlbum.Tracks, and works
 * only with Json decoders and encoders. deserialize reads the raw JSON element and takes the track
 * payload from an object's "track" key or from a bare array. It then decodes each entry with the
 * Track companion serializer. serialize encodes each track to a JSON element and writes them out
 * as one array. Nothing is kept between calls.
 */
package mms.lastfm;

import java.util.ArrayList;
import java.util.Collections;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.text.StringsKt;

public final class TracksSerializer implements KSerializer<Object> {
   // the "track" field holds either a single object or an array of them
   @Override
   public final Object deserialize(Decoder decoder) {
      // The cast makes any decoder that is not a JsonDecoder fail here with a ClassCastException.
      JsonDecoder jsonDecoder = (JsonDecoder)decoder;
      JsonElement element = jsonDecoder.decodeJsonElement();
      JsonObject object = element instanceof JsonObject ? (JsonObject)element : null;
      // Example: {"track":{...}} yields that object, {"track":[a,b]} yields the array, and a bare
      // [a,b] is used as is. The branches below turn these into a one-item or a two-item list.
      JsonElement trackElement = object != null ? object.get("track") : (element instanceof JsonArray ? element : null);
      if (trackElement instanceof JsonObject) {
         Json json = jsonDecoder.getJson();
         LastFmAlbum.Tracks.Track track = (LastFmAlbum.Tracks.Track)json.decodeFromJsonElement((KSerializer)LastFmAlbum.Tracks.Track.Companion.serializer(), trackElement);
         return new LastFmAlbum.Tracks(Collections.singletonList(track));
      } else {
         if (trackElement instanceof JsonArray) {
            Json json = jsonDecoder.getJson();
            Iterable items = (Iterable)trackElement;
            // JsonArray is a List, so its size presizes the list; 10 is used only when the
            // iterable is not a collection.
            ArrayList<LastFmAlbum.Tracks.Track> tracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (JsonElement item : (Iterable<JsonElement>)items) {
               tracks.add((LastFmAlbum.Tracks.Track)json.decodeFromJsonElement((KSerializer)LastFmAlbum.Tracks.Track.Companion.serializer(), item));
            }

            return new LastFmAlbum.Tracks(tracks);
         } else {
            // Input that is neither an object nor an array, has no "track" key, or holds a null or primitive there
            // gives a null track list.
            return new LastFmAlbum.Tracks(null);
         }
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Builds a new class descriptor named LastFmAlbumTrack, with no elements, on every call.
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      if (!StringsKt.isBlank("LastFmAlbumTrack")) {
         return SerialDescriptorsKt.buildClassSerialDescriptor("LastFmAlbumTrack", typeParameters, registry -> kotlin.Unit.INSTANCE);
      }

      throw new IllegalArgumentException("Blank serial names are prohibited");
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LastFmAlbum.Tracks tracks = (LastFmAlbum.Tracks)value;
      Json json = ((JsonEncoder)encoder).getJson();
      // A null list is written as an empty array, so it decodes back as an empty list rather than
      // null.
      Iterable trackList = tracks.getTrack();
      if (trackList != null) {
         ArrayList elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackList, 10));

         for (LastFmAlbum.Tracks.Track track : (Iterable<LastFmAlbum.Tracks.Track>)trackList) {
            elements.add(json.encodeToJsonElement((KSerializer)LastFmAlbum.Tracks.Track.Companion.serializer(), track));
         }

         // The output is a bare array with no "track" wrapper. deserialize reads it through its
         // array branch, so the tracks survive a round trip.
         encoder.encodeSerializableValue((KSerializer) BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()), elements);
      } else {
         encoder.encodeSerializableValue((KSerializer)JsonArray.Companion.serializer(), new JsonArray(CollectionsKt.emptyList()));
      }
   }
}
