/*
 * Builds a table sized to MappedEnum's value count that maps ordinals 0 and 1 to 1 and 2; any
 * other entries stay 0.
 */
package unnamed;

public abstract class EnumSwitchMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[MappedEnum.values().length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
