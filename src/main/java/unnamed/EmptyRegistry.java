/*
 * Provides one shared EmptyRegistry instance, built once when the class loads, with no fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EmptyRegistry {
    public static final EmptyRegistry INSTANCE;

    static {
        EmptyRegistry registry = new EmptyRegistry();
        new LinkedHashMap<>();

        INSTANCE = registry;
    }
}
