/*
 * Returns a new TracksSerializer on each call rather than a shared instance.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class LastFmAlbumCompanion {
   public final KSerializer serializer() {
      return new TracksSerializer();
   }
}
