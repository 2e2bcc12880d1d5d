/*
 * Supplies the single shared SearchQuerySerializer for LastFmSearchResults.Query values.
 */
package mms.lastfm;

import unnamed.KSerializer;

public final class SearchQueryCompanion {
   public final KSerializer serializer() {
      return SearchQuerySerializer.INSTANCE;
   }
}
