/*
 * Returns the shared TrackSerializer instance.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class TrackCompanion {
   public final KSerializer serializer() {
      return TrackSerializer.INSTANCE;
   }
}
