/*
 * Callback contract for receiving indexed values one at a time and a separate completion signal.
 */
package unnamed;

public interface ValueListener
{
    void onComplete();
    
    void onEvent(final int index, final Object value);
}
