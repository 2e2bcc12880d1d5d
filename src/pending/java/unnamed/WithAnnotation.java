package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so with can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WithAnnotation {
    Class with() default h62.class;
}
