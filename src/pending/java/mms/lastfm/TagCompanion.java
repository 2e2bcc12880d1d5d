/*
 * Returns the shared TagSerializer instance.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class TagCompanion {
   public final KSerializer serializer() {
      return TagSerializer.INSTANCE;
   }
}
