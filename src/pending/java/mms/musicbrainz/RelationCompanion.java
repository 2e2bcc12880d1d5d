package mms.musicbrainz;

import unnamed.KSerializer;

public final class RelationCompanion {
  public final KSerializer serializer() {
    // Always returns the same singleton instance.
    return RelationSerializer.INSTANCE;
  }
}
