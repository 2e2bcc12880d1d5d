/*
 * Returns the single shared StreamableSerializer for LastFmAlbum.Tracks.Track.Streamable values.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class StreamableCompanion {
   public final KSerializer serializer() {
      return StreamableSerializer.INSTANCE;
   }
}
