/*
 * Hands out the single shared ArtistStatsSerializer for LastFmArtist.Stats values.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class ArtistStatsCompanion {

   public final KSerializer serializer() {
      return ArtistStatsSerializer.INSTANCE;
   }
}
