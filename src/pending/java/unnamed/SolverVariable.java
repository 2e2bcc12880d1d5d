/*
 * Solver variable that tracks the rows it appears in. addClause and removeClause keep a
 * duplicate-free, ordered list in clauses up to clauseCount. setFinalValue and removeAll push an
 * update into each listed row and then empty the list, and reset returns the object to a reusable
 * state. Variables order by id.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    public int id;
    public int index;
    public int type;
    public boolean isFinalValue;
    public int variableType;
    public final float[] strengths;

    public boolean inGoal;
    public float value;
    public final float[] duals;
    public SolverRow[] clauses;
    public int clauseCount;
    public int pivotCount;

    /**
     * id and index start at -1. strengths and duals hold 9 slots each, and clauses starts at 16,
     * growing as rows are added.
     */
    public SolverVariable(int variableType) {
        this.id = -1;
        this.index = -1;
        this.type = 0;
        this.isFinalValue = false;
        this.strengths = new float[9];
        this.duals = new float[9];
        this.clauses = new SolverRow[16];
        this.clauseCount = 0;
        this.pivotCount = 0;
        this.variableType = variableType;
    }

    public final void addClause(SolverRow clause) {
        int i = 0;

        // An identity check over the used slots keeps each row listed at most once.
        for(int count = this.clauseCount; i < count; ++i) {
            if (this.clauses[i] == clause) {
                return;
            }
        }

        if (this.clauseCount >= this.clauses.length) {
            // Capacity doubles when full; for example, 16 becomes 32 on the seventeenth distinct
            // row.
            this.clauses = Arrays.copyOf(this.clauses, this.clauses.length * 2);
        }

        this.clauses[this.clauseCount] = clause;
        ++this.clauseCount;
    }

    public final void removeClause(SolverRow clause) {
        int count = this.clauseCount;

        // Removes the first identical entry and shifts later ones left to keep their order; a row
        // not in the list changes nothing.
        for(int i = 0; i < count; ++i) {
            if (this.clauses[i] == clause) {
                for(int j = i; j < count - 1; ++j) {
                    this.clauses[j] = this.clauses[j + 1];
                }

                --this.clauseCount;
                break;
            }
        }

    }

    public final void reset() {
        // Sets variableType to 5 and clears only the slots below clauseCount; duals is zeroed as
        // well.
        this.variableType = 5;
        this.type = 0;
        this.id = -1;
        this.index = -1;
        this.value = 0.0F;
        this.isFinalValue = false;
        int i = 0;

        for(int count = this.clauseCount; i < count; ++i) {
            this.clauses[i] = null;
        }

        this.clauseCount = 0;
        this.pivotCount = 0;
        this.inGoal = false;
        Arrays.fill(this.duals, 0.0F);
    }

    public final void setFinalValue(SolverSystem store, float value) {
        this.value = value;
        this.isFinalValue = true;
        int count = this.clauseCount;
        // index becomes -1 before any row is notified, so each row sees this variable already
        // marked final with its value.
        this.index = -1;

        for(int i = 0; i < count; ++i) {
            this.clauses[i].updateFromFinalVariable(store, this, false);
        }

        // The rows are dropped by resetting the count only; their slots are not nulled.
        this.clauseCount = 0;
    }

    public final void removeAll(SolverSystem system, SolverRow clause) {
        int size = this.clauseCount;

        // Each listed row is updated from the given clause, and then the list is emptied.
        for(int i = 0; i < size; ++i) {
            this.clauses[i].updateFromRow(system, clause, false);
        }

        this.clauseCount = 0;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by ascending id; for example, ids 3 and 7 compare as -4.
        return this.id - ((SolverVariable) obj).id;
    }

    @Override
    public final String toString() {
        return this.id + "";
    }

}
