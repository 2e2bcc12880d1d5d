/*
 * Progress callback that passes a position and a duration to one of four fragments chosen by mode:
 * 0 for lyrics, 1 for the mini player, 2 for the album cover, and any other value for the player
 * controller. onProgress updates that fragment's views in place: it highlights and scrolls to the
 * current lyric line, fills the mini player's progress indicator, starts a coroutine on the album
 * cover with the position, or sets the controller's seek bar and duration texts.
 * getFunctionDelegate describes the fragment's onUpdateProgress method as a bound reference.
 * equals and hashCode both rely only on that reference, so adapters are matched by the method they
 * describe rather than by identity.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import player.phonograph.mechanism.lyrics.ActualLrcLyrics;
import player.phonograph.model.lyrics.AbsLyrics;
import player.phonograph.model.lyrics.LyricsInfo;
import player.phonograph.ui.modules.player.MiniPlayerFragment;
import player.phonograph.ui.modules.player.PlayerAlbumCoverFragment;

public final class ProgressUpdateAdapter implements ProgressCallback, FunctionAdapter {

    public final Fragment target;
    public final int mode;

    public ProgressUpdateAdapter(Fragment simpleTarget, int mode) {
        this.mode = mode;
        this.target = simpleTarget;
    }

    @Override
    public final Marker getFunctionDelegate() {
        // Each case casts target to the class its mode expects, so a fragment of another class
        // fails here with ClassCastException.
        switch (mode) {
            case 0: return new BoundFunctionReference(2, (LyricsFragment) target, LyricsFragment.class, "onUpdateProgress", "onUpdateProgress(II)V", 0, 0);
            case 1: return new BoundFunctionReference(2, (MiniPlayerFragment) target, MiniPlayerFragment.class,"onUpdateProgress", "onUpdateProgress(II)V", 0, 0);
            case 2: return new BoundFunctionReference(2, (PlayerAlbumCoverFragment) target, PlayerAlbumCoverFragment.class,"onUpdateProgress", "onUpdateProgress(II)V", 0, 0);
            default: return new BoundFunctionReference(2, (PlayerControllerFragment) target, PlayerControllerFragment.class,"onUpdateProgress", "onUpdateProgress(II)V", 0, 0);
        }
    }

    @Override
    public final void onProgress(int i, int i2) {
        switch (mode) {
            case 0: {
                LyricsFragment lyricsFragment = (LyricsFragment) target;
                ActualLrcLyrics activatedLrcLyrics;
                LyricsHolder lyricsHolder;
                // Reads the current value of the view model's lyrics state. A null value, or
                // lyrics that are not ActualLrcLyrics, end the call without touching any view.
                LyricsInfo lyricsInfo = (LyricsInfo) FlowHelpers.readOnly(lyricsFragment.getViewModel().lyricsInfo).state.getValue();
                AbsLyrics activatedLyrics = lyricsInfo != null ? lyricsInfo.getActivatedLyrics() : null;
                if (activatedLyrics instanceof ActualLrcLyrics) {
                    activatedLrcLyrics = (ActualLrcLyrics) activatedLyrics;
                } else {
                    activatedLrcLyrics = null;
                }
                if (activatedLrcLyrics != null) {
                    // The position i is mapped to a lyric line index. A negative result leaves
                    // both the highlight and the scroll position unchanged.
                    int lineNumber = activatedLrcLyrics.getLineNumber(i);
                    // Views are updated only once the fragment's lifecycle has reached RESUMED.
                    // Progress that arrives earlier is dropped, not queued.
                    if (lyricsFragment.getLifecycle().b().compareTo(LifecycleState.RESUMED) >= 0) {
                        // The previously highlighted row gets the default typeface back. If the
                        // lookup for that position yields no LyricsHolder, the row is left as it
                        // is.
                        if (lyricsFragment.currentLine >= 0) {
                            LyricsBinding lyricsBinding = lyricsFragment.binding;
                            lyricsBinding.getClass();
                            RecyclerView.ViewHolder viewHolder = ((RecyclerView) lyricsBinding.recyclerView).L(lyricsFragment.currentLine);
                            if (viewHolder instanceof LyricsHolder) {
                                lyricsHolder = (LyricsHolder) viewHolder;
                            } else {
                                lyricsHolder = null;
                            }

                            if (lyricsHolder != null) {
                                TextView textView = lyricsHolder.lineView;
                                Typeface typeface = Typeface.DEFAULT;
                                textView.setTypeface(typeface);
                                lyricsHolder.timesView.setTypeface(typeface);
                            }
                        }
                        if (lineNumber >= 0) {
                            LyricsBinding lyricsBinding2 = lyricsFragment.binding;
                            lyricsBinding2.getClass();
                            RecyclerView.ViewHolder viewHolder2 = ((RecyclerView) lyricsBinding2.recyclerView).L(lineNumber);
                            if (viewHolder2 instanceof LyricsHolder) {
                                lyricsHolder = (LyricsHolder) viewHolder2;
                            } else {
                                lyricsHolder = null;
                            }

                            if (lyricsHolder != null) {
                                TextView textView2 = lyricsHolder.lineView;
                                Typeface typeface2 = Typeface.DEFAULT_BOLD;
                                textView2.setTypeface(typeface2);
                                lyricsHolder.timesView.setTypeface(typeface2);
                            }
                            lyricsFragment.currentLine = lineNumber;
                        }
                        // Auto-scroll runs only when the view model's autoScroll value is true.
                        // The scroller's target is set to the new line, and the scroller is then
                        // passed to the layout manager.
                        if (((Boolean) FlowHelpers.readOnly(lyricsFragment.getViewModel().autoScroll).state.getValue()).booleanValue() && lineNumber >= 0) {
                            try {
                                LyricsScroller scroller = lyricsFragment.scroller;
                                if (scroller != null) {
                                    scroller.targetPosition = lineNumber;
                                    LinearLayoutManager layoutManager = lyricsFragment.linearLayoutManager;
                                    if (layoutManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                                        throw null;
                                    }
                                    layoutManager.G0(scroller);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("scroller");
                                throw null;
                            } catch (Exception e) {
                                ArrayUtils.showCrashDialog(lyricsFragment.requireContext(), "LyricsScroll", MaterialPalette.concatIntAndString(lineNumber, "Failed to scroll to "), e, 16);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                MiniPlayerFragment fragment = (MiniPlayerFragment) target;

                CallbackHolder binding = fragment.binding;

                // The max is set before the progress because a progress bar clamps progress to its
                // max. With an old max of 100 and a new duration of 200000, setting progress
                // 150000 first would clamp it to 100.
                binding.getClass();
                ((LinearProgressIndicator) binding.progressIndicator).setMax(i2);


                binding = fragment.binding;

                binding.getClass();
                ((LinearProgressIndicator) binding.progressIndicator).setProgress(i);

                binding = fragment.binding;

                binding.getClass();
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) binding.progressIndicator;
                int showDelay = progressIndicator.h;

                // If the value read into showDelay is positive, a pending post of the runnable is
                // removed and it is posted again after that delay; otherwise the runnable runs at
                // once.
                DelayedShowTask runnable = progressIndicator.m;
                if (showDelay > 0) {
                    // Removing the runnable before reposting keeps at most one run pending, so
                    // rapid progress ticks push the run back instead of stacking runs.
                    progressIndicator.removeCallbacks(runnable);
                    progressIndicator.postDelayed(runnable, showDelay);
                } else {
                    runnable.run();
                }

                return;
            }
            case 2: {
                MiniPlayerHolder fragment = (PlayerAlbumCoverFragment) target;
                // Only the position i reaches the coroutine, started in the scope tied to the
                // fragment's lifecycle; the duration is not used in this mode.
                CoroutineBuildersKt.launch(FocusUtils.getOrCreateScope(fragment.getLifecycle()), null, new FragmentCoroutine(fragment, i, null, 5), 3);

                return;
            }
            default: {
                PlayerControllerFragment fragment = (PlayerControllerFragment) target;

                PlayerButtons binding = fragment.getBinding();

                // The seek bar takes the duration as its max and the position as its progress, in
                // that order.
                binding.getSeekBar().setMax(i2);
                binding.getSeekBar().setProgress(i);

                // The formatted duration goes to the view from getArtistView and the formatted
                // position to the view from getTitleView.
                binding.getArtistView().setText(UiHelpers4.formatShortDuration(i2));
                binding.getTitleView().setText(UiHelpers4.formatShortDuration(i));

                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        switch (mode) {
            case 0: {
                // Every mode applies the same test. The other object must implement both
                // ProgressCallback and FunctionAdapter, and then the two bound function references
                // are compared.
                if (!(obj instanceof ProgressCallback) || !(obj instanceof FunctionAdapter)) {
                    return false;
                } else {
                    equals = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equals;
            }
            case 1: {
                if (!(obj instanceof ProgressCallback) || !(obj instanceof FunctionAdapter)) {
                    return false;
                } else {
                    equals = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equals;

            }
            case 2: {
                if (!(obj instanceof ProgressCallback) || !(obj instanceof FunctionAdapter)) {
                    return false;
                } else {
                    equals = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equals;
            }
            default: {
                if (!(obj instanceof ProgressCallback) || !(obj instanceof FunctionAdapter)) {
                    return false;
                } else {
                    equals = getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equals;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (mode) {
            // Matches equals, since both depend only on the function reference for the current
            // mode.
            case 0: return getFunctionDelegate().hashCode();
            case 1: return getFunctionDelegate().hashCode();
            case 2: return getFunctionDelegate().hashCode();
            default: return getFunctionDelegate().hashCode();
        }
    }

}
