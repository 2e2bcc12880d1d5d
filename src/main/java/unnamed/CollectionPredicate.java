/*
 * Wraps a collection as a one-argument Kotlin function whose result depends on mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements Function1 {
    public final int mode;
    public final Collection elements;

    public CollectionPredicate(int mode, Collection elements) {
        this.mode = mode;
        this.elements = elements;
    }

    /**
     * Modes 0 and 1 both test membership; any other mode casts the argument to a List and keeps
     * only the items found in elements, e.g. [a,b,c] with {b} becomes [b] and returns true.
     */
    @Override
    public final Object invoke(Object value) {
        switch(this.mode) {
            case 0: {
                return Boolean.valueOf(this.elements.contains(value));
            }
            case 1: {
                return Boolean.valueOf(this.elements.contains(value));
            }
            default: {
                return Boolean.valueOf(((List)value).retainAll(this.elements));
            }
        }
    }
}
