/*
 * Completes a font request for a FontHolder and marks it loaded whatever the outcome. On success
 * it applies the holder's style to the typeface, stores the result and hands it to the callback.
 * On failure it passes the reason code to setStyleResId.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends FontRequestCallback {
    public final FontHolder holder;
    public final UiHelpers3 callback;

    public FontRetrievalCallback(FontHolder holder, UiHelpers3 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        holder.loaded = true;
        callback.setStyleResId(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontHolder holder = this.holder;
        // Typeface.create derives the styled variant, for example bold, from the retrieved
        // typeface.
        Typeface frameworkTypeface = Typeface.create(typeface, holder.style);
        holder.typeface = frameworkTypeface;
        holder.loaded = true;
        callback.setTypeface(frameworkTypeface, false);
    }
}
