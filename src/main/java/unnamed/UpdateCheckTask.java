/*
 * Coroutine block that logs a timeout message under the UpdateChecker tag; invoke wraps the passed
 * continuation in a new instance and runs its body directly, returning null.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class UpdateCheckTask extends SuspendLambda implements Function1<Object, Object> {

    public UpdateCheckTask(int i, Continuation coroutineContinuation) {
        super(i, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj) {
        new UpdateCheckTask(1, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before anything is logged.
        ResultKt.throwOnFailure(obj);
        Log.i("UpdateChecker", "Timeout!");
        return null;
    }
}
