/*
 * A Runnable bound to a MusicService, with two modes. Mode 0 stops the service. Any other mode
 * takes the service out of the foreground with flag 2, but only when playback is not PLAYING and
 * the session state is one of -2, 2 or 4.
 */
package unnamed;

import player.phonograph.service.MusicService;

public final class ServiceRunnable implements Runnable {
    public final int mode;
    public final MusicService service;

    public ServiceRunnable(MusicService musicService, int i) {
        this.mode = i;
        this.service = musicService;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MusicService musicService = this.service;
        switch (i) {
            case 0: {
                int stable = MusicService.STABLE;
                musicService.stopSelf();
                return;
            }
            default: {
                PlayerState playerState = musicService.playerState;
                // While the player is PLAYING nothing happens, whatever the session state is.
                if (playerState.status != PlaybackStatus.PLAYING) {
                    PlaybackSession session = playerState.session;
                    int state = session.state;
                    if (state == -2 || state == 2 || state == 4) {
                        musicService.stopForeground(2);
                    }
                }
                return;
            }
        }
    }
}
