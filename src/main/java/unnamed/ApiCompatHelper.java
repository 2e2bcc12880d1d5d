/*
 * Static one-call wrappers around platform APIs on Window, WindowInsets.Builder, RenderNode,
 * Typeface.CustomFallbackBuilder, FontFamily.Builder and AudioAttributes.Builder, so callers reach
 * them through one class. Each method forwards its arguments to a single framework call or
 * constructor and keeps no state of its own.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.AudioAttributes;
import android.view.Window;
import android.view.WindowInsets;

public abstract class ApiCompatHelper {
    public static void disableStatusBarContrast(Window window) {
        // Passing false stops the system from drawing its contrast scrim behind a transparent
        // status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static RenderNode createOverscrollRenderNode() {
        // The string is only the debugging name of the node.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setRenderNodeSize(RenderNode renderNode, int i, int i2) {
        // Places the node at the origin with width i and height i2; for example 100 and 50 give
        // bounds (0,0) to (100,50).
        renderNode.setPosition(0, 0, i, i2);
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        customFallbackBuilder.setSystemFallback(str);
    }

    public static void allowCaptureByAll(AudioAttributes.Builder builder) {
        // The value 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, letting any app capture this audio.
        builder.setAllowedCapturePolicy(1);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    /**
     * Builds the same builder as newFontFamilyBuilder.
     */
    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOp() {}

    public static void idle() {}
}
