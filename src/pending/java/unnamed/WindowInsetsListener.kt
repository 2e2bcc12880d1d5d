/*
 * Kind, fixed at construction, picks how applyInsets turns the insets into layout changes on the
 * given view: kind 9 sets only the bottom margin, 10 and 11 set the height from the top inset, 12
 * sets left, right and bottom margins, and any other kind sets all four margins on the view's
 * android.R.id.content child. Kinds 10 to 12 return ViewWindowInsets.CONSUMED, while the others
 * hand back the insets they were given.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The same instance also serves as a ConsumedCheck and a FloatScaler, with fixed answers for both.
 */
class WindowInsetsListener(val kind: Int) : ConsumedCheck, FloatScaler, InsetsApplier {
    override fun applyInsets(
        view: View,
        windowInsetsCompat: ViewWindowInsets,
    ): ViewWindowInsets =
        when (kind) {
            9 -> applyBottomMargin(view, windowInsetsCompat)
            10 -> applyTopInsetAsHeight(view, windowInsetsCompat)
            11 -> applyTopInsetAsBarHeight(view, windowInsetsCompat)
            12 -> applySideAndBottomMargins(view, windowInsetsCompat)
            else -> applyContentMargins(view, windowInsetsCompat)
        }

    // Margins of the content view follow the insets of type mask 519
    private fun applyContentMargins(
        view: View,
        windowInsetsCompat: ViewWindowInsets,
    ): ViewWindowInsets {
        val systemBars: InsetValues = windowInsetsCompat.impl.getInsets(519)
        // If the view has no content child, nothing changes and the insets pass through unchanged;
        // a child whose layout params are not MarginLayoutParams makes the cast throw.
        view.findViewById<View>(android.R.id.content)?.apply {
            (this.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                params.topMargin = systemBars.top
                params.bottomMargin = systemBars.bottom
                params.leftMargin = systemBars.left
                params.rightMargin = systemBars.right
            }.also {
                // Setting layoutParams again makes Android request a new layout so the changed
                // margins take effect.
                layoutParams = it
            }
        }
        return windowInsetsCompat
    }

    private fun applyTopInsetAsHeight(
        view: View,
        windowInsetsCompat: ViewWindowInsets,
    ): ViewWindowInsets {
        val systemBars: InsetValues = windowInsetsCompat.impl.getInsets(1)
        (view.layoutParams as ViewGroup.MarginLayoutParams).run {
            // Example: a top inset of 24 gives a height of 24, whatever height was set before.
            height = systemBars.top
            view.layoutParams = this
        }
        return ViewWindowInsets.CONSUMED
    }

    private fun applyTopInsetAsBarHeight(
        v: View,
        insets: ViewWindowInsets,
    ): ViewWindowInsets {
        val systemBars: InsetValues = insets.impl.getInsets(1)
        (v.layoutParams as ViewGroup.MarginLayoutParams).run {
            height = systemBars.top
            v.layoutParams = this
        }
        return ViewWindowInsets.CONSUMED
    }

    private fun applySideAndBottomMargins(
        v: View,
        insets: ViewWindowInsets,
    ): ViewWindowInsets {
        val systemBars: InsetValues = insets.impl.getInsets(2)
        (v.layoutParams as ViewGroup.MarginLayoutParams).run {
            leftMargin = systemBars.left
            rightMargin = systemBars.right
            bottomMargin = systemBars.bottom
            v.layoutParams = this
        }
        return ViewWindowInsets.CONSUMED
    }

    private fun applyBottomMargin(
        v: View,
        insets: ViewWindowInsets,
    ): ViewWindowInsets {
        val systemBars: InsetValues = insets.impl.getInsets(2)
        (v.layoutParams as ViewGroup.MarginLayoutParams).run {
            bottomMargin = systemBars.bottom
            v.layoutParams = this
        }
        // Unlike kinds 10 to 12, this branch returns the incoming insets rather than CONSUMED.
        return insets
    }

    /**
     * Always false, and scale returns its argument unchanged.
     */
    override fun isInsetsConsumed(): Boolean = false

    override fun scale(f: Float): Float = f
}
