/*
 * Returns the shared LabelInfoSerializer instance whenever serializer() is called.
 */
package mms.musicbrainz;

import unnamed.KSerializer;

public final class LabelInfoCompanion {
  public final KSerializer serializer() {
    return LabelInfoSerializer.INSTANCE;
  }
}
