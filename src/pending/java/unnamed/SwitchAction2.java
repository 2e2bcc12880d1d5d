/*
 * Holds up to four untyped values plus an integer kind, and on invoke casts those values to the
 * types that kind expects and runs one short action. Every branch ends by returning
 * UnitValue.INSTANCE. The actions include forwarding to a runner, setting up a transition
 * controller, deleting songs with their lyric files, restarting a seek animation, updating
 * observable state around callbacks, and launching a save coroutine. The kind and the slot order
 * must match the branch, because a mismatch fails with a ClassCastException when the branch casts
 * its values.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;
import player.phonograph.model.Song;
import player.phonograph.model.metadata.ConventionalMusicMetadataKey;
import player.phonograph.model.metadata.InteractiveAction;
import player.phonograph.plus.R;

public final class SwitchAction2 implements NoArgAction {

    /**
     * Selects the branch in invoke; values 0 to 6 have their own cases and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * The four slots carry different types for each kind, so their meaning is defined only by the
     * casts in the matching case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchAction2(
            Object first,
            Object second,
            Object third,
            Object fourth,
            int kind
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {

        // The same singleton is returned on every path, so callers get no result from the action
        // itself.
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                OperationRunner runner = (OperationRunner) this.first;
                NoArgAction initializer = (NoArgAction) this.second;
                OperationConfig config = (OperationConfig) this.third;
                Callback continuation = (Callback) this.fourth;
                // The initializer, config and continuation are passed through unchanged, so all
                // the work happens inside the runner.
                runner.run(initializer, config, continuation);

                return unit;
            }

            case 1: {
                androidx.fragment.app.g effect = (androidx.fragment.app.g) this.first;
                ViewGroup container = (ViewGroup) this.second;
                CacheState cancelHolder = (CacheState) this.fourth;
                Object transition = this.third;
                if (androidx.fragment.app.a0.M(2)) {
                    Log.v("FragmentManager", "Attempting to create TransitionSeekController");
                }
                effect.q = effect.f.i(container, transition);
                if (effect.q == null) {
                    if (androidx.fragment.app.a0.M(2)) {
                        Log.v("FragmentManager", "TransitionSeekController was not created.");
                    }
                    effect.r = true;
                } else {
                    // The callback is published through the shared holder only when a controller
                    // exists, so the holder stays untouched on the null path.
                    cancelHolder.value = new TransitionCallback(effect, transition, container);

                    if (androidx.fragment.app.a0.M(2)) {
                        androidx.fragment.app.i0 operation2 = effect.d;
                        androidx.fragment.app.i0 operation3 = effect.e;
                        Log.v("FragmentManager",
                                "Started executing operations from " + operation2 + " to " +
                                operation3);
                    }
                }
                return unit;

            }

            case 2: {

                NoArgAction runnable = (NoArgAction) this.second;
                Context context = (Context) this.first;
                List list = (List) this.third;
                ObservableState deleteLrcState = (ObservableState) this.fourth;

                // The supplied action runs before any file or MediaStore deletion starts.
                runnable.invoke();

                if ((boolean) deleteLrcState.getValue()) {
                    // Lyric cleanup runs only when the observable flag is true; every song is
                    // checked for sibling .lrc and .txt files that share its path up to the dot.
                    for (Object o : list) {
                        Song song = (Song) o;

                        String file = QueueSongHelper.substringBeforeDot(new File(song.data).getAbsolutePath());
                        File lrc = new File(file.concat(".lrc"));
                        // Paths that do not exist are replaced with null, and the null entries are
                        // then dropped by filterNotNull, so only existing files are deleted.
                        if (!lrc.exists()) {
                            lrc = null;
                        }
                        File txt = new File(file.concat(".txt"));
                        if (!txt.exists()) {
                            txt = null;
                        }
                        List<File> lyricFiles = CollectionUtils2.filterNotNull(new File[]{lrc, txt});
                        // The failure list is rebuilt for each song, so failures produce one toast
                        // per song rather than one combined toast.
                        ArrayList failedNames = new ArrayList();

                        for (File file2 : (List<File>) lyricFiles) {
                            if (!file2.delete()) {
                                failedNames.add(file2.getName());
                            }
                        }

                        if (!failedNames.isEmpty()) { // Toast for deleting lyric
                            Looper looper = Looper.myLooper();
                            String str = "";
                            String str2 = ",";
                            // a thread without a looper shows the toast on the main looper
                            if (looper == null) {
                                String string = context.getString(R.string.err_failed_to_delete);

                                for (Object obj : failedNames) {
                                    String str3 = (String) obj;
                                    // Each failed file name is folded into str together with the
                                    // comma separator, and the resulting text is appended after
                                    // the localized error prefix.
                                    str = MaterialPalette.concat3(str, str2, str3);
                                }
                                final String message = string + str;
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, 0).show());
                            } else {
                                String string = context.getString(R.string.err_failed_to_delete);
                                for (Object obj : failedNames) {
                                    String str3 = (String) obj;
                                    str = MaterialPalette.concat3(str, str2, str3);
                                }
                                Toast.makeText(context, string + str, 0).show();
                            }
                        }
                    }

                }

                // The size is taken before any deletion so the result message can compare
                // attempted and successful counts.
                int size = list.size();
                context.getClass();
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    Song song = (Song) obj;
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentUriHolder getMediaStoreExternalContentUri = MediastoreUrisKt.externalContentUriHolder;
                    Uri contentUri = MediaStore.Audio.Media.getContentUri("external");
                    // Rows are matched by exact file path in the _data column, and a delete count
                    // of zero or less marks the song as failed.
                    int delete = contentResolver.delete(contentUri, "_data = ?", new String[]{song.data});
                    if (delete <= 0) {
                        arrayList.add(obj);
                    }
                }

                // For example, with 5 songs and 2 failures, the plural is chosen by 5 and filled
                // with 3 and 5.
                String quantityString = context.getResources().getQuantityString(R.plurals.msg_deletion_result, size, Integer.valueOf(size - arrayList.size()), Integer.valueOf(size));
                if (!arrayList.isEmpty()) {
                    // The follow-up task is posted to the main thread only when at least one
                    // MediaStore deletion failed.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(0, arrayList, context, quantityString));
                }
                return unit;

            }


            case 3:
                TransitionSeekState transitionSeekState = (TransitionSeekState) second;
                Number n1 = (Number) first;
                Number n2 = (Number)  third;
                CoroutineScopeHolder2 scopeHolder2 = (CoroutineScopeHolder2) fourth;

                // The animation is rebuilt only when either bound changes; Number.equals compares
                // boxed types, so an Integer 1 and a Long 1 count as different.
                if (!n1.equals(transitionSeekState.startValue) || !n2.equals(transitionSeekState.endValue)) {
                    transitionSeekState.startValue = n1;
                    transitionSeekState.endValue = n2;
                    transitionSeekState.animation = new SeekCoroutine(
                            scopeHolder2,
                            transitionSeekState.converter,
                            n1,
                            n2,
                            null);
                    // These three updates mark the state as running and due to restart, and they
                    // happen only after the new coroutine object has been assigned.
                    transitionSeekState.owner.running.setValue(Boolean.TRUE);
                    transitionSeekState.finished = false;
                    transitionSeekState.restartPending = true;
                }
                return unit;

            case 4:
                TwoArgAction component2 = (TwoArgAction) first;
                Context context = (Context) second;
                ConventionalMusicMetadataKey metadataKey = (ConventionalMusicMetadataKey) third;
                ((ObservableState) fourth).setValue(Boolean.FALSE);
                component2.invoke(context, new InteractiveAction.Edit.AddNewTag(metadataKey));
                return unit;

            case 5: {
                OneArgAction callback = (OneArgAction) second;
                ObservableState valueState = (ObservableState) third;
                ObservableState menuState = (ObservableState) fourth;
                // The value is stored and the menu closed before the callback receives the same
                // value.
                valueState.setValue(first);
                menuState.setValue(Boolean.FALSE);
                callback.invoke(first);
                return unit;
            }

            case 6:
                TaskScope coroutineScope = (TaskScope) first;
                TagEditor tagEditor = (TagEditor) second;
                TwoArgAction isSaving = (TwoArgAction) third;
                FloatParcelable savePatch = (FloatParcelable) fourth;

                // Launches the save work on the given scope; the lambda bundles the editor, the
                // two-argument action and the patch.
                LaunchHelper.launch(coroutineScope,
                              null,
                              new MultiSuspendLambda(tagEditor,
                                                     isSaving,
                                                     savePatch,
                                                     null,
                                                     10),
                              3);
                return unit;


            // This branch handles any kind outside 0 to 6, so an unexpected kind still casts its
            // slots to these types.
            default: {
                TwoArgAction function2 = (TwoArgAction) first;
                String tagKey = (String) second;
                ObservableState valueState = (ObservableState) third;
                ObservableState menuState = (ObservableState) fourth;
                // The callback is given the state's current value at the moment of invoke, and the
                // menu is closed only after the callback returns.
                function2.invoke(tagKey, valueState.getValue());
                menuState.setValue(Boolean.FALSE);
                return unit;

            }

        }
    }

    /**
     * This constructor fixes kind to 2 and places the context in first and the action in second,
     * which is the order case 2 reads them in.
     */
    public SwitchAction2(NoArgAction action, Context context, List songs, ObservableState deleteLyricsState) {
        this.kind = 2;
        this.second = action;
        this.first = context;
        this.third = songs;
        this.fourth = deleteLyricsState;
    }
}
