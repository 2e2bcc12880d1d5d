/*
 * Shared static instances built once at class load: a task dispatcher and a packed constraints
 * value.
 */
package unnamed;

public abstract class AnimationConstants {

    public static final AppTaskDispatcher taskDispatcher = new AppTaskDispatcher(12);

    public static final long emptyConstraints = ConstraintsFactory.create(0, 0, 0, 0, 15);
}
