package mms.lastfm;

import unnamed.LookupRequest;
import unnamed.LastFmResult;

/**
 * A Last.fm request for one artist's info. getResult hands back the artist given to the constructor.
 */
public final class ArtistRequest extends LookupRequest {
   public final ArtistResult.Artist artist;

   @Override
   public final LastFmResult getResult() {
      return this.artist;
   }

   public ArtistRequest(ArtistResult.Artist artist, String lang) {
      super(lang);
      this.artist = artist;
   }
}
