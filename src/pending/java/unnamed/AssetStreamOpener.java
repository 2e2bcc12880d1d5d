/*
 * Several constructors fill the same Object fields with different things: a scope, layout values
 * and a list for building AppBarRef sessions; an executor, callback, path, file and per-API byte
 * set; or paired int arrays turned into lock counts and a RangeConfig. Each method casts the
 * fields back to the types it needs. updateSession therefore needs an instance from the first
 * constructor, while openAsset and postEvent need one from the asset constructor. The two static
 * helpers reduce the int arrays to the minimums used by the third constructor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;

public final class AssetStreamOpener {

    /**
     * Holds the path String after the asset constructor and an AppBarRef once updateSession has
     * stored one.
     */
    public Object session;
    public final Object executor;
    public Object callback;

    public final Object data;
    public final Object files;

    /**
     * Holds a RangeConfig from the int-array constructor, or the Callback last passed to
     * updateSession.
     */
    public Object state;

    public AssetStreamOpener(
        final ScopeOwner scope,
        final xt0 context,
        final BlockSpec block,
        final NodeState enabled,
        final List viewportBoundsInWindow,
        final boolean pipelinedRendering) {
        // executor holds the ScopeOwner here, and updateSession later casts it back to that type.
        this.executor = scope;
        this.callback = enabled;
        this.enabled = pipelinedRendering;
        this.data = context;
        this.extra = block;
        this.files = viewportBoundsInWindow;
    }

    public AssetStreamOpener(final AssetManager assets,
                             final Executor executor,
                             final ValueListener callback,
                             final String path,
                             final File file) {
        this.enabled = false;
        this.executor = executor;
        this.callback = callback;
        this.session = path;
        this.files = file;
        int sdk = Build.VERSION.SDK_INT;
        byte[] data2;
        // Pick the byte set matching the running API level; none below 26.
        if (sdk >= 31) {
            // API 31 and above share one set, and 28 through 30 share another.
            data2 = AppUtils2.keyBytesA;
        } else {
            switch (sdk) {
                case 26:
                    data2 = AppUtils2.bytesForApi26;
                    break;
                case 27:
                    data2 = AppUtils2.bytesForApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    data2 = AppUtils2.bytesForApi28;
                    break;
                default:
                    data2 = null;
                    break;
            }
        }
        this.data = data2;
    }

    public boolean enabled;

    /**
     * Returns the smallest value, but returns 0 as soon as any value is zero or negative, and 0
     * for an empty array. For example, {4, 2, 7} gives 2 and {4, 0, 7} gives 0.
     */
    public static int minPositive(final int[] values) {
        int min = Integer.MAX_VALUE;
        for (final int value : values) {
            if (value <= 0) return 0;
            min = Math.min(min, value);
        }
        return min != Integer.MAX_VALUE ? min : 0;
    }

    /**
     * Returns the smallest count among positions whose scope equals minPositive(scopes), or 0 if
     * none match. For example, scopes {3, 1, 1} with counts {9, 5, 2} gives minScope 1 and result
     * 2. scopes must be at least as long as counts, since it is indexed by each count position.
     */
    public static int minCorrespondingValue(final int[] scopes, final int[] counts) {
        final int minScope = minPositive(scopes);
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < counts.length; i++) {
            if (scopes[i] == minScope) min = Math.min(min, counts[i]);
        }
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    public Object extra;

    public AssetStreamOpener(final int[] scopes,
                             final int[] counts,
                             final DispatchingFunction executor) {
        super();
        this.executor = executor;
        this.callback = scopes;
        // data gets a lock sized by the smallest positive scope, and files gets one sized by the
        // smallest count at that scope.
        final int minCount = minPositive(scopes);
        this.data = new MutexLock(minCount);
        this.extra = counts;
        final int minScopeCount = minCorrespondingValue(scopes, counts);
        this.files = new MutexLock(minScopeCount);
        final Integer smallestScope;
        // This is the plain minimum, negatives included, so {-2, 5} gives -2 here where
        // minPositive gives 0. An empty array makes 0 the RangeConfig start.
        if (scopes.length == 0) {
            smallestScope = null;
        } else {
            int min = scopes[0];
            for (int i = 1; i < scopes.length; i++) {
                if (min > scopes[i]) min = scopes[i];
            }
            smallestScope = min;
        }
        this.state = new RangeConfig(smallestScope != null ? smallestScope : 0, 90, 200);
    }

    /**
     * Opens the asset through its file descriptor.
     *
     * @return the stream, or {@code null} if the asset cannot be opened as a file descriptor; a compressed asset is reported to the callback.
     */
    public FileInputStream openAsset(final AssetManager assets, final String path) throws IOException {
        try {
            final AssetFileDescriptor fd = assets.openFd(path);
            return fd.createInputStream();
        } catch (final FileNotFoundException e) {
            final String msg = e.getMessage();
            // Only a not-found error whose message mentions "compressed" reaches the callback. Any
            // other FileNotFoundException returns null silently, and other IOExceptions propagate
            // to the caller.
            if (msg != null && msg.contains("compressed")) {
                ((ValueListener) callback).onComplete();
            }
            return null;
        }
    }

    /**
     * Hands an EventRunnable for this id and message to the stored executor, which must be an
     * Executor from the asset constructor.
     */
    public final void postEvent(final int id, final Serializable message) {
        ((Executor) this.executor).execute(new EventRunnable(this, id, message, 2));
    }

    /**
     * Keeps the current AppBarRef unless there is none, the page state differs from the stored
     * one, or the session reports itself invalid. In those cases it stores the new state and
     * builds a new AppBarRef from the first constructor's fields, with the callback node combined
     * with the page state.
     */
    public final void updateSession(Callback currentPageState) {
        AppBarRef session = (AppBarRef) this.session;
        // The state comparison is by reference, so an equal but distinct state object still forces
        // a rebuild.
        if (session == null || currentPageState != (Callback) this.state || session.isInvalid()) {
            this.state = currentPageState;
            ScopeOwner executor = (ScopeOwner) this.executor;
            NodeState node = Dispatchers2.withCallback((NodeState) this.callback, currentPageState);
            xt0 layoutDirection = (xt0) this.data;
            BlockSpec density = (BlockSpec) this.extra;
            List measureScope = (List) this.files;
            boolean longPressDragEnabled = this.enabled;
            session = new AppBarRef(executor, layoutDirection, density, node, measureScope, longPressDragEnabled);
        }
        this.session = session;
    }
}
