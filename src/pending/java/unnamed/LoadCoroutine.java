/*
 * Two-mode suspend lambda that reads embedded artwork bytes for a captured path through
 * EmbeddedArtReader.read with no callback, the call ThumbnailLoader's mode 0 makes with a
 * collecting callback. invoke builds a fresh instance with create and runs it immediately with
 * unit as the resume value.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class LoadCoroutine extends SuspendBlock implements BinaryFunction {
    public final int mode;
    public final String path;

    public LoadCoroutine(String str, CoroutineContinuation coroutineContinuation, int i) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, coroutineContinuation);
        this.mode = i;
        this.path = str;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation coroutineContinuation, Object obj) {
        int i = this.mode;
        String str = this.path;
        // Mode 0 copies as mode 0 and every other mode copies as 1; the scope argument is not
        // used.
        switch (i) {
            case 0:
                return new LoadCoroutine(str, coroutineContinuation, 0);
            default:
                return new LoadCoroutine(str, coroutineContinuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        switch (i) {
            case 0:
                CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) obj;
                CoroutineContinuation coroutineContinuation = (CoroutineContinuation) obj2;
                return ((LoadCoroutine) create(coroutineContinuation, coroutineScope)).invokeSuspend(unit);
            default:
                CoroutineScopeHandle coroutineScope2 = (CoroutineScopeHandle) obj;
                CoroutineContinuation coroutineContinuation2 = (CoroutineContinuation) obj2;
                return ((LoadCoroutine) create(coroutineContinuation2, coroutineScope2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        String str = this.path;
        switch (i) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any read is
                // attempted.
                CoroutineResults.throwOnFailure(obj);
                LinkedHashSet seenPaths = EmbeddedArtReader.seenPaths;
                return EmbeddedArtReader.read(str, null);
            default:
                CoroutineResults.throwOnFailure(obj);
                return EmbeddedArtReader.read(str, null);
        }
    }
}
