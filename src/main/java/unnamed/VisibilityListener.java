/*
 * Callback reporting whether something became visible or hidden.
 */
package unnamed;

public interface VisibilityListener {

    public void onVisibilityChanged(boolean visible);
}
