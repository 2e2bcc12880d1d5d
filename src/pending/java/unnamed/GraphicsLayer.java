/*
 * Declares the render properties of a graphics layer: scale, rotation, translation, pivot, camera
 * distance, alpha, shadow colour and elevation, outline and clipping, compositing strategy, blend
 * mode, render effect, colour filter, position and size. It also declares invalidate and draw.
 * Only isClipToBounds has a default body. Some properties offer only a getter here, for example
 * scaleY and blend mode, while others, such as pivotX, have both a getter and a setter. DEFAULT
 * gives implementers the shared ModifierDefaults.DEFAULT.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    ModifierDefaults DEFAULT = ModifierDefaults.DEFAULT;

    /**
     * Returns true unless an implementation overrides it, so layers clip to their bounds by
     * default.
     */
    default boolean isClipToBounds() {
        return true;
    }

    void setPivotX(float value);

    void setSize(long size);

    void setCameraDistance(float distance);

    Matrix getMatrix();

    float getScaleY();

    void setRenderEffect(RenderEffect effect);

    void setRotationX(float degrees);

    float getAlpha();

    float getScaleX();

    void setRotationY(float degrees);

    float getRotationZ();

    int getBlendMode();

    void setAmbientShadowColor(long color);

    long getAmbientShadowColor();

    float getTranslationX();

    void setAlpha(float alpha);

    void setTranslationX(float x);

    float getTranslationY();

    void setTranslationY(float y);

    /**
     * Takes integer edges, whereas setSize and setPivotOffset take the size or offset packed into
     * a single long.
     */
    void setPosition(int left, int top, int right, int bottom);

    float getPivotX();

    void setRotationZ(float degrees);

    void setShadowElevation(float elevation);

    long getPivotOffset();

    void setPivotOffset(long offset);

    void setOutline(Outline outline, long size);

    void setScaleX(float scale);

    void setCompositingStrategy(int strategy);

    float getPivotY();

    void invalidate();

    void draw(MeasureScope density, Callback layoutDirection, Canvas canvas, LayerParent parentLayer);

    void setLayerSize(long size, int width, int height);

    float getElevation();

    void setColorFilter(ColorFilter filter);

    void setClip(boolean clip);

    int getCompositingStrategy();

    float getCameraDistanceValue();

    RenderEffect getRenderEffect();

    void setLayerType(int layerType);
}
