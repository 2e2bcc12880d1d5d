/*
 * Keeps one content lambda per key and rebuilds it when the index or data stored for that key
 * changes. It also resolves the data for a key, first from the cache and then from a lazily built
 * key index. Both methods share one KeyedCache: composableLambda writes to it and getCachedValue
 * only reads it.
 */
package unnamed;

public final class ComposableLambdaCache {
    public final ComposableContent owner;
    public final LazyFactory builder;
    public final KeyedCache cache;

    public ComposableLambdaCache(ComposableContent composableLambdaImpl, LazyFactory builder) {
        this.owner = composableLambdaImpl;
        this.builder = builder;
        long[] sharedIds = SlotArrays.EMPTY;
        this.cache = new KeyedCache();
    }

    public final om1 composableLambda(int i, Object key, Object data) {
        KeyedCache vec = this.cache;

        CachedContent receiver = (CachedContent) vec.get(key);

        // A fresh entry replaces the stored one when there is none, its index differs, or the
        // z12.k check on the old and new data fails.
        if (receiver == null || receiver.index != i || !z12.k(receiver.data, data)) {
            CachedContent entry = new CachedContent(this, i, key, data);
            vec.put(key, entry);
            qe0 lambda = entry.lambda;
            if (lambda == null) {
                ComposeLambda4 composeFun = new ComposeLambda4(24, this, entry);
                lambda = new qe0(818252804, true, composeFun);
                entry.lambda = lambda;
            }

            return lambda;
        } else {
            // A reused entry creates its lambda on the first request and keeps that lambda
            // afterwards.
            qe0 lambda = receiver.lambda;
            if (lambda == null) {
                ComposableLambdaCache CLC = receiver.owner;
                ComposeLambda4 composeFun = new ComposeLambda4(24, CLC, receiver);
                lambda = new qe0(818252804, true, composeFun);
                receiver.lambda = lambda;
            }

            return lambda;
        }
    }

    /**
     * Returns null for a null key. Otherwise it returns the cached data, or the value found
     * through the builder's index, or null when indexOf gives -1.
     */
    public final Object getCachedValue(Object obj) {
        Object result = null;
        if (obj != null) {
            CachedContent receiver = (CachedContent) this.cache.get(obj);
            if (receiver != null) {
                result = receiver.data;
            } else {
                // The index is built through the factory only on a cache miss.
                Object keyIndex = this.builder.invoke();
                int index = ((ItemKeyIndex) keyIndex).indexOf(obj);

                if (index != -1) {
                    result = ((ItemKeyIndex) keyIndex).valueAt(index);
                }
            }
        }

        return result;
    }
}
