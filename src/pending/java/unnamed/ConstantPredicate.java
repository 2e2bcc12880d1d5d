/*
 * BooleanPredicate that ignores the candidate and answers with the boolean fixed at construction;
 * isConstant returns that same value.
 */
package unnamed;

public final class ConstantPredicate implements BooleanPredicate {

    public final boolean value;

    public ConstantPredicate(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean isConstant() {
        return this.value;
    }

    @Override
    public final boolean test(Candidate candidate) {
        return this.value;
    }
}
