/*
 * Base for coroutine function objects that report a fixed arity given at construction. toString
 * renders the lambda form through LambdaRenderer when there is no completion continuation and
 * otherwise defers to the superclass.
 */
package unnamed;

public abstract class AbstractArityFunction extends ContinuationBase implements ArityFunction {
    public final int arity;

    @Override
    public final String toString() {
        if (completion == null) {
            m44.a.getClass();
            return LambdaRenderer.renderLambdaToString(this);
        }
        return super.toString();
    }

    @Override
    public final int getArity() {
        return arity;
    }
    
    public AbstractArityFunction(int arity, CoroutineContinuation completion) {
        super(completion);
        this.arity = arity;
    }
}
