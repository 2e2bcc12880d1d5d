/*
 * Keeps suspended requests in a RequestBuffer that starts with room for 16, then either resumes
 * every waiting continuation with Unit and clears the buffer, or cancels every one with the given
 * exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class PendingRequestQueue {
    public final RequestBuffer requests;

    public PendingRequestQueue(int n) {
        // Only n == 1 selects the alternate element array; every other value uses PendingRequest.
        if (n == 1) {
            this.requests = new RequestBuffer(new PendingRequestAlt[16]);
        }
        else {
            this.requests = new RequestBuffer(new PendingRequest[16]);
        }
    }

    public void cancelAll(final CancellationException exception) {
        final RequestBuffer requests = this.requests;
        final int size = requests.size;
        // Continuations are copied out before any is cancelled, so cancellations that change the
        // buffer do not disturb this pass.
        final PendingContinuation[] array = new PendingContinuation[size];
        for (int i = 0; i < size; ++i) {
            array[i] = ((PendingRequest) requests.elements[i]).continuation;
        }
        for (int j = 0; j < size; ++j) {
            array[j].cancel(exception);
        }
        if (this.requests.size == 0) {
            return;
        }
        ErrorChecks.fail("uncancelled requests present");
    }

    public void resumeAll() {
        final RequestBuffer requests = this.requests;
        final IndexRange until = ShapeResult.until(0, requests.size);
        // The range covers every stored index, and the buffer is cleared only after all
        // continuations have resumed.
        for (int first = until.first, last = until.last, i = first; i <= last; ++i) {
            ((PendingRequest) requests.elements[i]).continuation.resumeWith(Unit.INSTANCE);
        }
        this.requests.clear();
    }
}
