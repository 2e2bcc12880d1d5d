/*
 * Extends Job2 with an action that is invoked with a continuation and returns an Object.
 */
package unnamed;

public interface SuspendAction extends Job2 {
    Object invoke(ContinuationImpl2 continuation);
}
