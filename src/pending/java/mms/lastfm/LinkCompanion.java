/*
 * Returns the single shared LinkSerializer used for Links.Link values.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class LinkCompanion {
   public final KSerializer serializer() {
      return LinkSerializer.INSTANCE;
   }
}
