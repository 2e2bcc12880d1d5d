/*
 * Keeps the single playback notification (id 1) of MusicService in step with the current song and
 * player state, and ties the service's foreground status to it. updateNotification skips repeats,
 * picks an action config and hands rendering to a PlayingNotification; the static helpers build
 * the shared NotificationCompat builder and post a finished notification. State sits in Object
 * fields that are cast back to MusicService, NotificationManagerCompat, PreferenceStore and the
 * like, and service and notificationManager must be set before posting or removing. Posting and
 * removal both lock on the manager, so they never interleave.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.Objects;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import player.phonograph.model.Song;
import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.plus.R;
import player.phonograph.service.MusicService;
import player.phonograph.service.PlayerState;
import player.phonograph.ui.modules.main.MainActivity;

public final class PlaybackNotificationManager {

    public boolean initialized;
    public boolean active;
    /**
     * When set, the notification is kept showing with the service in the foreground, even after
     * the song becomes null.
     */
    public boolean persistent;
    public boolean released;
    public Object service;
    public Object notificationManager;
    public Object settingsObserver;
    public Object actionsConfig;
    /**
     * The PlayingNotification that renders updates; while it is null, updates change only the
     * cached song and state.
     */
    public Object playingNotification;
    /**
     * Last song and PlayerState given to updateNotification, compared to skip identical repeated
     * calls.
     */
    public Object currentSong;
    public Object currentStatus;
    public Object tag;

    public static final NotificationCompat.Builder _access$notificationBuilder(PlaybackNotificationManager manager, Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "playing_notification");
        builder.setSmallIcon(R.drawable.ic_notification);
        MusicService musicService = (MusicService) manager.service;
        // FLAG_CANCEL_CURRENT: each build replaces the earlier pending intent.
        builder.setContentIntent(PendingIntent.getActivity(musicService, 0, new Intent(musicService, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Swiping the notification away sends stop_and_quit_now to the service.
        builder.setDeleteIntent(manager.servicePendingIntent("player.phonograph.plus.stop_and_quit_now"));
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setShowWhen(false);
        // Priority 2 is NotificationCompat.PRIORITY_MAX.
        builder.setPriority(2);
        builder.setCategory("transport");
        return builder;
    }

    public static final void _access$postNotification(PlaybackNotificationManager manager, Notification notification) {
        synchronized (manager) {
            Context context = (MusicService) manager.service;
            // Only on API 34 and later is a missing POST_NOTIFICATIONS grant reported, by log and
            // toast; posting still goes ahead, and a failing toast is swallowed.
            if (Build.VERSION.SDK_INT > 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                String message = context.getString(R.string.msg_notification_is_disabled);
                Log.e("Phonograph", message);
                try {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // ignored
                }
            }
            // Persistent mode posts and keeps the service in the foreground whatever the player
            // state.
            if (manager.persistent) {
                NotificationManagerCompat wrapper = (NotificationManagerCompat) manager.notificationManager;
                if (wrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                    throw null;
                }
                wrapper.notify(1, notification);
                Service musicService = (MusicService) manager.service;
                musicService.startForeground(1, notification);
            } else {
                MusicService musicService = (MusicService) manager.service;
                // While the service is quitting, a late post removes the notification instead of
                // showing it again.
                if (musicService.quitting) {
                    manager.removeNotification();
                } else {
                    NotificationManagerCompat wrapper = (NotificationManagerCompat) manager.notificationManager;
                    if (wrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    wrapper.notify(1, notification);
                    // States with ordinal 0 or 1 keep the service in the foreground; ordinals 2
                    // and 3 detach it, leaving the notification shown but no longer bound to the
                    // service, and any other ordinal throws.
                    int ordinal = musicService.controller.playerState.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2 && ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        musicService.stopForeground(Service.STOP_FOREGROUND_DETACH);
                    } else {
                        musicService.startForeground(1, notification);
                    }
                }
            }
        }
    }

    /**
     * Builds a PendingIntent that delivers action str to MusicService; FLAG_CANCEL_CURRENT cancels
     * an earlier pending intent for the same action before making this one.
     */
    public PendingIntent servicePendingIntent(String str) {
        MusicService musicService = (MusicService) this.service;
        musicService.getClass();
        Intent intent = new Intent(str);
        intent.setComponent(new ComponentName(Objects.requireNonNull((MusicService) this.service), MusicService.class));
        return PendingIntent.getService(musicService, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Drops foreground status with STOP_FOREGROUND_REMOVE and cancels id 1, so both the service
     * state and the shown notification go away.
     */
    public synchronized void removeNotification() {
        Service musicService = (MusicService) this.service;
        musicService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        NotificationManagerCompat wrapper = (NotificationManagerCompat) this.notificationManager;
        if (wrapper != null) {
            wrapper.cancel(null, 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
    }

    public void updateNotification(Song song, PlayerState status) {
        if (song != null) {
            // status must not be null here, since equals is called on it.
            if (song.equals((Song) this.currentSong) && status.equals((PlayerState) this.currentStatus)) {
                return;
            }
            // A set actionsConfig takes precedence; otherwise NOTIFICATION_ACTIONS is read from
            // the PreferenceStore on every update.
            NotificationActionsConfig notificationActionsConfig = (NotificationActionsConfig) this.actionsConfig;
            if (notificationActionsConfig == null) {
                PreferenceStore observer = (PreferenceStore) this.settingsObserver;
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsObserver");
                    throw null;
                }
                notificationActionsConfig = (NotificationActionsConfig) observer.get(PreferenceStore.NOTIFICATION_ACTIONS).getData();
            }
            // The cache is written before rendering, so a repeat of this call is skipped even when
            // no PlayingNotification is set.
            this.currentSong = song;
            this.currentStatus = status;
            PlayingNotification notificationImpl = (PlayingNotification) this.playingNotification;
            if (notificationImpl != null) {
                notificationImpl.update(song, status, notificationActionsConfig);
                return;
            }
            return;
        }
        // A null song clears the cache; without persistent mode the notification is removed, with
        // it an empty notification is shown for the given status.
        this.currentSong = null;
        this.currentStatus = null;
        if (!this.persistent) {
            removeNotification();
            return;
        }
        NotificationActionsConfig notificationActionsConfig2 = (NotificationActionsConfig) this.actionsConfig;
        if (notificationActionsConfig2 == null) {
            PreferenceStore observer2 = (PreferenceStore) this.settingsObserver;
            if (observer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingsObserver");
                throw null;
            }
            notificationActionsConfig2 = (NotificationActionsConfig) observer2.get(PreferenceStore.NOTIFICATION_ACTIONS).getData();
        }
        PlayingNotification notificationImpl2 = (PlayingNotification) this.playingNotification;
        if (notificationImpl2 != null) {
            notificationImpl2.empty(status, notificationActionsConfig2);
        }
    }
}
