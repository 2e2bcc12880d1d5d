package mms.lastfm;

import unnamed.LastFmException;
import unnamed.LastFmResult;

/**
 * A failure tied to one artist result. getResult hands back the artist given to the constructor.
 */
public final class ArtistResultException extends LastFmException {
   public final ArtistResult.Artist artist;

   @Override
   public final LastFmResult getResult() {
      return this.artist;
   }

   public ArtistResultException(ArtistResult.Artist artist, String msg) {
      super(msg);
      this.artist = artist;
   }
}
