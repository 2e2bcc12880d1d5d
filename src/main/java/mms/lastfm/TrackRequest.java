package mms.lastfm;

import unnamed.LookupRequest;
import unnamed.LastFmResult;

/**
 * A Last.fm request for one track's info. getResult hands back the track given to the constructor.
 */
public final class TrackRequest extends LookupRequest {
   public final TrackResult.Track track;

   @Override
   public final LastFmResult getResult() {
      return this.track;
   }

   public TrackRequest(TrackResult.Track track, String lang) {
      super(lang);
      this.track = track;
   }
}
