package unnamed;

import android.util.Log;

public final class UpdateCheckTask extends SuspendLambda implements Function1 {

    public UpdateCheckTask(int i, CoroutineContinuation coroutineContinuation) {
        super(i, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs a fresh instance with the given continuation. It completes without
        // suspending and returns null.
        new UpdateCheckTask(1, (CoroutineContinuation) obj).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.checkResult(obj);
        // Only a timeout line is logged; no other state changes.
        Log.i("UpdateChecker", "Timeout!");
        return null;
    }
}
