/*
 * A callback that receives each reported step together with an int direction.
 */
package unnamed;

public interface StepListener {
    void onStep(StepInfo step, int direction);
}
