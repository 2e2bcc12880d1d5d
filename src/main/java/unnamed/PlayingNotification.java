package unnamed;

import player.phonograph.model.Song;
import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.service.PlayerState;

/**
 * Builds and posts the playback notification for PlaybackNotificationManager: for a song, or
 * empty (persistent mode without a song).
 */
public interface PlayingNotification {
    void update(Song song, PlayerState state, NotificationActionsConfig actionsConfig);

    void empty(PlayerState state, NotificationActionsConfig actionsConfig);
}
