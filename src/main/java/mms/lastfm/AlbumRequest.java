package mms.lastfm;

import unnamed.LookupRequest;
import unnamed.LastFmResult;

/**
 * A Last.fm request for one album's info. getResult hands back the album given to the constructor.
 */
public final class AlbumRequest extends LookupRequest {
   public final AlbumResult.Album album;

   @Override
   public final LastFmResult getResult() {
      return this.album;
   }

   public AlbumRequest(AlbumResult.Album album, String lang) {
      super(lang);
      this.album = album;
   }
}
