/*
 * Resumption frame for the suspending `GenreRepository2.id` call. `invokeSuspend` stores the
 * result, sets the sign bit of `label`, and calls `id` again with null, 0 and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdContinuation3 extends ContinuationImpl {

    public final GenreRepository2 id2;
    public int label;
    public Object result;

    public IdContinuation3(GenreRepository2 repository, ContinuationImpl completion) {
        super(completion);
        this.id2 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.id2.id(null, 0L, this);
    }
}
