/*
 * Returns the shared ArtistSerializer instance.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class ArtistCompanion {
   public final KSerializer serializer() {
      return ArtistSerializer.INSTANCE;
   }
}
