/*
 * Mutable builder over a persistent hash map whose keys are CompositionLocalKey and whose values
 * are LocalValueHolder. The lookup overrides turn away other key or value types up front,
 * returning false, null or the given default, before casting to the typed super methods. build and
 * buildMap share one cached result, so repeated builds without edits yield the same map object.
 */
package unnamed;

public final class CompositionLocalMapBuilder extends PersistentHashMapBuilder {

    public CompositionLocalMap cachedKeySet;

    @Override
    public final PersistentMapImpl build() {
        return buildMap();
    }

    // the cached map is reused while the root node is unchanged
    @Override
    public final CompositionLocalMap buildMap() {
        Object obj;
        BitmapNode rootNode = this.root;
        // cachedKeySet must be set before the first build, because its node is read without a null
        // check.
        CompositionLocalMap cached = this.cachedKeySet;
        if (rootNode == cached.node) {
            obj = cached;
        } else {
            this.operationLog = new EmptyComposableMarker(25);
            // A new map is built from the current root and size, and operationLog is replaced at
            // the same time.
            obj = new CompositionLocalMap(this.root, this.size);
        }
        this.cachedKeySet = (CompositionLocalMap) obj;
        return (CompositionLocalMap) obj;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof CompositionLocalKey)) {
            return false;
        }
        return super.containsKey((CompositionLocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValueHolder)) {
            return false;
        }
        return super.containsValue((LocalValueHolder) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof CompositionLocalKey)) {
            return null;
        }
        return (LocalValueHolder) super.get((CompositionLocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof CompositionLocalKey)) {
            // A foreign key gets obj2 back unchanged and without a cast, so a default of any type
            // is returned as given.
            return obj2;
        }
        return (LocalValueHolder) super.getOrDefault((CompositionLocalKey) obj, (LocalValueHolder) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof CompositionLocalKey)) {
            return null;
        }
        return (LocalValueHolder) super.remove((CompositionLocalKey) obj);
    }

    public CompositionLocalMapBuilder(PersistentMapImpl map) {
        super(map);
    }
}
