/*
 * Pairs a schema with parallel arrays of field numbers and names, and construction fails unless
 * the arrays have equal length. nameSet holds at most names[0], so three names give a one-element
 * set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class FieldTable {
    public final ContextHolder schema;
    public final int[] numbers;
    public final String[] names;
    public final Set nameSet;

    public FieldTable(ContextHolder schema, int[] numbers, String[] names) {
        this.schema = schema;
        this.numbers = numbers;
        this.names = names;
        if (numbers.length != names.length) {
            SwitchedDispatcher.throwIllegalState("Check failed.");
            throw null;
        }
        this.nameSet =
                names.length == 0
                        ? EmptySet.INSTANCE
                        : Collections.singleton(names[0]);
    }
}
