/*
 * Packages one of three deferred callbacks as a Runnable. The constructor that built it sets kind,
 * which chooses the callback: report a font retrieval failure, notify a copied list of background
 * worker listeners, or scroll a RecyclerView. arg holds the failure reason, the init result or the
 * scroll position accordingly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;

    public CallbackRunnable(FontRequestHolder holder, int typefaceStyle) {
        kind = 0;
        target = holder;
        arg = typefaceStyle;
    }

    /**
     * run casts target to RecyclerView, so the adapter passed here must be one.
     */
    public CallbackRunnable(int operation, RecyclerHost adapter) {
        kind = 2;
        arg = operation;
        target = adapter;
    }

    /**
     * The list is copied, so later changes to the caller's list don't change who gets notified.
     */
    public CallbackRunnable(List initCallbacks, int initResult, Throwable cause) {
        this.kind = 1;
        Preconditions.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        target = new ArrayList(initCallbacks);
        arg = initResult;
    }

    @Override
    public final void run() {
        int i;
        switch (kind) {
            case 0:
                FontRequestCallback callback = (FontRequestCallback) ((FontRequestHolder) target).callback;
                // A null callback means there is nothing to report.
                if (callback != null) {
                    callback.onFontRetrievalFailed(arg);
                }
                return;
            case 1:
                ArrayList callbacks = (ArrayList) target;
                int size1 = callbacks.size();
                i = 0;
                // A result of 1 sends onError to each listener in order. Any other value sends
                // onComplete.
                if (arg != 1) {
                    for (; i < size1; i++) {
                        ((BackgroundWorkerListener) callbacks.get(i)).onComplete();
                    }
                    return;
                }
                while (i < size1) {
                    ((BackgroundWorkerListener) callbacks.get(i)).onError();
                    i++;
                }
                return;
            default:
                ((RecyclerView) target).scrollToPosition(arg);
                return;
        }
    }
}
