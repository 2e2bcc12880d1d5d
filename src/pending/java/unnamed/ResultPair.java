/*
 * Pairs a PrimaryValue with a Job2 in two final fields that only the constructor sets.
 */
package unnamed;

public final class ResultPair {
    public final PrimaryValue first;
    public final Job2 second;

    public ResultPair(PrimaryValue first, Job2 second) {
        this.first = first;
        this.second = second;
    }
}
