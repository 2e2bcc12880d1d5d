/*
 * Dispatches a no-argument callback to one of many unrelated actions on the receiver held by
 * FunctionReference. The action is chosen by an integer selector fixed at construction. Most
 * branches cast the receiver to a dialog or activity type, dismiss or finish it, and return
 * Unit.INSTANCE. A few branches return a value instead: a content-capture pair or null, a loading
 * state, or a resolved focus target. Two longer branches deliver pending focus events across two
 * node sets and tear down a database client and its connections. Any throwable, checked or not,
 * leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.fragment.app.FragmentActivity;

import java.io.Closeable;
import java.util.concurrent.locks.ReentrantLock;

import player.phonograph.mechanism.explorer.MediaPaths$ActualMediaPath;
import player.phonograph.ui.modules.auxiliary.MigrationActivity;
import player.phonograph.ui.modules.explorer.PathSelectorDialogActivity;
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity;

/**
 * Each instance is bound to one receiver and one branch. The receiver's runtime type must match
 * the cast in the chosen branch, or invoke fails with ClassCastException.
 */
public final class ActionCallback extends FunctionReference implements NoArgAction {
    /**
     * Branch selector, read only by invoke. Values 0 to 28 pick listed cases, and every other
     * value, negatives included, falls to the EditDialog default.
     */
    public final int __lifecycleScope;

    /**
     * The first seven arguments go unchanged to FunctionReference; only i4 is kept here, as the
     * selector.
     */
    public ActionCallback(int i, Object obj, Class<?> cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.__lifecycleScope = i4;
    }

    @Override
    public final Object invoke() {
        // close() below may throw checked exceptions; they are rethrown unchecked
        try {
            // Paired cases such as 0 and 1, 4 and 5, or 21 and 22 run identical code, so either
            // value of a pair gives the same behaviour.
            switch (this.__lifecycleScope) {
                case 0:
                    ((ConfirmDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 1:
                    ((ConfirmDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 2:
                    ((AddToPlaylistDialogActivity) this.receiver).finish();
                    return Unit.INSTANCE;
                // Yields a TaggedPair holding the view's content-capture session, or null when the
                // platform is below API 29 or the view has no session; this branch never returns
                // Unit.
                case 3: {
                    View view = (View) this.receiver;
                    int sdk = Build.VERSION.SDK_INT;
                    // Capture is enabled only from API 30, before the session lookup, so on API 29
                    // the session is fetched without this call.
                    if (sdk >= 30) {
                        Api30Impl.enableContentCapture(view);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = Api29Impl.getContentCaptureSession(view);
                        if (session != null) {
                            return new TaggedPair(9, session, view, false);
                        }
                    }
                    return null;
                }
                case 4:
                    ((ChoiceDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 5:
                    ((ChoiceDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 6:
                    ((InputDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 7:
                    ((InputDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 8:
                    ((ClearPlaylistDialogActivity) this.receiver).finish();
                    return Unit.INSTANCE;
                case 9:
                    ((InfoDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 10:
                    // Returns the holder's current loading state rather than Unit, so callers
                    // using this selector get a value back.
                    return ((LoadingStateHolder) this.receiver).getLoadingStateValue();
                case 11:
                    ((OptionsDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                // With no active focus target, every queued event node is told Inactive.
                // Otherwise, queued event nodes on the active node's ancestor path get its state
                // and the rest get Inactive. Both sets are emptied and the flag lowered at the
                // end, even when the active node is detached and no event is sent.
                case 12: {
                    FocusState inactive = FocusState.Inactive;
                    FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
                    NodeSet targetNodes = invalidator.focusTargetNodes;
                    NodeSet eventNodes = invalidator.focusEventNodes;
                    FocusOwner owner = invalidator.focusOwner;
                    FocusTargetNode activeNode = owner.getActiveFocusTarget();
                    if (activeNode == null) {
                        // scan the occupied slots of the set's metadata
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        int lastIndex = metadata.length - 2;
                        // A metadata array shorter than 2 leaves lastIndex negative, so the scan
                        // is skipped entirely.
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long slot = metadata[index];
                                // False only when every byte of the group has bit 7 set and bit 6
                                // clear, since the constant equals 0x8080808080808080 as a signed
                                // long; such groups are passed over without reading their
                                // elements.
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for each group before lastIndex and 7 at lastIndex.
                                    // For index 0 and lastIndex 2, ~(-2) is 1 and 1>>>31 is 0, so
                                    // 8; at index 2, ~0 is -1 and -1>>>31 is 1, so 7.
                                    int count = 8 - (~(index - lastIndex) >>> 31);
                                    for (int k = 0; k < count; k++) {
                                        // A byte below 128 (high bit clear) marks an occupied
                                        // slot. Its element sits at index*8+k, so group 2, byte 5
                                        // maps to element 21.
                                        if ((slot & 0xffL) < 128L) {
                                            ((FocusEventNode) elements[(index << 3) + k]).onFocusEvent(inactive);
                                        }
                                        slot >>= 8;
                                    }
                                    // Only the group at lastIndex has count 7, so this break ends
                                    // the scan right after it.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                // Ends the scan when the final group was passed over by the test
                                // above.
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    } else if (activeNode.isAttached) {
                        // The active node is invalidated only if it is itself queued as a focus
                        // target.
                        if (targetNodes.contains(activeNode)) {
                            activeNode.invalidateFocus();
                        }
                        // Read after the invalidation, so ancestors receive the refreshed state.
                        FocusState activeState = activeNode.getFocusState();
                        if (!activeNode.node.isAttached) {
                            Preconditions.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        BoundFragment node = activeNode.node;
                        LayoutNode layoutNode = ArrayUtils.getLayoutNode(activeNode);
                        // Counts nodes with kind bit 0x400 met on the way up, starting at the
                        // active node's own node. An event node gets activeState while the count
                        // is at most 1, and ActiveParent once a second such node has been passed.
                        int focusTargetCount = 0;
                        while (layoutNode != null) {
                            // Nodes of this layout node are walked only if its head's aggregate
                            // kinds share a bit with 0x1400; otherwise the walk moves straight to
                            // the parent layout node.
                            if ((((BoundFragment) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                                for (; node != null; node = node.parent) {
                                    int kindSet = node.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargetCount++;
                                        }
                                        if (node instanceof FocusEventNode && eventNodes.contains(node)) {
                                            if (focusTargetCount <= 1) {
                                                ((FocusEventNode) node).onFocusEvent(activeState);
                                            } else {
                                                ((FocusEventNode) node).onFocusEvent(FocusState.ActiveParent);
                                            }
                                            // Removing a notified node keeps the trailing scan
                                            // from overwriting its state with Inactive.
                                            eventNodes.remove(node);
                                        }
                                    }
                                }
                            }
                            // Moves up one layout node and resumes from the tail of its node
                            // chain; a missing parent or chain ends the walk.
                            layoutNode = layoutNode.getParent();
                            if (layoutNode != null) {
                                NodeChain nodes = layoutNode.nodes;
                                if (nodes != null) {
                                    node = (TailNode) nodes.tail;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // scan the occupied slots of the set's metadata
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long slot = metadata[index];
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(index - lastIndex) >>> 31);
                                    for (int k = 0; k < count; k++) {
                                        if ((slot & 0xffL) < 128L) {
                                            ((FocusEventNode) elements[(index << 3) + k]).onFocusEvent(inactive);
                                        }
                                        slot >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // Owner focus is cleared when nothing holds focus after delivery, or when the
                    // root focus node reports Inactive.
                    if (owner.getActiveFocusTarget() == null || owner.rootFocusNode.getFocusState() == inactive) {
                        owner.clearOwnerFocus();
                    }
                    // Both sets are emptied on every path through this branch, so each queued node
                    // is handled at most once per pass.
                    targetNodes.clear();
                    eventNodes.clear();
                    // Lowered last, only after the sets are empty.
                    invalidator.invalidationScheduled = false;
                    return Unit.INSTANCE;
                }
                case 13:
                    // Returns the resolved focus target for the holder's target instead of Unit.
                    return FocusTargetNode.resolveFor(((FocusNodeHolder) this.receiver).target);
                case 14:
                    ((DetailDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 15:
                    ((DetailDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 16: {
                    MigrationActivity migrationActivity = (MigrationActivity) this.receiver;
                    migrationActivity.startActivity(ObjectUtils.createMainIntent(migrationActivity, 0));
                    migrationActivity.finish();
                    return Unit.INSTANCE;
                }
                case 17:
                    ((SelectDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 18:
                    ((SelectDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 19:
                    ((ListDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 20:
                    ((ListDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 21:
                    ((PathSelectorDialogActivity) this.receiver).finish();
                    return Unit.INSTANCE;
                case 22:
                    ((PathSelectorDialogActivity) this.receiver).finish();
                    return Unit.INSTANCE;
                case 23: {
                    PathSelectorDialogActivity pathSelectorDialogActivity = (PathSelectorDialogActivity) this.receiver;
                    // Reads the current location from the explorer view model's path state; the
                    // location must be a MediaPaths$ActualMediaPath or the cast fails.
                    String path = ((MediaPaths$ActualMediaPath) ModelStates.current(((ExplorerViewModel) pathSelectorDialogActivity.viewModel.getValue()).pathState).location.getValue()).path;
                    Intent intent = new Intent();
                    // The selected path goes back to the caller under the "path" extra; the result
                    // is set before finish.
                    intent.putExtra("path", path);
                    pathSelectorDialogActivity.setResult(0, intent);
                    pathSelectorDialogActivity.finish();
                    return Unit.INSTANCE;
                }
                case 24:
                    ((MessageDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                // Shuts down in a fixed order: cancel the coroutine scope, stop the multi-instance
                // client, then close the pool and the open helper. If the scope or the connection
                // manager is uninitialized, the code throws before any later step runs.
                case 25: {
                    CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.receiver;
                    CoroutineScope coroutineScope = coroutineScopeHolder.coroutineScope;
                    if (coroutineScope == null) {
                        ArrayUtils.throwUninitialized("coroutineScope");
                        throw null;
                    }
                    ArrayUtils.cancel(coroutineScope, null);
                    RoomOpenHelper roomOpenHelper = coroutineScopeHolder.getRoomHelper().multiInstanceClient;
                    // compareAndSet lets only the first call stop the client; a repeated invoke
                    // skips straight to closing connections.
                    if (roomOpenHelper != null && roomOpenHelper.stopped.compareAndSet(false, true)) {
                        RoomBuilder roomBuilder = roomOpenHelper.tracker;
                        ContextHolder contextHolder = roomOpenHelper.observer;
                        ReentrantLock reentrantLock = roomBuilder.lock;
                        // Observer removal runs under the tracker lock. The table bookkeeping
                        // below takes a separate lock, only after this one is released.
                        reentrantLock.lock();
                        FieldTable fieldTable;
                        try {
                            fieldTable = (FieldTable) roomBuilder.observers.remove(contextHolder);
                        } finally {
                            reentrantLock.unlock();
                        }
                        // A null here means the observer was not registered, so no table counts
                        // are touched.
                        if (fieldTable != null) {
                            TableHelper tableHelper = roomBuilder.tableHelper;
                            int[] tableIds = fieldTable.tableIds;
                            LockState lockState = tableHelper.lockState;
                            ReentrantLock reentrantLock2 = lockState.lock;
                            boolean shouldSync = true;
                            reentrantLock2.lock();
                            try {
                                int length = tableIds.length;
                                boolean changed = false;
                                for (int i = 0; i < length; i++) {
                                    int tableId = tableIds[i];
                                    // Compares the count from before the decrement. A count of 1
                                    // becomes 0 and flags needsSync; a count of 3 becomes 2 and
                                    // changes nothing.
                                    if (lockState.counts[tableId]-- == 1L) {
                                        lockState.needsSync = true;
                                        changed = true;
                                    }
                                }
                                // The sync is skipped only when no count reached zero and no sync
                                // was already needed or pending.
                                if (!changed && !lockState.needsSync && !lockState.syncPending) {
                                    shouldSync = false;
                                }
                            } finally {
                                reentrantLock2.unlock();
                            }
                            if (shouldSync) {
                                // Started only after the lockState lock has been released.
                                UiHelpers3.runBlocking(new InvalidationTask(roomBuilder, null, 0));
                            }
                        }
                        try {
                            InvalidationCallback invalidationCallback = roomOpenHelper.service;
                            if (invalidationCallback != null) {
                                invalidationCallback.onInvalidated(roomOpenHelper.clientId, roomOpenHelper.callback);
                            }
                        } catch (RemoteException e) {
                            Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e);
                        }
                        roomOpenHelper.context.unbindService(roomOpenHelper.serviceConnection);
                    }
                    Connection connection = coroutineScopeHolder.connectionManager;
                    if (connection == null) {
                        ArrayUtils.throwUninitialized("connectionManager");
                        throw null;
                    }
                    ((ConnectionPool) connection.pool).close();
                    Closeable closeable = (DatabaseOpenHelper) connection.openHelper;
                    if (closeable != null) {
                        closeable.close();
                    }
                    return Unit.INSTANCE;
                }
                case 26:
                    ((ComposeSectionView) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                case 27: {
                    ComposeSectionView composeSectionView = (ComposeSectionView) this.receiver;
                    FragmentActivity requireActivity = composeSectionView.requireActivity();
                    // Dispatches only when the host activity implements CallbackHolder and
                    // supplies a dispatcher; otherwise the branch does nothing and still returns
                    // Unit.
                    CallbackHolder callbackHolder = requireActivity instanceof CallbackHolder ? (CallbackHolder) requireActivity : null;
                    Dispatcher dispatcher = callbackHolder != null ? callbackHolder.getDispatcher() : null;
                    if (dispatcher != null) {
                        dispatcher.dispatch(null, new ArtworkCallback(3, requireActivity, composeSectionView));
                    }
                    return Unit.INSTANCE;
                }
                case 28:
                    ((ComposeSectionView) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
                // Catches every selector value not listed above, so any unexpected value needs an
                // EditDialog receiver.
                default:
                    ((EditDialog) this.receiver).dismissInternal(false, false, false);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included; the throw
            // keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so the throwable is thrown as is without a throws
     * clause for it; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
