/*
 * Contract for preparing and loading a source with a Context in continuation-passing style; load
 * may throw IOException.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public interface ContextLoader {
    Object load(Context context, LoadSource source, ContinuationImpl continuation) throws IOException;

    Object prepare(Context context, CoroutineContinuation continuation);
}
