/*
 * Wraps Math.max as a two-argument function with MAX as the shared instance. apply narrows both
 * Numbers to int first, so 7.9 and 3 yield 7.
 */
package unnamed;

public final class MaxFunctionReference extends FunctionReferenceBase implements Function2 {
    public static final MaxFunctionReference MAX = new MaxFunctionReference(2, MathFunctions.class, "max", "max(II)I", 1);

    public MaxFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int first = ((Number)obj).intValue();
        int second = ((Number)obj2).intValue();

        return Math.max(first, second);
    }
}
