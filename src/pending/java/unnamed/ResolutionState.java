/*
 * Continuation that holds a DependencyResolver's working state across suspensions and re-enters
 * the resolver when resumed.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class ResolutionState extends ContinuationImpl {
    public List pending;
    public LinkedHashMap resolved;
    public LinkedHashMap cache;
    public LinkedHashMap results;
    public List remaining;
    public List completed;
    public DependencyResolver current;
    public Object result;
    public int flags;
    public final DependencyResolver resolver;

    public ResolutionState(DependencyResolver resolver, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the resumed value and sets the top flag bit before calling resolve again, with a
        // null first argument and this object as the continuation.
        this.result = result;
        this.flags |= 0x80000000;
        return this.resolver.resolve(null, this);
    }
}
