package mms.musicbrainz;

import unnamed.KSerializer;

public final class LifeSpanCompanion {
  /**
   * Always returns the same singleton instance.
   */
  public final KSerializer serializer() {
    return LifeSpanSerializer.INSTANCE;
  }
}
