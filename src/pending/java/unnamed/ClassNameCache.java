/*
 * Caches the Java class name for each type key in a static concurrent map, computing it on the
 * first request.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap cache;

    static {
        cache = new ConcurrentHashMap();
    }

    /**
     * On a miss the key must be a ClassReference, since it is cast to one to read its Java class
     * name.
     */
    public static final String getClassName(TypeKey clazz) {
        ConcurrentHashMap cache = ClassNameCache.cache;
        String name = (String)cache.get(clazz);
        if(name == null) {
            name = ((ClassReference)clazz).getJavaClass().getName();
            cache.put(clazz, name);
        }

        return name;
    }
}
