/*
 * Describes a callable by its receiver, owner class, name, signature and top-level flag.
 * getOwner() turns the owner class into a package owner or a class owner, and subclasses build the
 * reflected callable in computeReflected().
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    /**
     * Marked transient, so this cached callable is left out when the reference is serialized;
     * every other field is kept.
     */
    public transient KCallable reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    // Top-level declarations are owned by a package rather than by a class.
    public final OwnerContainer getOwner() {
        boolean isTopLevel = this.isTopLevel;
        Class owner = this.owner;
        if (isTopLevel) {
            return new PackageOwner(owner);
        }
        return ReflectionSupport.classOwner(owner);
    }

    public abstract KCallable computeReflected();
}
