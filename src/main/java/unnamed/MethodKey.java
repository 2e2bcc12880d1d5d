/*
 * Keys a reflected method by an index and its name for hash-based lookups, making the method
 * accessible as soon as the key is built.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
   public final int index;
   public final Method method;

   @Override
   public final boolean equals(Object obj) {
      boolean result;
      if (this == obj) {
         result = true;
      } else if (!(obj instanceof MethodKey)) {
         result = false;
      } else if (this.index != ((MethodKey) obj).index) {
         result = false;
      } else if (!this.method.getName().equals(((MethodKey) obj).method.getName())) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.index * 31 + this.method.getName().hashCode();
   }

   public MethodKey(Method method, int index) {
      this.index = index;
      this.method = method;
      this.method.setAccessible(true);
   }
}
