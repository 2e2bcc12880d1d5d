/*
 * Computes a float value from an Android Context; implementations decide how.
 */
package unnamed;

import android.content.Context;

/**
 * 根据上下文计算一个浮点数值。
 */

public interface DimensionProvider {

    float getDimension( Context context );
}
