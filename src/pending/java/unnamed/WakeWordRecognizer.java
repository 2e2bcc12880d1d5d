/*
 * Recognizer that tracks two independent gestures through the states "idle", "waiting" and
 * "recognized". The candidate track runs in onFrame over Candidate lists and is cleared by
 * resetRecognition(true). The touch track runs in onTouchFrame over selection items and is cleared
 * by resetRecognition(false). On a Main stage, each track either starts waiting on a first item,
 * completes and emits a result, or cancels when an item breaks the gesture. On a Final stage, each
 * track cancels if an item other than the held one is confirmed or selected, and a recognized
 * state reverts to idle. State changes and callbacks happen only while enabled, but the held items
 * are stored and cleared regardless.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class WakeWordRecognizer
        extends BaseRecognizer
{
    /**
     * Touch-track item committed on a Main touch frame and held until the gesture completes or
     * resetRecognition(false) clears it.
     */
    public SelectableItem     pendingCandidate;
    /**
     * Candidate-track item confirmed on a Main frame and held until the gesture completes or
     * resetRecognition(true) clears it.
     */
    public Candidate          activeCandidate;

    @Override
    public final void onSilence()
    {
        // Silence cancels only the candidate track and leaves any pending touch selection in
        // place.
        resetRecognition(true);
    }

    @Override
    public final void onFrame(ComplexColor complexColor, Stage stage)
    {
        ArrayList candidates = (ArrayList) complexColor.content;
        prepareFrame();
        // The listener is created on the first enabled frame and kept in the field, so later
        // frames do not add a second one.
        if (this.enabled && this.listener == null) {
            WakeListener listener = new WakeListener(this);
            addListener(listener);
            this.listener = listener;
        }
        if (stage == Stage.Main)
        {
            // With nothing held, the first candidate passing isCandidate ends the scan. The list's
            // first candidate is then confirmed and stored, and the recognizer enters waiting if
            // enabled.
            if (activeCandidate == null)
            {
                int size = candidates.size();
                for (int i = 0; i < size; i++)
                {
                    if (Dispatchers2.isCandidate((Candidate) candidates.get(i)))
                    {
                        Candidate next = (Candidate) candidates.get(0);
                        next.confirmed = true;
                        activeCandidate = next;
                        if (enabled)
                        {
                            this.state = "waiting";
                            onCandidateWaiting(next);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            // With a candidate held, the gesture completes only when no candidate in the frame is
            // confirmed, inactive or expired; an empty frame also completes it.
            int size = candidates.size();
            for (int i = 0; i < size; i++)
            {
                Candidate candidate = (Candidate) candidates.get(i);
                if (candidate.confirmed || !candidate.active || candidate.expired)
                {
                    // a candidate is no longer held: cancel if any was taken or moved past the tolerance
                    float f = ((SemanticsConfig)MaterialDefaults.lookup(this, Keys.tolerance)).threshold();
                    int size2 = candidates.size();
                    for (int k = 0; k < size2; k++)
                    {
                        Candidate next3 = (Candidate) candidates.get(k);
                        Candidate active = activeCandidate;
                        // Gap is the magnitude of the timestamp difference from the held
                        // candidate. With a tolerance of 10, a gap of 12 cancels, while a gap of 8
                        // keeps waiting unless that candidate is already confirmed.
                        boolean zBl = Math.abs(LongPair.magnitude(LongPair.difference(next3.timestamp, active.timestamp))) > f;
                        if (next3.confirmed || zBl)
                        {
                            resetRecognition(true);
                            return;
                        }
                    }
                    return;
                }
            }
            // Guards get(0), so an empty frame still completes without touching the list.
            if (size > 0)
            {
                ((Candidate) candidates.get(0)).confirmed = true;
            }
            // Emits with the held candidate's timestamp and true, whereas the touch track passes
            // false. activeCandidate is cleared even when not enabled.
            if (enabled)
            {
                this.state = "recognized";
                Candidate active2 = activeCandidate;
                emitResult(active2.timestamp, true);
                finishRecognition();
            }
            activeCandidate = null;
            return;
        }
        if (stage == Stage.Final)
        {
            // Reverting recognized to idle here means recognized is only reported until the next
            // Final stage.
            if (activeCandidate != null)
            {
                int size = candidates.size();
                for (int i = 0; i < size; i++)
                {
                    Candidate next11 = (Candidate) candidates.get(i);
                    if (next11.confirmed && next11 != activeCandidate)
                    {
                        resetRecognition(true);
                        break;
                    }
                }
            }
            if (Intrinsics.areEqual(state, "recognized"))
            {
                this.state = "idle";
            }
        }
    }

    @Override
    public final void onTouchFrame(Selection selection, Stage stage, long j)
    {
        // The base class processes the touch frame first; the touch-track state machine then runs
        // over the selection items.
        super.onTouchFrame(selection, stage, j);
        if (stage == Stage.Main)
        {
            if (pendingCandidate != null)
            {
                List selectableItems = selection.items;
                int size = selectableItems.size();
                for (int i = 0; i < size; i++)
                {
                    // A disabled item triggers the cancel check. Any item that is selected, or
                    // that falls within the window given by j and computeWindowStart(j), cancels
                    // the track; otherwise waiting continues.
                    if (!MathUtils.isEnabledItem((SelectableItem) selectableItems.get(i)))
                    {
                        long l = computeWindowStart(j);
                        int size2 = selectableItems.size();
                        for (int k = 0; k < size2; k++)
                        {
                            SelectableItem next2 = (SelectableItem) selectableItems.get(k);
                            if (next2.isSelected() || MathUtils.isWithin(next2, j, l))
                            {
                                resetRecognition(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((SelectableItem) selectableItems.get(0)).commit();
                // Reached only when every item is enabled. The first item is committed, and if
                // enabled, the result carries the pending item's timestamp.
                if (enabled)
                {
                    this.state = "recognized";
                    SelectableItem pendingCandidate = this.pendingCandidate;
                    emitResult(pendingCandidate.timestamp, false);
                    finishRecognition();
                }
                // This assigns the field, because the local variable of the same name above is
                // scoped to the if block.
                pendingCandidate = null;
                return;
            }
            // With nothing pending, canStart decides whether the first item begins a gesture. That
            // item is committed and held even when the recognizer is not enabled, but only an
            // enabled recognizer enters waiting.
            if (SelectionHelper.canStart(selection, true, false))
            {
                SelectableItem next2 = (SelectableItem) selection.items.get(0);
                next2.commit();
                pendingCandidate = next2;
                if (enabled)
                {
                    this.state = "waiting";
                    onSelectionWaiting(next2);
                    return;
                }
            }
        }
        else if (stage == Stage.Final)
        {
            if (pendingCandidate != null)
            {
                List selectableItems = selection.items;
                int size = selectableItems.size();
                for (int i = 0; i < size; i++)
                {
                    SelectableItem next3 = (SelectableItem) selectableItems.get(i);
                    if (next3.isSelected() && next3 != pendingCandidate)
                    {
                        resetRecognition(false);
                        break;
                    }
                }
            }
            if (Intrinsics.areEqual(state, "recognized"))
            {
                this.state = "idle";
            }
        }
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent)
    {
        // Key presses are never consumed, while releasing a key ends recognition through
        // finishRecognition.
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent)
    {
        finishRecognition();
    }

    /**
     * The flag selects the track to clear: true for candidates, false for touch selections. It is
     * passed on to notifyReset, and the state always returns to idle.
     */
    public final void resetRecognition(boolean z)
    {
        if (z)
        {
            activeCandidate = null;
        }
        else
        {
            pendingCandidate = null;
        }
        notifyReset(z);
        this.state = "idle";
    }

    @Override
    public final void onReset()
    {
        // An outstanding request is handed to the loader as a SessionSnapshot before it is
        // dropped; with no loader it is simply cleared. Only the touch track is reset afterwards.
        RequestLoader loader = this.loader;
        if (loader != null) {
            ArtistImageRequest request = this.request;
            if (request != null) {
                loader.submit(new SessionSnapshot(request));
            }
        }
        this.request = null;
        resetRecognition(false);
    }

    public WakeWordRecognizer(RequestLoader requestLoader, Dispatcher dispatcher, boolean zBl, boolean zBl2, String str, ClickRole clickRole, Function0 function0)
    {
        super(requestLoader, dispatcher, zBl, zBl2, str, clickRole, function0);
    }

}
