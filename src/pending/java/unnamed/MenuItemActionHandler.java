/*
 * Menu click handler whose actionId picks one of three actions on host's context. Action 0 asks
 * for confirmation before clearing all preferences, action 1 shows a clean dialog with OK and
 * cancel, and any other id opens the playlist-creation activity with the current songs. Every
 * branch reports the click as handled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.CrashActivity;
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;

public final class MenuItemActionHandler implements Function1 {

    @Override
    public final Object invoke(Object event) {
        // actionId is fixed at construction; ids other than 0 and 1 take the playlist branch.
        switch (actionId) {
            case 0: {
                int it = CrashActivity.stableFlags;

                MenuItem item = (MenuItem) event;
                item.getClass();
                Context context = (Context) host.context;
                // The serializer gets the same builder, and the positive button's action wraps it,
                // so the clear only runs when that button is pressed.
                SwitchableHolder builder = new SwitchableHolder(context);
                SettingsSerializer serializer = new SettingsSerializer(context, builder);
                CharSequence title = context.getText(R.string.action_clear_all_preference);
                AlertParams params = (AlertParams) builder.params;
                params.title = title;
                params.message = context.getText(R.string.warning_clear_all_preference_msg);
                // Cancel gets a ClickAdapter with no action.
                builder.setNegativeButton(context.getText(android.R.string.cancel), new ClickAdapter(1, null));
                DispatchLambda2 action = new DispatchLambda2(27, serializer);
                builder.setPositiveButton(context.getText(R.string.action_clear_all_preference), new ClickAdapter(0, action));
                params.cancelable = true;
                AlertDialogWrapper dialog = builder.create();
                dialog.show();
                // -1 is DialogInterface.BUTTON_POSITIVE; the button is looked up after show, and
                // the null check covers a dialog without it.
                TextView button = dialog.getButton(-1);
                if (button != null) {
                    button.setTextColor(Color.parseColor("#D50000"));
                }

                return Boolean.TRUE;
            }
            case 1: {
                MenuItem item = (MenuItem) event;
                item.getClass();
                Context context = (Context) host.context;
                CoDialog builder = new CoDialog(context);
                builder.setTitleRes(R.string.action_clean);
                builder.applyDefaults();
                builder.setPositiveButton(context.getString(android.R.string.ok), new SettingsClickListener(3));
                builder.setNegativeButton(context.getString(android.R.string.cancel), new SettingsClickListener(4));
                Dialog dialog = builder.create();
                // The show listener is attached before show so it runs on first display.
                dialog.setOnShowListener(new DialogShowListener(0));
                dialog.show();
                break;
            }
            default: {
                MenuItem item = (MenuItem) event;
                item.getClass();
                Context context = (Context) host.context;
                PlaybackPrefs prefs = PlaybackPrefs.INSTANCE;
                List songs = PlaybackPrefs.currentSongs();
                context.getClass();
                songs.getClass();
                Intent intent = new Intent(context, CreatePlaylistDialogActivity.class);
                intent.putExtra("user_action", 31);
                // The songs are copied into an ArrayList, which is Serializable and so can travel
                // as an intent extra.
                intent.putExtra("songs", new ArrayList(songs));
                context.startActivity(intent);
                break;
            }
        }

        // Reached after cases 1 and default; case 0 returns the same value itself.
        return Boolean.TRUE;
    }

    public MenuItemActionHandler(int actionId, ContextHolder host) {
        this.actionId = actionId;
        this.host = host;
    }

    public final ContextHolder host;

    public final int actionId;

}
