/*
 * Coroutine that owns a ChannelBuffer and forwards every send, receive, poll, descriptor and
 * iteration call to it, so it acts as both sender and receiver for that channel. Its lifecycle
 * hooks tie the channel to the coroutine: finishing cancels the channel, and cancellation cancels
 * the channel with the same cause before the coroutine itself. A failure that the channel did not
 * accept and that was not already handled is reported through the coroutine context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class iy3 extends CoroutineBase implements ChannelSender, ValueConverter2 {
    public final ChannelBuffer channel;

    public iy3(zl0 coroutineContext, ChannelBuffer channel) {
        super(coroutineContext, true);
        this.channel = channel;
    }

    @Override
    public Object sendSuspend(pk0 continuation, Object element) {
        return this.channel.sendSuspend(continuation, element);
    }

    @Override
    public Object trySend(Object element) {
        return this.channel.trySend(element);
    }

    @Override
    public Descriptor getDescriptor() {
        return this.channel.getDescriptor();
    }

    @Override
    public InstantArraySerializer iterator() {
        return new InstantArraySerializer(this.channel);
    }

    @Override
    public Object receiveSuspend(SuspendLambdaBase lambda) {
        return ChannelBuffer.receive(this.channel, lambda);
    }

    @Override
    public Object poll() {
        return this.channel.poll();
    }

    @Override
    public Object receiveOrNullSuspend(SuspendLambdaBase lambda) {
        return ChannelBuffer.receiveOrNull(this.channel, lambda);
    }

    @Override
    public void onCancelled(Throwable cause, boolean handled) {
        // Returns quietly when the channel accepted the cause or the failure was already handled;
        // only otherwise does the exception go to the context's handler.
        if (this.channel.cancelWith(cause, false) || handled) {
            return;
        }
        IconFactory.handleCoroutineException(this.context, cause);
    }

    @Override
    public void onFinished(Object value) {
        ValueConverter2.cancelChannel(this.channel);
    }

    @Override
    public void cancelInternal(CancellationException cancellationException) {
        this.channel.cancelWith(cancellationException, true);
        cancelImpl(cancellationException);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // An already cancelled coroutine is left unchanged; a null reason is replaced by a
        // JobCancelledException built from cancellationMessage() with this as the job.
        if (isCancelled()) {
            return;
        }
        cancelInternal(cancellationException != null ? cancellationException : new JobCancelledException(cancellationMessage(), null, this));
    }
}
