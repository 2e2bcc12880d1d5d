/*
 * Checks that the layout measures square by default, taking its height from the exact width, and
 * that it keeps the parent's exact height once forceSquare is turned off.
 */
package player.phonograph.ui.views

import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidthFitSquareLayoutTest {

    private fun measure(layout: WidthFitSquareLayout): Pair<Int, Int> {
        layout.measure(
            MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY)
        )
        // Both specs are exact, 300 wide and 120 high, so a 300 by 300 result shows that the
        // height spec was overridden.
        return layout.measuredWidth to layout.measuredHeight
    }

    @Test
    fun heightFollowsWidthUntilSquareIsTurnedOff() {
        val layout = WidthFitSquareLayout(RuntimeEnvironment.getApplication())
        assertEquals(300 to 300, measure(layout))
        layout.forceSquare(false)
        assertEquals(300 to 120, measure(layout))
    }
}
