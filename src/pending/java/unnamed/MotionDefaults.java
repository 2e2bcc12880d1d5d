/*
 * Static motion presets created once when the class loads: two Spring instances that differ only
 * in their first value, and a WindowInsetsListener kept in the easing field.
 */
package unnamed;

public abstract class MotionDefaults {
  public static final Spring standardSpring = new Spring(0.4F, 0.2F);
  public static final Spring fastSpring = new Spring(0.0F, 0.2F);

  static {
    new Spring(0.4F, 1.0F);
  }

  public static final WindowInsetsListener easing = new WindowInsetsListener(6);
}
