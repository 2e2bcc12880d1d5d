/*
 * Collects named elements, in insertion order, for the registry named at construction.
 * registerElement appends to four parallel lists, so one index refers to the same element's name,
 * descriptor, default list and flag, while nameSet rejects repeated names. defaults starts as the
 * shared empty list and is the only non-final field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ElementRegistry {
    public List defaults;
    public final String name;
    public final ArrayList names;
    public final HashSet nameSet;
    public final ArrayList elements;
    public final ArrayList defaultLists;
    public final ArrayList flags;

    public ElementRegistry(String name) {
        this.name = name;
        this.defaults = PlayingQueue.empty;
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.elements = new ArrayList();
        this.defaultLists = new ArrayList();
        this.flags = new ArrayList();
    }
    public static void registerElement(ElementRegistry registry, String elementName, zk4 descriptor) {
        // getClass throws a NullPointerException on a null registry before anything is touched.
        registry.getClass();
        if (!registry.nameSet.add(elementName)) {
            // When add returns false, the name is a duplicate and goes to this helper with the
            // message in pieces, and none of the lists grow.
            WindowInsetsListener.throwIllegalArgumentJoined("Element with name '", elementName, "' is already registered in ", registry.name);
        } else {
            registry.names.add(elementName);
            registry.elements.add(descriptor);
            registry.defaultLists.add(PlayingQueue.empty);
            registry.flags.add(false);
        }
    }
}
