/*
 * Exposes a Kotlin one-argument function as a DoubleUnaryOperator: each call boxes the operand,
 * invokes the delegate and unboxes its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

/**
 * Adapter to convert a Function1 to a DoubleUnaryOperator
 */
public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 delegate;
    public final int kind;

    public DoubleFunctionAdapter(int kind, Function1 delegate) {
        this.kind=kind;
        this.delegate = delegate;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // Every kind takes the same path, and a result that is not a Number fails with
        // ClassCastException.
        switch (kind) {
            case 0 -> {
                return ((Number) delegate.invoke(operand)).doubleValue();
            }
            default -> {
                return ((Number) delegate.invoke(operand)).doubleValue();
            }
        }
    }
}
