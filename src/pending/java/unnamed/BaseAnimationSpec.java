/*
 * Abstract subclass of AnimationSpecRoot that adds no members of its own.
 */
package unnamed;

public abstract class BaseAnimationSpec extends AnimationSpecRoot {}
