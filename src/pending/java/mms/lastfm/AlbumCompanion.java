/*
 * Returns the shared AlbumSerializer instance.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class AlbumCompanion {
   public final KSerializer serializer() {
      return AlbumSerializer.INSTANCE;
   }
}
