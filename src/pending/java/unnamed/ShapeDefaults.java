/*
 * Holds one shared easing spec built from the motion defaults' easing.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final EasingSpec defaultSpec = new EasingSpec(15, MotionDefaults.easing, 2);
}
