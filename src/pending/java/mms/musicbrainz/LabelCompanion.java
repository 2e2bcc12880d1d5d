/*
 * Returns the shared LabelSerializer instance whenever serializer() is called.
 */
package mms.musicbrainz;

import unnamed.KSerializer;

public final class LabelCompanion {
  public final KSerializer serializer() {
    return LabelSerializer.INSTANCE;
  }
}
