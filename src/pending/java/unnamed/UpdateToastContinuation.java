package unnamed;

import android.widget.Toast;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.AboutActivity;

/**
 * Coroutine body that shows one short toast on the given activity. The mode picks the message and
 * never changes after construction.
 */
public final class UpdateToastContinuation extends SuspendLambda implements Function2 {
    // 0 shows the "update ignored" toast, anything else the "no updates" toast
    public final int mode;
    public final AboutActivity activity;

    public UpdateToastContinuation(AboutActivity activity, CoroutineContinuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object value) {
        int mode = this.mode;
        AboutActivity activity = this.activity;
        switch (mode) {
            case 0:
                return new UpdateToastContinuation(activity, continuation, 0);
            default:
                return new UpdateToastContinuation(activity, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        CoroutineContinuation completion = (CoroutineContinuation) continuation;
        switch (mode) {
            case 0:
                {
                    ((UpdateToastContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((UpdateToastContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AboutActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A failed resume result is rethrown before any UI work happens.
                CoroutineResults.throwOnFailure(result);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, R.string.msg_ignored_update, 0).show();
                return unit;
            default:
                CoroutineResults.throwOnFailure(result);
                Toast.makeText(activity, R.string.msg_no_updates, 0).show();
                return unit;
        }
    }
}
