/*
 * Delivers pointer events to coroutines that wait for them. Each onPointerEvent stores the time,
 * keeps the Initial-pass event as currentEvent, starts the pointer job on first use and resumes
 * every waiting scope registered for that pass. awaitNextEvent registers a scope under the
 * pendingLock monitor and starts the caller's block inside it, and dispatchToAwaiters copies
 * registered scopes into activeHandlers before resuming them. Abandon, cancel and detach all
 * cancel the job, so a later event starts a new one. dispatchCancelChanges replays the last
 * still-pressed event as a rebuilt event through all three passes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends BoundFragment implements PointerInputHandlerNode, DensityProvider, DetachableNode {
    public Object key1;
    public Object key2;
    public Object[] keys;
    public PointerInputEventHandler pointerInputHandler;
    public LaunchedJob pointerJob;
    public final ObjectVector activeHandlers;
    public final ObjectVector pendingHandlers;
    /**
     * pendingLock is the pendingHandlers vector itself, used as the monitor both for registering
     * scopes and for copying them.
     */
    public final ObjectVector pendingLock;
    public Selection currentEvent;
    /**
     * Set after each event only when some change is not released; dispatchCancelChanges reads and
     * clears it.
     */
    public Selection lastEvent;
    public long eventTime;

    public PointerInputNode(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.keys = keys;
        this.pointerInputHandler = handler;
        this.currentEvent = PointerInputDefaults.EMPTY_EVENT;
        this.pendingHandlers = new ObjectVector(new PointerDensityScope[16]);
        this.pendingLock = this.pendingHandlers;
        this.activeHandlers = new ObjectVector(new PointerDensityScope[16]);
        this.eventTime = 0L;
    }

    @Override
    public final void onPointerEvent(Selection pointerEvent, EventPass pass, long bounds) {
        Selection pending;
        this.eventTime = bounds;
        if (pass == EventPass.Initial) {
            this.currentEvent = pointerEvent;
        }
        // The job is launched once and kept until cancelPointerJob nulls it.
        if (this.pointerJob == null) {
            this.pointerJob = CoroutineLauncher.launch(getCoroutineScope(), null, new SuspendTask2(this, null, 1), 1);
        }
        dispatchToAwaiters(pointerEvent, pass);
        List list2 = pointerEvent.changes;
        int size = list2.size();
        int i = 0;
        while (true) {
            // Keeps the event as lastEvent if any change is not released; an empty change list or
            // all changes released gives null.
            if (i < size) {
                if (!CoroutineResults.isReleased((SelectableItem) list2.get(i))) {
                    pending = pointerEvent;
                    break;
                }
                i++;
            } else {
                pending = null;
                break;
            }
        }
        this.lastEvent = pending;
    }

    @Override
    public final void onAbandon() {
        cancelPointerJob();
    }

    public final Object awaitNextEvent(BinaryFunction block, CoroutineContinuation continuation) {
        CancellableTask task = new CancellableTask(1, ContinuationUtils.intercepted(continuation));
        task.initCancellability();
        PointerDensityScope scope = new PointerDensityScope(this, task);
        // Registering the scope and starting its block happen under the same lock, so a dispatch
        // on another thread cannot copy the scope before its block has started.
        synchronized (this.pendingLock) {
            this.pendingHandlers.add(scope);
            new SafeResume(ContinuationUtils.intercepted(ContinuationUtils.createCoroutine(scope, scope, block))).resumeWith(UnitValue.INSTANCE);
        }
        // The cancellation callback is attached after the lock is released, and the result comes
        // from the task.
        task.invokeOnCancellation(new KindedCallback(5, scope));
        return task.getResult();
    }

    public final void dispatchToAwaiters(Selection event, EventPass pass) {
        ObjectVector lock = this.pendingLock;
        synchronized (lock) {
            // Only the copy is made under the lock and resuming happens outside it, so scopes
            // added meanwhile wait for the next dispatch. The pending vector is copied, not
            // emptied.
            this.activeHandlers.addAll(this.activeHandlers.size, this.pendingHandlers);
        }
        try {
            // Ordinal 1 resumes scopes from last to first, ordinals 0 and 2 from first to last,
            // and any other ordinal throws UnmatchedBranchException.
            int ordinal = pass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The main pass is delivered in reverse order
                    int i = this.activeHandlers.size - 1;
                    Object[] e = this.activeHandlers.content;
                    if (i < e.length) {
                        for (; i >= 0; i--) {
                            PointerDensityScope pointerDensityScope = (PointerDensityScope) e[i];
                            if (pass == pointerDensityScope.pass) {
                                CancellableTask task = pointerDensityScope.continuation;
                                if (task != null) {
                                    // The slot is cleared before resuming, so each wait is resumed
                                    // at most once; a scope waiting on another pass is skipped.
                                    pointerDensityScope.continuation = null;
                                    task.resumeWith(event);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new UnmatchedBranchException();
                }
            }
            Object[] e = this.activeHandlers.content;
            int count = this.activeHandlers.size;
            for (int i = 0; i < count; i++) {
                PointerDensityScope pointerDensityScope2 = (PointerDensityScope) e[i];
                if (pass == pointerDensityScope2.pass) {
                    CancellableTask task2 = pointerDensityScope2.continuation;
                    if (task2 != null) {
                        pointerDensityScope2.continuation = null;
                        task2.resumeWith(event);
                    }
                }
            }
        } finally {
            // Runs even if a resume throws, so the next dispatch starts from an empty list.
            this.activeHandlers.clear();
        }
    }

    public final void cancelPointerJob() {
        CoroutineJob job = this.pointerJob;
        if (job != null) {
            // The cause carries the reset message, and nulling the field lets the next event
            // launch a new job.
            job.cancel(new ResetCancellation("Pointer input was reset", 2));
            this.pointerJob = null;
        }
    }

    @Override
    public final void onCancelPointerInput() {
        cancelPointerJob();
    }

    @Override
    public final float getDensity() {
        return ArrayUtils.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final void onViewDetached() {
        cancelPointerJob();
    }

    @Override
    public final void dispatchCancelChanges() {
        // Acts only when the last kept event has a pressed change; the first such change found
        // triggers the replay and ends the method.
        Selection selection = this.lastEvent;
        if (selection != null) {
            List list = selection.changes;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (((SelectableItem) list.get(i)).pressed) {
                    ArrayList arrayList2 = new ArrayList(list.size());
                    int size2 = list.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        SelectableItem selectableItem = (SelectableItem) list.get(i2);
                        // Each change is rebuilt from its id, uptime, position, pressure and type,
                        // with false as the fourth argument and the old pressed value passed in
                        // later ones.
                        arrayList2.add(new SelectableItem(selectableItem.id, selectableItem.uptime, selectableItem.position, false, selectableItem.pressure, selectableItem.uptime, selectableItem.position, selectableItem.pressed, selectableItem.pressed, selectableItem.type, 0L, 1.0f, 0L));
                    }
                    Selection selection2 = new Selection(arrayList2, null);
                    this.currentEvent = selection2;
                    // The rebuilt event becomes currentEvent and goes through Initial, Main and
                    // Final in order, then lastEvent is cleared so the replay happens once.
                    dispatchToAwaiters(selection2, EventPass.Initial);
                    dispatchToAwaiters(selection2, EventPass.Main);
                    dispatchToAwaiters(selection2, EventPass.Final);
                    this.lastEvent = null;
                    return;
                }
            }
        }
    }

    @Override
    public final float getFontScale() {
        return ArrayUtils.requireLayoutNode(this).density.getFontScale();
    }
}
