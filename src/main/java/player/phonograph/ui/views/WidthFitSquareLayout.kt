/*
 * A frame layout that, while forceSquare is on (the default), passes the width spec as the height
 * spec too. It and its children are therefore measured as tall as they are wide.
 */
package player.phonograph.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * square width
 */
class WidthFitSquareLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private var forceSquare = true

    /**
     * Requests a layout so the new mode applies on the next measure pass.
     */
    fun forceSquare(value: Boolean) {
        forceSquare = value
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, if (forceSquare) widthMeasureSpec else heightMeasureSpec)
    }
}
