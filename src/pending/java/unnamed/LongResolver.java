/*
 * Interface for computing a long value from query parameters and a step count.
 */
package unnamed;

public interface LongResolver {

    long queryValue(QueryParams params, int totalSteps);
}
