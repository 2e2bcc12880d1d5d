/*
 * A Kotlin property reference to a synthetic Java property that cannot be called: invoke first
 * checks reflection support and then throws.
 */
package unnamed;

public final class SyntheticPropertyReference extends PropertyReferenceBase implements ReflectiveProperty, Function2 {

    @Override
    public final KCallable computeReflected() {
        // Returns itself as its own reflected form.
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        checkReflection();
        // If the check returns, throw null raises a NullPointerException, so invoke never returns
        // a value.
        throw null;
    }

    public final void checkReflection() {
        // If resolving returns this same object, kotlin-reflect is absent and an error is thrown;
        // otherwise the check repeats on the resolved reference.
        if (!useReflection) {
            KCallable resolveReflected = resolveReflected();
            if (resolveReflected == this) {
                throw new ReflectionUnavailableException("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }

            ((SyntheticPropertyReference) (ReflectiveProperty) resolveReflected).checkReflection();
            return;
        }

        // With reflection in use, the check fails because synthetic Java properties are not
        // supported.
        Assertions.fail("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

}
