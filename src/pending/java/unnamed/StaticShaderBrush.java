/*
 * A brush whose createShader ignores the requested size and returns the one shader given at
 * construction.
 */
package unnamed;

import android.graphics.Shader;

public final class StaticShaderBrush extends BrushBase {
    public final Shader shader;

    public StaticShaderBrush(Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }
}
