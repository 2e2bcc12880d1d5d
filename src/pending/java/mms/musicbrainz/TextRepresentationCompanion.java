package mms.musicbrainz;

import unnamed.KSerializer;

public final class TextRepresentationCompanion {
  public final KSerializer serializer() {
    // Always returns the same singleton instance.
    return TextRepresentationSerializer.INSTANCE;
  }
}
