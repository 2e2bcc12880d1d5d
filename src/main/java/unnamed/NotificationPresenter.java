/*
 * Builds and posts the playback notification for the music service through
 * PlaybackNotificationManager. setupNotification fills a builder with the texts, the ongoing flag,
 * a default large icon, the configured actions and a MediaStyle bound to the media session. empty
 * and update each get a builder from the manager, run setupNotification, then post the result.
 * Below API 30, update also reuses the cached cover and color when the song is unchanged, and
 * starts a cover load when the song differs. The load's Disposable is kept in holder.tag so the
 * next update can dispose it.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import coil.request.Disposable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import player.phonograph.model.Song;
import player.phonograph.model.notification.NotificationAction;
import player.phonograph.model.notification.NotificationActionsConfig;
import player.phonograph.plus.R;
import player.phonograph.service.MusicService;
import player.phonograph.service.PlayerState;

public final class NotificationPresenter implements PlayingNotification {

    public final PlaybackNotificationManager holder;
    /**
     * Song the cached cover and color belong to; update compares it by equality with the incoming
     * song.
     */
    public Song currentSong;

    /**
     * Passed to setColor by update whenever it is not 0; it starts at -1.
     */
    public int progress;
    public Bitmap cover;

    public NotificationPresenter(PlaybackNotificationManager holder) {
        this.holder = holder;
        this.progress = -1;
    }

    public final void setupNotification(
        NotificationCompat.Builder builder,
        String title,
        String subtitle,
        String extra,
        NotificationActionsConfig config,
        PlayerState playbackState
    ) {
        builder.setContentTitle(title);
        builder.setContentText(subtitle);
        builder.setSubText(extra);
        builder.setOngoing(playbackState.isPlaying);
        MusicService service = (MusicService) holder.service;
        // Default icon taken from the cover loader's lazily decoded bitmap; below API 30 update
        // may replace it with the cached cover.
        builder.setLargeIcon((Bitmap) service.getCoverLoader().lazyDecoder.getValue());

        // mActions is the builder's own action list, so clearing it first makes the actions added
        // below replace any already present instead of adding to them.
        ArrayList qList = builder.mActions;
        qList.clear();

        // set actions
        int inner = CollectionsKt.collectionSizeOrDefault(config.getActions(), 10);
        ArrayList q = new ArrayList<>(inner);
        for (NotificationActionsConfig.Item i : (Iterable<NotificationActionsConfig.Item>) config.getActions()) {
            NotificationAction action = i.getNotificationAction();
            NotificationCompat.Action compat;
            if (action != null) {
                int res = NotificationAction.iconOf(action, playbackState.isPlaying);
                String desc = NotificationAction.actionLabel(((MusicService) holder.service).getResources(), action);
                PendingIntent intent = holder.servicePendingIntent(action.intentAction);
                compat = new NotificationCompat.Action(res, desc, intent);
            } else {
                compat = new NotificationCompat.Action(
                    R.drawable.ic_notification,
                    null,
                    null
                );
            }
            q.add(compat);
        }

        // index of each action shown in the compact view, -1 for the others
        int inner2 = CollectionsKt.collectionSizeOrDefault(config.getActions(), 10);
        ArrayList<Integer> builder2 = new ArrayList<>(inner2);
        int index = 0;
        for (Object o : (Iterable) config.getActions()) {
            int next = index + 1;
            // index turns negative only after int overflow, which this check reports instead of
            // adding bad indices.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            builder2.add(((NotificationActionsConfig.Item) o).getDisplayInCompat() ? index : -1);
            index = next;
        }
        ArrayList<Integer> destination = new ArrayList<>();

        // Keeps the non-negative entries in config order; for example, compact flags true, false,
        // true give [0,-1,2] and then [0,2].
        for (Object o : builder2) {
            int i = (Integer) o;
            if (i >= 0) {
                destination.add(i);
            }
        }

        int[] compactActions = CollectionsKt.toIntArray(destination);
        // Every action built above is non-null, so each one is appended in config order and the
        // compact indices point at the right entries.
        for (Object o : q) {
            NotificationCompat.Action action = (NotificationCompat.Action) o;
            if (action != null) {
                qList.add(action);
            }
        }

        MediaStyle m = new MediaStyle();
        // The session token ties this notification's media controls to the service's media
        // session.
        m.setMediaSession(((MusicService) holder.service).sessionHolder.mediaSession.getSessionToken());

        m.setShowActionsInCompactView(Arrays.copyOf(compactActions, compactActions.length)); // set compact action indices
        builder.setStyle(m);
    }

    @Override
    public final void empty(PlayerState state, NotificationActionsConfig actionsConfig) {
        // Shows the empty-queue message as the title, with no subtitle or subtext.
        NotificationCompat.Builder builder = PlaybackNotificationManager._access$notificationBuilder(holder, (MusicService) holder.service);
        setupNotification(
            builder,
            ((MusicService) holder.service).getString(R.string.msg_empty),
            null,
            null,
            actionsConfig,
            state
        );
        PlaybackNotificationManager._access$postNotification(holder, builder.build());
    }

    @Override
    public final void update(Song song, PlayerState state, NotificationActionsConfig actionsConfig) {
        NotificationCompat.Builder builder = PlaybackNotificationManager._access$notificationBuilder(holder, (MusicService) holder.service);
        setupNotification(builder, song.title, song.artistName, song.albumName, actionsConfig, state);

        // Below API 30, the cached cover replaces the default icon only when the song matches
        // currentSong and a cover has been cached.
        if (Build.VERSION.SDK_INT < 30) {
            if (Intrinsics.areEqual(currentSong, song) && cover != null) {
                builder.setLargeIcon(cover);
                // The color is applied only while the holder is running and a color was extracted.
                if (holder.active && progress != 0) {
                    builder.setColor(progress);
                }
            }
        }

        PlaybackNotificationManager._access$postNotification(holder, builder.build());
        // The notification is posted before the previous cover load is disposed; this disposal
        // runs on every API level whenever holder.tag holds a Disposable.
        Disposable d = (Disposable) holder.tag;
        if (d != null) {
            d.dispose();
        }

        if (Build.VERSION.SDK_INT < 30) {
            if (!Intrinsics.areEqual(currentSong, song)) {
                // A new load starts only for a changed song. Its callback receives this presenter,
                // the builder, the holder and the song, and the returned Disposable is stored for
                // the next update to dispose.
                holder.tag = ((MusicService) holder.service).getCoverLoader().load(song, new CoverLoadCallback(this, builder, holder, song, 6));
            }
        }
    }
}
