/*
 * Declares a source that can also hand out a single value on request.
 */
package unnamed;

public interface Provider extends Source {

    Object provide();
}
