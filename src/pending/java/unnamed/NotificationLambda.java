/*
 * Holds eight captured values and a variant number, and runs one of two callbacks on invoke.
 * Variant 0 takes a composer and a change mask, then renders playback options from two boolean
 * states, two actions, two int states and two setters. Any other variant takes a cover bitmap and
 * a color, draws them into two RemoteViews, posts the notification again and records what it
 * shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.widget.RemoteViews;

import player.phonograph.model.Song;
import player.phonograph.model.notification.NotificationActionsConfig;

public final class NotificationLambda implements Function2 {
    /**
     * Chooses the branch in invoke: only 0 is special, and every other value takes the
     * notification branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * In the notification branch this is the Song being shown; in variant 0 it is the second
     * IntParcelable.
     */
    public final Parcelable parcelable;

    public NotificationLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Parcelable parcelable, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.parcelable = parcelable;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                NoArgAction action = (NoArgAction) this.first;
                NoArgAction action2 = (NoArgAction) this.second;
                Function1 callback = (Function1) this.third;
                Function1 callback2 = (Function1) this.fourth;
                ReadableState state = (ObservableState) this.fifth;
                ReadableState state2 = (ObservableState) this.sixth;
                IntParcelable intState = (IntParcelable) this.seventh;
                IntParcelable intState2 = (IntParcelable) this.parcelable;
                UiComposer composer = (UiComposer) value1;
                int intValue = (Integer) value2;
                // shouldRun gets the low bit of the mask and whether its two low bits differ from
                // 2; when it declines, only skipGroup runs.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    InfoSplitterKt.renderPlaybackOptions((Boolean) state.getValue(), action, (Boolean) state2.getValue(), action2, intState.intValue(), callback, intState2.intValue(), callback2, ModifierHelper.padding(ModifierBuilder.INSTANCE, 0.0f, 8.0f, 1), composer, 100663296);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default:
                NotificationCoverState coverState = (NotificationCoverState) this.first;
                RemoteViews remoteViews = (RemoteViews) this.second;
                NotificationStyle style = (NotificationStyle) this.third;
                NotificationActionsConfig notificationActionsConfig = (NotificationActionsConfig) this.fourth;
                RemoteViews remoteViews2 = (RemoteViews) this.fifth;
                PlaybackNotificationManager playbackNotificationManager = (PlaybackNotificationManager) this.sixth;
                NotificationBuilder builder = (NotificationBuilder) this.seventh;
                Song song = (Song) this.parcelable;
                Bitmap bitmap = (Bitmap) value1;
                int intValue = (Integer) value2;
                // A null bitmap changes nothing: no view is touched, nothing is posted, and the
                // cover state keeps its previous song.
                if (bitmap != null) {
                    // Both views get the same bitmap, color, style and actions config; only the
                    // last flag differs, true for the first view and false for the second.
                    coverState.applyCover(remoteViews, bitmap, intValue, style, notificationActionsConfig, true);
                    coverState.applyCover(remoteViews2, bitmap, intValue, style, notificationActionsConfig, false);
                    // The notification is rebuilt and posted only after both views are updated,
                    // and the cover fields are written after that.
                    PlaybackNotificationManager._access$postNotification(playbackNotificationManager, builder.build());
                    coverState.song = song;
                    coverState.bitmap = bitmap;
                    coverState.color = intValue;
                }
                return unit;
        }
    }
}
