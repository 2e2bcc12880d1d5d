/*
 * Declares a factory that builds a Serializable from a Context and a continuation.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

public interface SerializableFactory extends BaseFactory {
    Serializable create(Context context, ContinuationImpl2 continuation);
}
