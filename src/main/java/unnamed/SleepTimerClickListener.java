/*
 * Handles the two buttons of the sleep timer dialog: kind 0 schedules an alarm that sends the
 * music service a quit action after the chosen number of minutes, and any other kind cancels the
 * timer that is pending. Both paths need the connected service as their context; without it they
 * show a "service disconnected" dialog and touch nothing else. Setting and cancelling share the
 * static fields of SleepTimerClock (pendingIntent, deadline, finishLastSong) and change them only
 * while holding the lock on SleepTimerClock.INSTANCE. Any existing timer is cancelled before a new
 * one is stored. On failure a crash dialog and a "failed" toast replace the success toast.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import player.phonograph.plus.R;
import player.phonograph.service.MusicService;

public final class SleepTimerClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 sets a timer, and every other value cancels it.
     */
    public final int kind;
    public final SleepTimerDialog fragment;

    public SleepTimerClickListener(SleepTimerDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        SleepTimerDialog fragment = this.fragment;
        switch (kind) {
            case 0: {
                Context musicContext = MusicPlayerRemote.service;
                if (musicContext == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setMessage(R.string.tips_service_disconnected);
                    Dialog disconnectedDialog = builder.create();
                    disconnectedDialog.setOnShowListener(new DialogShowListener(0));
                    disconnectedDialog.show();
                } else {
                    // The dialog's slider value, read as whole minutes and used below to compute
                    // the deadline.
                    long minutes = fragment.sleepProgress;
                    // Chooses the quit action the alarm will fire: when true the service gets a
                    // pending quit, so the current song can finish; when false it quits at once.
                    boolean finishSong = (Boolean) new PreferenceStore(musicContext).get(new ResultPair2(new PreferenceKey2("sleep_timer_finish_song"), new BooleanDefault(4))).getData();
                    SleepTimerClock widgetHelper = SleepTimerClock.INSTANCE;
                    try {
                        AlarmManager alarmManager = (AlarmManager) musicContext.getSystemService("alarm");
                        synchronized (widgetHelper) {
                            // drop any previously scheduled timer before setting the new one
                            PendingIntent pendingIntent = SleepTimerClock.pendingIntent;
                            if (pendingIntent != null) {
                                alarmManager.cancel(pendingIntent);
                                pendingIntent.cancel();
                                // The old timer was armed in finish-song mode, so the service is
                                // also told to drop its pending quit. Otherwise that quit could
                                // still fire after the timer has been replaced.
                                if (SleepTimerClock.finishLastSong) {
                                    Intent intent = new Intent(musicContext.getApplicationContext(), MusicService.class);
                                    intent.setAction("player.phonograph.plus.cancel_pending_quit");
                                    musicContext.startService(intent);
                                }
                            }
                            SleepTimerClock.finishLastSong = finishSong;
                            // The deadline is in the elapsed-realtime clock, which counts time
                            // since boot. For example, 30 minutes adds 1,800,000 ms to the current
                            // elapsedRealtime().
                            SleepTimerClock.deadline = 60000L * minutes + SystemClock.elapsedRealtime();
                            Context applicationContext = musicContext.getApplicationContext();
                            Context appContext = musicContext.getApplicationContext();
                            Intent intent = new Intent(appContext.getApplicationContext(), MusicService.class);
                            intent.setAction(finishSong ? "player.phonograph.plus.stop_and_quit_pending" : "player.phonograph.plus.stop_and_quit_now");
                            // Request code 0 with FLAG_CANCEL_CURRENT replaces any matching intent
                            // still registered. The new intent is kept in SleepTimerClock so a
                            // later cancel can pass the same object to AlarmManager.cancel.
                            PendingIntent newPendingIntent = SleepTimerClock.pendingIntent = PendingIntent.getService(applicationContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // Type 2 is ELAPSED_REALTIME_WAKEUP, which uses the same clock as the
                            // deadline and wakes the device when the timer runs out.
                            alarmManager.set(2, SleepTimerClock.deadline, newPendingIntent);
                        }
                    } catch (Exception exception) {
                        QueueSongHelper.showCrashDialog(musicContext, "SleepTimer", "Failed to set sleep timer", exception);
                        Toast.makeText(musicContext, fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        // Returns early so the "timer set" toast does not follow the failure
                        // toast.
                        return;
                    }
                    Toast.makeText(musicContext, fragment.getString(R.string.msg_sleep_timer_set, Long.valueOf(minutes)), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Cancel branch: it does real work only when a timer is stored. With none pending, it
            // still shows the "canceled" toast.
            default: {
                Context musicContext = MusicPlayerRemote.service;
                if (musicContext == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setMessage(R.string.tips_service_disconnected);
                    Dialog disconnectedDialog = builder.create();
                    disconnectedDialog.setOnShowListener(new DialogShowListener(0));
                    disconnectedDialog.show();
                } else {
                    SleepTimerClock widgetHelper = SleepTimerClock.INSTANCE;
                    try {
                        AlarmManager alarmManager = (AlarmManager) musicContext.getSystemService("alarm");
                        synchronized (widgetHelper) {
                            PendingIntent pendingIntent = SleepTimerClock.pendingIntent;
                            if (pendingIntent != null) {
                                alarmManager.cancel(pendingIntent);
                                pendingIntent.cancel();
                                if (SleepTimerClock.finishLastSong) {
                                    Intent intent = new Intent(musicContext.getApplicationContext(), MusicService.class);
                                    intent.setAction("player.phonograph.plus.cancel_pending_quit");
                                    musicContext.startService(intent);
                                }
                                // Clearing the intent and setting deadline to -1 marks that no
                                // timer is pending, so the next set skips the cancel step.
                                SleepTimerClock.pendingIntent = null;
                                SleepTimerClock.deadline = -1L;
                            }
                        }
                    } catch (Exception exception) {
                        QueueSongHelper.showCrashDialog(musicContext, "SleepTimer", musicContext.getString(R.string.failed), exception);
                        Toast.makeText(musicContext, fragment.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                        // Unlike the set branch, this branch dismisses the dialog itself on both
                        // the failure path and the success path.
                        dialog.dismiss();
                        return;
                    }
                    Toast.makeText(musicContext, fragment.getString(R.string.msg_sleep_timer_canceled), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
