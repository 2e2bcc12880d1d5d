package mms.lastfm;

import unnamed.LastFmException;
import unnamed.LastFmResult;

/**
 * A failure tied to one album result. getResult hands back the album given to the constructor.
 */
public final class AlbumResultException extends LastFmException {
   public final AlbumResult.Album album;

   @Override
   public final LastFmResult getResult() {
      return this.album;
   }

   public AlbumResultException(AlbumResult.Album album, String msg) {
      super(msg);
      this.album = album;
   }
}
