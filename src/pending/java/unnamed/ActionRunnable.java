/*
 * Bundles many small deferred actions into one Runnable. In run, kind selects the action, and
 * target and payload are cast to the types that action expects, so a mismatch between kind and
 * arguments ends in ClassCastException. The actions include applying night mode from a preference,
 * running a task and then scheduling the next one on an executor adapter, showing scan and
 * playback toasts, telling queue observers about a repeat-mode change, and attaching lifecycle
 * observers. The second constructor always builds kind 5, which copies a view's on-screen bounds
 * into a Rect.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import player.phonograph.App;
import player.phonograph.model.Song;
import player.phonograph.model.service.QueueObserver;
import player.phonograph.plus.R;
import player.phonograph.service.MusicService;
import player.phonograph.ui.modules.search.SearchActivity;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ActionRunnable(TransitionHelper transitionHelper, View view, Rect rect) {
        this.kind = 5;
        this.target = view;
        this.payload = rect;
    }

    @Override
    public final void run() {
        int mode;
        // Loop index shared by cases 6 and 13; it starts at zero for whichever case runs.
        int i = 0;
        switch (kind) {
            case 0:
                ComposableFunctions.applyResponses((ResponseTarget) target, (LongSparseArray) payload);
                return;

            case 1: {
                // Maps the preference to a mode: TRUE gives 2, FALSE gives 1 and null gives -1. A
                // non-null value that matches neither goes to Branches.noMatch and returns before
                // anything is applied or stored.
                Boolean optedIn = (Boolean) target;
                Configuration newConfig = (Configuration) payload;
                App app = App.instance;
                // a null preference follows the system setting
                if (ArrayUtils.areEqual(optedIn, Boolean.TRUE)) {
                    mode = 2;
                } else if (ArrayUtils.areEqual(optedIn, Boolean.FALSE)) {
                    mode = 1;
                } else {
                    if (optedIn != null) {
                        Branches.noMatch();
                        return;
                    }
                    mode = -1;
                }
                // The mode is applied first, and only then is the new configuration saved in
                // Settings2.configuration.
                io.setNightMode(mode);
                Settings2.configuration = newConfig;
                return;
            }
            case 2: {
                ExecutorAdapter asyncTaskRunnable = (ExecutorAdapter) target;
                Runnable hRunnable = (Runnable) payload;
                // The finally block calls scheduleNext even when the task throws, so one failing
                // task still lets the adapter move on.
                try {
                    hRunnable.run();
                    return;
                } finally {
                    asyncTaskRunnable.scheduleNext();
                }
            }
            case 3:
                ((AppBarRef) target).update(DrawableWrappers.wrap((Drawable) payload));
                return;
            case 4: {
                // Registers a LifecycleCallbackObserver of kind 0 on the owner's lifecycle, tying
                // the back-navigation callback to that owner.
                BaseComponentActivity owner = (androidx.fragment.app.v) target;
                OnBackNavigationHandler callback = (OnBackNavigationHandler) payload;
                owner.getLifecycle().addObserver(new LifecycleCallbackObserver(0, callback, owner));
                return;
            }
            case 5: {
                View view = (View) target;
                Rect rect = (Rect) payload;
                TransitionHelper.getBoundsOnScreen(rect, view);
                return;
            }
            case 6: {
                androidx.fragment.app.g effects = (androidx.fragment.app.g) target;
                ViewGroup viewGroup = (ViewGroup) payload;
                // Walks the entries by the size read at the start. An entry is skipped when
                // operation.c.getView() returns null; otherwise that view and the container are
                // passed to operation.a.a.
                ArrayList arrayList = effects.c;
                int size = arrayList.size();
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    androidx.fragment.app.i0 operation = ((EffectEntry) obj).operation;
                    View view2 = operation.c.getView();
                    if (view2 != null) {
                        operation.a.a(view2, viewGroup);
                    }
                }
                return;
            }
            case 7:
                ((ItemReceiver) target).receive((ReceivedItem) payload);
                return;

            case 8: {
                ScanResult scanResult = (ScanResult) target;
                MediaScannerHelper mediaScannerHelper = (MediaScannerHelper) payload;
                int size2 = scanResult.failures.size();
                int i2 = scanResult.scannedCount;
                Context context = mediaScannerHelper.context;
                // Failures win: with 2 failures only the error message is shown, formatted with 2.
                // With none, the scanned count fills both format arguments, so 5 files gives 5 and
                // 5. Duration 0 is a short toast.
                if (size2 > 0) {
                    Toast.makeText(context, String.format(mediaScannerHelper.scanErrorMessage, Arrays.copyOf(new Object[]{Integer.valueOf(size2)}, 1)), 0).show();
                    return;
                } else {
                    Toast.makeText(context, String.format(mediaScannerHelper.scannedFilesMessage, Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i2)}, 2)), 0).show();
                    return;
                }
            }
            case 9: {
                ((ResultSink) target).complete((RequestKey) payload, Unit.INSTANCE);
                return;
            }
            case 10: {
                ((Function1) target).invoke(((ValueBox) payload).value);
                return;
            }
            case 11: {
                PlaybackSession playbackSession = (PlaybackSession) target;
                Song mSong = (Song) payload;
                boolean fileExists = false;
                // A SecurityException leaves fileExists false, so the toast then shows the deleted
                // state.
                try {
                    String str = mSong.data;
                    fileExists = new File(str).exists();
                } catch (SecurityException ignored) {
                }

                MusicService holder = (MusicService) playbackSession.service;
                holder.getClass();
                Context context = (MusicService) playbackSession.service;
                context.getClass();
                Resources resources = context.getResources();

                String msg = mSong.data;
                msg.getClass();
                // a missing file was deleted; an existing one could not be read
                Toast.makeText(holder, AppUtils.formatPath(resources, msg) + " (" + resources.getString(!fileExists ? R.string.state_deleted : R.string.err_permissions_denied) + ")", 0).show();
                return;
            }
            case 12: {
                PlaybackSession playbackSession = (PlaybackSession) target;
                String str = (String) payload;
                MusicService holder = (MusicService) playbackSession.service;
                holder.getClass();
                Toast.makeText(holder, str, 0).show();
                return;
            }
            case 13:
                ApplicationSetup playbackQueueSetup = (ApplicationSetup) target;
                RepeatMode mRepeatMode = (RepeatMode) payload;
                // A null payload falls back to the repeat mode already held in the state, so
                // observers hear the current mode again.
                if (mRepeatMode == null) {
                    mRepeatMode = playbackQueueSetup.state.repeatMode;
                }
                // Observers are notified while the list's monitor is held, so other code that
                // locks the list can't change it mid-loop.
                synchronized (playbackQueueSetup.observers) {
                    ArrayList arrayList2 = playbackQueueSetup.observers;
                    int size3 = arrayList2.size();
                    while (i < size3) {
                        Object obj2 = arrayList2.get(i);
                        i++;
                        ((QueueObserver) obj2).onRepeatModeChanged(mRepeatMode);
                    }
                }
                // The state is persisted only after every observer has been notified.
                playbackQueueSetup.state.persist(playbackQueueSetup.owner);
                return;
            case 14:
                ((FontListener) target).onFontRetrieved((Typeface) payload);
                return;
            case 15: {
                SearchView searchView = (SearchView) target;
                SearchActivity searchActivity = (SearchActivity) payload;
                int i3 = SearchActivity.STABILITY;
                // The activity itself receives query text changes.
                searchView.setOnQueryTextListener(searchActivity);
                return;
            }
            case 16: {
                // Same as case 2, but the task is in target and the adapter in payload.
                Runnable lambdaRunnable = (Runnable) target;
                ExecutorAdapter asyncTaskRunnable2 = (ExecutorAdapter) payload;
                try {
                    lambdaRunnable.run();
                    return;
                } finally {
                    asyncTaskRunnable2.scheduleNext();
                }
            }
            default: {
                LifecycleBinding lambdaThread = (LifecycleBinding) target;
                LifecycleHandle asyncTaskRunnable3 = (LifecycleHandle) payload;
                // Any kind above 16 lands here. The lifecycle is stored and this binding added as
                // its observer only while the binding is not released; otherwise nothing happens.
                if (!lambdaThread.released) {
                    lambdaThread.lifecycle = asyncTaskRunnable3;
                    asyncTaskRunnable3.addObserver(lambdaThread);
                    return;
                }
                return;
            }
        }
    }
}
