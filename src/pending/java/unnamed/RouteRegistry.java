/*
 * Collects route entries in a ComplexColor list. The constructor hands the new registry to a
 * builder function, which adds entries through putRoute or the static addRoute.
 */
package unnamed;

public final class RouteRegistry extends ListConverter {
    public final ComplexColor routes = new ComplexColor(5);

    public RouteRegistry(UnaryFunction function1) {
        // Field initializers run before this body, so routes already exists when the builder adds
        // to it.
        function1.invoke(this);
    }

    // Bit 0 of mask marks the key argument as omitted.
    public static void addRoute(RouteRegistry registry, Long key, ComposableContent content, int mask) {
        LambdaDispatcher2 keyFactory = null;
        // When bit 0 is set, the passed key is dropped and no key factory is built. For example,
        // mask 1 with key 42 still yields a null factory.
        if ((mask & 1) != 0) {
            key = null;
        }

        ComplexColor routes = registry.routes;
        if (key != null) {
            keyFactory = new LambdaDispatcher2(18, key);
        }

        SwitchAction action = new SwitchAction(22);
        ContentWrapper wrapper = new ContentWrapper(content, 1);
        // The caller's content is wrapped before storing, and the entry always uses a SwitchAction
        // rather than a caller-supplied factory.
        ComposableContent wrapped = new ComposableContent(-857469575, true, wrapper);
        routes.addRange(1, new RouteEntry(keyFactory, action, wrapped));
    }

    public final void putRoute(int count, UnaryFunction keyFactory, ComposableContent content) {
        RouteEntry entry = new RouteEntry(null, keyFactory, content);
        routes.addRange(count, entry);
    }

    @Override
    public final ComplexColor getRoutes() {
        return this.routes;
    }
}
