/*
 * A single-method source of an ActivityContractFactory, read through getValue.
 */
package unnamed;

public interface ValueProvider {

    ActivityContractFactory getValue();
}
