/*
 * Wraps a value that is either a success or a ThrowableResult failure, with equality based on the
 * value and a Success(...) text form for successes.
 */
package unnamed;

import java.io.Serializable;

public final class Result implements Serializable {
   public final Object value;

   public static final Throwable exceptionOrNull(Object value) {
      // Returns the held exception for a failure and null for any other value.
      return value instanceof ThrowableResult ? ((ThrowableResult) value).exception : null;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Result && Utils.areEqual(this.value, ((Result) other).value)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // A null value hashes to 0.
      return this.value == null ? 0 : this.value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder;
      // Failures print through the wrapped value's own toString; a success holding 5 prints
      // Success(5).
      if (this.value instanceof ThrowableResult) {
         builder = new StringBuilder();
         builder.append(this.value);
      } else {
         builder = new StringBuilder();
         builder.append("Success(");
         builder.append(this.value);
         builder.append(')');
      }

      return builder.toString();
   }

   public Result(Object value) {
      this.value = value;
   }
}
