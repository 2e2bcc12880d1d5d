package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Lets a cancellation handler interrupt the thread that created this object. An atomically updated
 * state coordinates this: 0 untouched, 1 claimed by cancelInternal, 2 interrupt in progress, 3
 * interrupt delivered. handle and cancelInternal race to move the state out of 0, and the winner
 * decides whether the thread is interrupted at all.
 */
public final class InterruptibleBlock extends CompletionHandlerNode {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER;
    public final Thread thread;
    private volatile int _state$volatile;
    public Disposer disposable;

    static {
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(InterruptibleBlock.class, "_state$volatile");
        STATE_UPDATER = updater;
    }

    public InterruptibleBlock() {
        // Captures the creating thread, so the object must be constructed on the thread that
        // handle is meant to interrupt.
        this.thread = Thread.currentThread();
    }

    public static void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean handlesCancellation() {
        return true;
    }

    @Override
    public final void handle(Throwable cause) {
        // Only state 0 leads to an interrupt. States 1, 2 and 3 return quietly, and any other
        // value throws IllegalStateException.
        while (true) {
            AtomicIntegerFieldUpdater updater = STATE_UPDATER;
            int state = updater.get(this);
            if (state != 0) {
                if (state != 1) {
                    if (state == 2 || state == 3) {
                        return;
                    }

                    throwIllegalState(state);
                    throw null;
                }

                return;
            }

            if (updater.compareAndSet(this, state, 2)) {
                this.thread.interrupt();
                // Moving to 3 after the interrupt lets cancelInternal stop spinning on state 2.
                updater.set(this, 3);
                return;
            }
        }
    }

    public final void cancelInternal() {
        while (true) {
            AtomicIntegerFieldUpdater updater = STATE_UPDATER;
            int state = updater.get(this);
            if (state != 0) {
                // an interrupt is in progress; wait until it is delivered
                if (state == 2) {
                    continue;
                }

                if (state != 3) {
                    throwIllegalState(state);
                    throw null;
                }

                // Clears the current thread's interrupt status left by handle, so it does not
                // carry past this block.
                Thread.interrupted();
                return;
            }

            // Winning the move to 1 disposes the registered handle, if there is one, and makes
            // later handle calls return without interrupting.
            if (updater.compareAndSet(this, state, 1)) {
                Disposer handle = this.disposable;
                if (handle != null) {
                    handle.dispose();
                }

                return;
            }
        }
    }
}
