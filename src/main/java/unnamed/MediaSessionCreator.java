/*
 * Supplies the platform MediaSession for a MusicService by delegating to MediaSessions.create, and
 * passes the same service up to the base constructor.
 */
package unnamed;

import android.media.session.MediaSession;

import player.phonograph.service.MusicService;

public final class MediaSessionCreator extends SessionCreatorBase {
    @Override
    public final MediaSession createMediaSession(MusicService musicService) {
        return MediaSessions.create(musicService);
    }

    public MediaSessionCreator(MusicService musicService) {
        super(musicService);
    }
}
