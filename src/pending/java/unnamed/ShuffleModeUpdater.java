/*
 * Deferred no-argument action whose invoke does one of three jobs chosen by kind, casting owner
 * and payload in ways that must match that kind. Kind 0 removes a bundle key from a BundleHolder's
 * store under the store lock. Kind 1 launches a CloseSessionCoroutine in a coroutine scope. Any
 * other kind sets the shuffle mode of an ApplicationSetup's queue, can push an update to the
 * queue, and posts a ShuffleRunnable to the setup's handler. The three-argument constructor always
 * picks the shuffle branch.
 */
package unnamed;

public final class ShuffleModeUpdater implements NoArgAction {

    public final int kind;

    public final boolean flag;

    public final Object owner;

    public final Object payload;

    public ShuffleModeUpdater(ApplicationSetup setup, ShuffleMode shuffleMode, boolean flag) {
        this.kind = 2;
        this.owner = setup;
        this.payload = shuffleMode;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                boolean flag = this.flag;
                BundleHolder owner = (BundleHolder) this.owner;
                String key = (String) this.payload;
                // The key is removed only when flag is true, inside store.lock so the removal does
                // not interleave with other code synchronizing on that lock.
                if (flag) {
                    BundleStore store = owner.store;
                    synchronized (store.lock) {
                        BundleProvider removed = (BundleProvider) store.bundles.remove(key);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                boolean flag = this.flag;
                DrawerStateHolder owner = (DrawerStateHolder) this.owner;
                CoroutineScope scope = (CoroutineScope) this.payload;
                // Launches only when flag is set and the draggable state's entry for Closed reads
                // true; that entry must be present, or the Boolean unboxing fails.
                if (flag && (Boolean) owner.draggableState.state.get(SessionState2.Closed)) {
                    BuildersKt.launch(scope, null, new CloseSessionCoroutine(owner, null, 0), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                ApplicationSetup owner = (ApplicationSetup) this.owner;
                ShuffleMode mode = (ShuffleMode) this.payload;
                boolean flag = this.flag;
                PlaybackQueue playbackQueue = owner.queue;
                synchronized (playbackQueue.shuffleState) {
                    ShuffleMode actualMode;
                    // A null mode means toggle: ordinal 0 becomes SHUFFLE, ordinal 1 becomes NONE,
                    // and any other ordinal throws UnknownShuffleModeException before the field is
                    // written.
                    if (mode == null) {
                        int ordinal = playbackQueue.shuffleState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new UnknownShuffleModeException();
                            }
                            actualMode = ShuffleMode.NONE;
                        } else {
                            actualMode = ShuffleMode.SHUFFLE;
                        }
                    } else {
                        actualMode = mode;
                    }

                    playbackQueue.shuffleState = actualMode;
                }

                // With flag set, the queue is updated through a DispatchingLambda that carries the
                // mode just stored.
                if (flag) {
                    PlaybackQueue queue = owner.queue;
                    ShuffleMode currentMode = queue.shuffleState;
                    QueueLogger logger = ApplicationSetupDefaults.logger;
                    queue.update(new DispatchingLambda(23, currentMode, queue));
                }

                // The runnable is posted on every call and receives the original mode argument,
                // which is still null in the toggle case, rather than the resolved one.
                owner.handler.post(new ShuffleRunnable(owner, mode, flag));
                return Unit.INSTANCE;
            }
        }
    }

    public ShuffleModeUpdater(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
        this.payload = payload;
    }
}
