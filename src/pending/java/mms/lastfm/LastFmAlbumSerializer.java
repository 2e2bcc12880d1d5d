/*
 * Serializes and deserializes LastFmAlbum as an eight-element structure: name, artist, mbid, url,
 * image, wiki, tags and tracks. The static block builds one shared descriptor and attaches to name
 * a JsonNamesAnnotation listing "name" and "title". Element order in that block fixes the indices
 * used by childSerializers and deserialize. serialize wraps LastFmAlbum.write$Self$mms_release in
 * beginStructure/endStructure, while deserialize gathers the elements into locals and a presence
 * mask for the LastFmAlbum constructor.
 */
package mms.lastfm;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerialDescriptor;
import unnamed.JsonNamesAnnotation;
import unnamed.KSerializer;
import unnamed.LastFmWikiDataSerializer;
import unnamed.NestedSerializer;
import unnamed.RoomCoroutines;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.WindowInsetsListener;

public final class LastFmAlbumSerializer implements NestedSerializer {
   public static final LastFmAlbumSerializer INSTANCE;

   private static final GeneratedSerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Array order must match the descriptor. image reuses slot 4 of LastFmAlbum's table, and
      // tags and tracks wrap slots 6 and 7 with RoomCoroutines.nullable. name and url are the only
      // plain string serializers.
      KSerializer[] children = LastFmAlbum.$childSerializers;
      KSerializer name = StringSerializer.INSTANCE;
      KSerializer artist = RoomCoroutines.nullable(StringSerializer.INSTANCE);
      KSerializer mbid = RoomCoroutines.nullable(StringSerializer.INSTANCE);
      KSerializer url = StringSerializer.INSTANCE;
      KSerializer image = children[4];
      KSerializer wiki = RoomCoroutines.nullable(LastFmWikiDataSerializer.INSTANCE);
      KSerializer tags = RoomCoroutines.nullable(children[6]);
      KSerializer tracks = children[7];
      return new KSerializer[]{name, artist, mbid, url, image, wiki, tags, RoomCoroutines.nullable(tracks)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LastFmAlbum album = (LastFmAlbum) value;
      GeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      LastFmAlbum.write$Self$mms_release(album, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      GeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] children = LastFmAlbum.$childSerializers;
      boolean reading = true;
      String name = null;
      String artist = null;
      String mbid = null;
      String url = null;
      List image = null;
      LastFmWikiData wiki = null;
      Tags tags = null;
      LastFmAlbum.Tracks tracks = null;
      // one bit per element that was present in the input
      int seenMask = 0;

      // Example: input carrying name, url and tracks gives seenMask 1 | 8 | 128 = 137, and the
      // other five locals stay null.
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
            artist = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, artist);
            seenMask |= 2;
            break;
         case 2:
            mbid = (String)input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, mbid);
            seenMask |= 4;
            break;
         case 3:
            url = input.decodeStringElement(desc, 3);
            seenMask |= 8;
            break;
         case 4:
            image = (List)input.decodeSerializableElement(desc, 4, children[4], image);
            seenMask |= 16;
            break;
         case 5:
            // wiki is decoded with LastFmWikiDataSerializer.INSTANCE directly, not through a slot
            // of the child table.
            wiki = (LastFmWikiData)input.decodeNullableSerializableElement(desc, 5, LastFmWikiDataSerializer.INSTANCE, wiki);
            seenMask |= 32;
            break;
         case 6:
            tags = (Tags)input.decodeNullableSerializableElement(desc, 6, children[6], tags);
            seenMask |= 64;
            break;
         case 7:
            tracks = (LastFmAlbum.Tracks)input.decodeNullableSerializableElement(desc, 7, children[7], tracks);
            seenMask |= 128;
            break;
         default:
            // Indices above 7 go to WindowInsetsListener.throwUnknownFieldIndex; if it returns,
            // deserialize returns null without ending the structure.
            WindowInsetsListener.throwUnknownFieldIndex(index);
            return null;
         }
      }

      input.endStructure(desc);
      return new LastFmAlbum(seenMask, name, artist, mbid, url, image, wiki, tags, tracks, null);
   }

   static {
      LastFmAlbumSerializer serializer = new LastFmAlbumSerializer();
      INSTANCE = serializer;
      // The count 8 must equal the number of addElement calls below.
      GeneratedSerialDescriptor desc = new GeneratedSerialDescriptor("mms.lastfm.LastFmAlbum", serializer, 8);
      desc.addElement("name", false);
      // attach the alternative JSON names to the element just added
      JsonNamesAnnotation names = new JsonNamesAnnotation(new String[]{"name", "title"});
      // desc.index is read right after addElement("name"), so the annotation goes to name's slot.
      // Moving this block past another addElement would attach it to that element instead.
      int elementIndex = desc.index;
      List[] annotations = desc.annotations;
      List elementAnnotations = annotations[elementIndex];
      // The per-element annotation list is created, with room for one entry, only when the slot is
      // still null; otherwise the names are appended to the existing list.
      if (elementAnnotations == null) {
         elementAnnotations = new ArrayList(1);
         annotations[desc.index] = elementAnnotations;
      }

      elementAnnotations.add(names);
      // name and url are added with the flag false, and the other six elements with true.
      desc.addElement("artist", true);
      desc.addElement("mbid", true);
      desc.addElement("url", false);
      desc.addElement("image", true);
      desc.addElement("wiki", true);
      desc.addElement("tags", true);
      desc.addElement("tracks", true);
      descriptor = desc;
   }
}
