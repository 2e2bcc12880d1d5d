/*
 * Refreshes the playback notification from the service's queue and schedules a run 500 ms later;
 * each run posts a player task to the player state's handler and may broadcast a play-state
 * change.
 */
package unnamed;

import android.os.Handler;

import player.phonograph.service.MusicService;

public final class PlaybackProgressUpdater implements Runnable {
    public final Handler handler;
    public boolean notifyStateChange;
    public final ServiceRunnable runnable;
    public final MusicService service;

    public PlaybackProgressUpdater(MusicService service, Handler handler) {
        super();
        this.service = service;
        this.handler = handler;
        this.runnable = new ServiceRunnable(service, 1);
    }

    /**
     * The position is shown 1-based, e.g. queue index 0 appears as 1 of the queue size; removing
     * pending callbacks first leaves at most one delayed run of this object queued.
     */
    public final void updateProgress() {
        this.service.notificationController.update(this.service.queueManager.getCurrentItem(), this.service.queueManager.getCurrentPosition() + 1, this.service.queueManager.getQueue().size(), this.service.notificationExtra);
        this.service.notificationController.updateStatus(this.service.getStatusForNotification());
        this.handler.removeCallbacks(((Runnable)this));
        this.handler.postDelayed(((Runnable)this), 500L);
    }

    @Override
    public final void run() {
        PlayerState state = this.service.playerState;
        state.handler.post(new ActionRunnable(10, new PlayerTask(state, 2), state.handler));
        // The broadcast is sent only while notifyStateChange is true.
        if(this.notifyStateChange) {
            FocusUtils.sendPlaybackBroadcast(this.service, "player.phonograph.plus.playstatechanged");
        }
    }
}
