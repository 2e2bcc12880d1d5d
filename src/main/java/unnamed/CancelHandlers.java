package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What RestCallback hands with a result it resumes: should the waiting coroutine be cancelled
 * before it takes the result, the result is dropped, and it holds nothing to release.
 */
public final class CancelHandlers {
    public static final Function1<Throwable, Unit> ON_FAILURE = cause -> Unit.INSTANCE;
    public static final Function1<Throwable, Unit> ON_SUCCESS = cause -> Unit.INSTANCE;

    private CancelHandlers() {
    }
}
