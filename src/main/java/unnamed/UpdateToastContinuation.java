/*
 * Shows one of two short toasts on an AboutActivity as a coroutine body that never suspends. A
 * launcher calls invoke with a scope and a completion. invoke makes a fresh copy through create
 * and runs invokeSuspend on that copy at once. invokeSuspend checks the incoming result, then
 * shows the toast that mode selects.
 */
package unnamed;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.AboutActivity;

public final class UpdateToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 shows the "update ignored" toast, anything else the "no updates" toast
    public final int mode;
    public final AboutActivity activity;

    /**
     * Arity 2 matches the (scope, completion) pair that invoke receives.
     */
    public UpdateToastContinuation(AboutActivity activity, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Builds a new instance bound to the given continuation. Any nonzero mode becomes 1, and
     * invokeSuspend treats 1 like every other nonzero mode, so the toast shown is unchanged.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int mode = this.mode;
        AboutActivity activity = this.activity;
        switch (mode) {
            case 0:
                return new UpdateToastContinuation(activity, continuation, 0);
            default:
                return new UpdateToastContinuation(activity, continuation, 1);
        }
    }

    /**
     * Both branches do the same thing: they make a copy through create and call its invokeSuspend
     * with Unit as the result. The toast is therefore shown before invoke returns, and invoke
     * returns Unit rather than a suspension marker.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (mode) {
            case 0:
                {
                    ((UpdateToastContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((UpdateToastContinuation) create(coroutineScope, completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Each branch first calls ResultKt.throwOnFailure, which rethrows if result carries a failure,
     * so a failed resumption shows no toast. Otherwise it shows a LENGTH_SHORT toast and finishes
     * with Unit.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        AboutActivity activity = this.activity;
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                Toast.makeText(activity, R.string.msg_ignored_update, Toast.LENGTH_SHORT).show();
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                Toast.makeText(activity, R.string.msg_no_updates, Toast.LENGTH_SHORT).show();
                return unit;
        }
    }
}
