/*
 * Returns the shared AttrSerializer instance.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class AttrCompanion {
   public final KSerializer serializer() {
      return AttrSerializer.INSTANCE;
   }
}
