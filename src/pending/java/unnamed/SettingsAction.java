/*
 * One function object whose behaviour is chosen by actionId. The cases cover alpha-to-hex
 * formatting, reset dialogs for settings, boolean pass-through and negation, checks on nodes and
 * modifier parts, debug dialog actions, favorite-song database queries, and small conversions.
 * Every id from 0 to 28 has a case, and any other id returns the Long 450. Casting obj to the
 * wrong type for the chosen case throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import player.phonograph.App;
import player.phonograph.model.Song;
import player.phonograph.plus.R;

public final class SettingsAction implements am1 {
    public final int actionId;

    public SettingsAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.actionId) {
            case 0:
                // Scales the fraction by 255, turns it into an int through zp2.i0, formats it in
                // base 16, and uppercases the kx4.t0 result with Locale.ROOT so the letters do not
                // depend on the device locale.
                float f = (Float) obj;

                int alpha = zp2.i0(255.0f * f);

                RadixChecks.check(16);

                String ff = Integer.toString(alpha, 16);

                String upperCase = kx4.t0(2, ff).toUpperCase(Locale.ROOT);

                return upperCase;

            case 1:
                // Cases 1, 2, 5, 10 and 11 each open the reset dialog for one serialized setting,
                // titled by its string resource, and return lh5.a.
                final Context context = (Context) obj;

                UiHelpers3.showResetDialog(
                        context,
                        R.string.label_library_categories,
                        new SortRequest(HomeTabConfigSerializer.HOME_TAB_CONFIG)
                );

                return lh5.a;

            case 2:
                final Context CONTEXT = (Context) obj;

                UiHelpers3.showResetDialog(
                        CONTEXT,
                        R.string.pref_title_player_style,
                        new SortRequest(NowPlayingScreenStylePreferenceProvider.INSTANCE)
                );

                return lh5.a;

            case 3:
                final Context CONTEXT1 = (Context) obj;

                // Resets both song item click preferences in one dialog, each paired with its own
                // default value provider.
                UiHelpers3.showResetDialog(
                        CONTEXT1,
                        R.string.pref_title_click_behavior,
                        new ResultPair2(
                                new PreferenceKey2("song_item_click_extra_flag"),
                                new DefaultValueProvider3(16)
                        ),
                        new ResultPair2(
                                new PreferenceKey2("song_item_click_extra_mode"),
                                new DefaultValueProvider3(26)
                        )
                );

                return lh5.a;

            case 4:
                final Context CONTEXT2 = (Context) obj;

                // Resets all four external play request preferences together in one dialog.
                UiHelpers3.showResetDialog(
                        CONTEXT2,
                        R.string.pref_title_external_play_request,
                        new ResultPair2(
                                new PreferenceKey2("external_play_request_multiple_mode"),
                                new DefaultValueProvider(6)
                        ),
                        new ResultPair2(
                                new PreferenceKey2("external_play_request_single_mode"),
                                new DefaultValueProvider3(16)
                        ),
                        new ResultPair2(
                                new PreferenceKey2("external_play_request_show_prompt"),
                                new DefaultValueProvider2(4)
                        ),
                        new ResultPair2(
                                new PreferenceKey2("external_play_request_silence"),
                                new DefaultValueProvider2(4)
                        )
                );

                return lh5.a;

            case 5:
                final Context context3 = (Context) obj;

                UiHelpers3.showResetDialog(
                        context3,
                        R.string.image_source_config,
                        new SortRequest(ImageSourceConfigSerializer.INSTANCE)
                );

                return lh5.a;

            case 6:
                final Context context6 = (Context) obj;

                // Resets the last-added cutoff mode and duration together.
                UiHelpers3.showResetDialog(
                        context6,
                        R.string.pref_title_last_added_interval,
                        new ResultPair2(
                                new PreferenceKey2("last_added_cutoff_mode"),
                                new DefaultValueProvider(7)
                        ),
                        new ResultPair2(
                                new PreferenceKey2("last_added_cutoff_duration"),
                                new DefaultValueProvider(4)
                        )
                );

                return lh5.a;

            case 7:
                // Cases 7 and 9 return the boolean unchanged, and case 8 returns its negation. A
                // null input throws NullPointerException on unboxing.
                final Boolean of = (Boolean) obj;
                final boolean b = of;

                return b;

            case 8:
                final Boolean of1 = (Boolean) obj;
                return !of1;

            case 9:
                final Boolean boolean1 = (Boolean) obj;
                final boolean b1 = boolean1;

                return b1;

            case 10:
                final Context CONTEXT4 = (Context) obj;

                UiHelpers3.showResetDialog(
                        CONTEXT4,
                        R.string.pref_title_notification_actions,
                        new SortRequest(NotificationActionsSetting.INSTANCE)
                );

                return lh5.a;

            case 11:
                final Context CONTEXT11 = (Context) obj;

                UiHelpers3.showResetDialog(
                        CONTEXT11,
                        R.string.pref_title_check_for_updates_interval,
                        new SortRequest(CheckUpdateIntervalPreferenceProvider.INSTANCE)
                );

                return lh5.a;

            case 12:
                of0 node = (of0) obj;

                // Fails through StateErrors.fail only for a deactivated ComposableSlotFlag; every
                // other node passes.
                if (node instanceof ComposableSlotFlag) {
                    ComposableSlotFlag slot = (ComposableSlotFlag) node;

                    if (slot.deactivated) {
                        StateErrors.fail("Apply is called on deactivated node " + node);
                    }
                }

                return lh5.a;

            case 13:
                ModifierPart part = (ModifierPart) obj;

                // True for every modifier part except ComposedModifierPart instances.
                return !(part instanceof ComposedModifierPart);

            case 14:
                xl0 interceptor = (xl0) obj;

                // Returns the interceptor only when it is a bm0, otherwise null.
                bm0 dispatcher = interceptor instanceof bm0 ? (bm0) interceptor : null;

                return dispatcher;

            case 15:
                DialogInterface dialogInterface = (DialogInterface) obj;

                dialogInterface.getClass();

                // Throws a checked Exception with a fixed crash-test message even though h
                // declares none.
                throw throwUnchecked(new Exception("Crash Test!!! Crash Test!!! Crash Test!!! Crash Test!!! Crash Test!!! "));

            case 16:
                DialogInterface debugDialog = (DialogInterface) obj;

                debugDialog.getClass();

                DebugJob debugJob = new DebugJob(2, null, 3);

                uj3.e0(AppScope.INSTANCE, null, debugJob, 3);

                return lh5.a;

            case 17:
                DialogInterface crashDialog = (DialogInterface) obj;

                crashDialog.getClass();

                App app = App.instance;

                // Posts a test crash notification with a placeholder exception, using the
                // application context.
                QueueSongHelper.postCrashNotification(ModifierHelper.appContext(), "Debug", "Crash Notification Test!", new Exception("Test"), 16);

                return lh5.a;

            case 18:
                DialogInterface dialogInterface3 = (DialogInterface) obj;

                dialogInterface3.getClass();

                uj3.e0(z12.e(WidgetDefaults.palettePolicy), null, new SuspendTaskCoroutine(2, null), 3);
                return lh5.a;

            case 19:
                List list = (List) obj;

                // Expects an Integer at index 0 and a Float at index 1. Fewer elements throw
                // IndexOutOfBoundsException, and the whole list is also handed to the
                // LambdaDispatch.
                return new LazyDimension((Integer) list.get(0), (Float) list.get(1), new LambdaDispatch(26, list));

            case 20:
                DialogInterface dialog = (DialogInterface) obj;

                dialog.getClass();
                // Dismisses the dialog after the getClass null check.
                dialog.dismiss();
                return lh5.a;

            case 21:
                return ModifierHelper.convert(obj);

            case 22:
                TrackEntry trackEntry = (TrackEntry) obj;

                // Cases 22 and 23 return true for any input of the cast type, and case 24 always
                // returns false.
                return Boolean.TRUE;

            case 23:
                SessionState2 session2 = (SessionState2) obj;

                SessionConfig config = SessionDefaults.CONFIG;

                return Boolean.TRUE;

            case 25:
                Map.Entry entry = (Map.Entry) obj;

                Song s = (Song) entry.getKey();

                String r = (String) entry.getValue();

                // Formats a song-to-text entry. For example, title "A", data "/x.mp3" and value
                // "missing" give "> Song A(/x.mp3): missing".
                StringBuilder l = ComposerInsertion.concat("> Song ", s.title, "(", s.data, "): ");
                l.append(r);
                return l.toString();

            case 24:
                String v = (String) obj;

                EmptyFilter filter = EmptyFilter.INSTANCE;

                return Boolean.FALSE;

            case 28:
                lk4 e = (lk4) obj;

                NodeProperties.set(e, 0);

                return lh5.a;

            case 26:
                DbConnection connection = (DbConnection) obj;

                connection.getClass();

                // Deletes every favorite song row and returns the change count that
                // CoroutineResults.countChanges reads from the connection.
                DbStatement delete_statm = connection.prepare("DELETE FROM favorite_songs");

                // The finally block closes the statement even when step throws.
                try {
                    delete_statm.step();
                    return CoroutineResults.countChanges(connection);
                } finally {
                    delete_statm.close();
                }

            case 27:
                DbConnection con = (DbConnection) obj;

                con.getClass();

                // Reads all favorites, newest first, into FavoriteSongEntity objects in row order.
                DbStatement select_statm = con.prepare("SELECT * from favorite_songs order by DATE_ADDED DESC");

                try {
                    // Column indexes are resolved once by name before stepping, so a missing
                    // column throws before any row is read.
                    int _id = ComposeHelpers.getColumnIndexOrThrow(select_statm, "_id");
                    int path = ComposeHelpers.getColumnIndexOrThrow(select_statm, "path");
                    int title = ComposeHelpers.getColumnIndexOrThrow(select_statm, "title");
                    int date_added = ComposeHelpers.getColumnIndexOrThrow(select_statm, "date_added");

                    ArrayList tItems = new ArrayList();

                    while (select_statm.step()) {
                        long id = select_statm.getLong(_id);
                        String path2 = select_statm.getText(path);
                        String title2 = select_statm.getText(title);
                        long date_added2 = select_statm.getLong(date_added);

                        FavoriteSongEntity favorite = new FavoriteSongEntity(id, path2, title2, date_added2);

                        tItems.add(favorite);

                    }

                    return tItems;

                } finally {
                    // The statement closes whether the loop finishes or throws.
                    select_statm.close();
                }
        }

        // Reached only by ids with no case, that is, outside 0 to 28.
        return 450L;

    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
