/*
 * Receives widget broadcasts and turns them into a redraw of one named playback widget. The update
 * action goes straight to dispatchUpdate. The connect action first sets the named widget's
 * useLauncherIntent flag and then dispatches the same update. dispatchUpdate finds the widget
 * through AppWidgets from the name extra. It then passes that widget the target ids, the playing
 * flag and the current song obtained through PlaybackWidget.getKoinDependency().
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import player.phonograph.ui.appwidgets.AppWidgetBig;
import player.phonograph.ui.appwidgets.AppWidgetCard;
import player.phonograph.ui.appwidgets.AppWidgetClassic;
import player.phonograph.ui.appwidgets.AppWidgetSmall;
import player.phonograph.ui.appwidgets.AppWidgets;

public final class AppWidgetUpdateReceiver extends BroadcastReceiver {
    public static AppWidgetUpdateReceiver instance;
    public static final Object lock = new Object();
    /**
     * Maps each of the four widget name strings to the widget class it stands for.
     */
    public static final Map widgetClasses = MapsKt.mapOf(new Pair("app_widget_classic", AppWidgetClassic.class), new Pair("app_widget_small", AppWidgetSmall.class), new Pair("app_widget_big", AppWidgetBig.class), new Pair("app_widget_card", AppWidgetCard.class));

    /**
     * A missing or unknown widget name ends here silently. The ids extra may be absent and then
     * reaches performUpdate as null, and the playing flag falls back to false (not playing).
     */
    public static void dispatchUpdate(Context context, Intent intent) {
        PlaybackWidget widgetByName = AppWidgets.getWidgetByName(intent.getStringExtra("player.phonograph.plus.app_widget_name"));
        if (widgetByName == null) {
            return;
        }
        int[] intArrayExtra = intent.getIntArrayExtra("appWidgetIds");
        widgetByName.performUpdate(context, intArrayExtra, intent.getBooleanExtra("player.phonograph.plus.app_widget_is_playing", false), PlaybackWidget.getKoinDependency().currentSong());
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These calls throw NullPointerException at once if the system passes a null context or
        // intent.
        context.getClass();
        intent.getClass();
        String action = intent.getAction();
        if (action != null) {
            // The hash is only a fast first filter, and equals confirms the exact action string.
            // Any other action, or a null action, is ignored.
            int iHashCode = action.hashCode();
            if (iHashCode != -1159627503) {
                if (iHashCode == -484079198 && action.equals("player.phonograph.plus.update_widgets")) {
                    dispatchUpdate(context, intent);
                    return;
                }
                return;
            }
            if (action.equals("player.phonograph.plus.connect_widgets")) {
                // The name is looked up here as well as in dispatchUpdate, so the flag is set on
                // the same widget that is then updated. An unknown name skips both steps.
                PlaybackWidget widgetByName = AppWidgets.getWidgetByName(intent.getStringExtra("player.phonograph.plus.app_widget_name"));
                if (widgetByName != null) {
                    widgetByName.useLauncherIntent = true;
                    dispatchUpdate(context, intent);
                }
            }
        }
    }
}
