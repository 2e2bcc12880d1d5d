package mms.lastfm;

import unnamed.LastFmException;
import unnamed.LastFmResult;

/**
 * A failure tied to one track result. getResult hands back the track given to the constructor.
 */
public final class TrackResultException extends LastFmException {
   public final TrackResult.Track track;

   @Override
   public final LastFmResult getResult() {
      return this.track;
   }

   public TrackResultException(TrackResult.Track track, String msg) {
      super(msg);
      this.track = track;
   }
}
