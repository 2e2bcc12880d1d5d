/*
 * Recolors an AppCompat SearchView by finding its inner views through the library's own ids and
 * setting the text, hint and icon colors on each.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils

object SearchViewTint {

    /** Gives [searchView]'s query text and icons [color], its hint [color] at half opacity. */
    @JvmStatic
    fun tint(searchView: SearchView, @ColorInt color: Int) {
        searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text).apply {
            setTextColor(color)
            setHintTextColor(ColorUtils.setAlphaComponent(color, 0x80))
        }
        // The search, close and magnifier icons are tinted by a color filter, in ImageView's
        // default SRC_ATOP mode.
        for (id in intArrayOf(androidx.appcompat.R.id.search_button, androidx.appcompat.R.id.search_close_btn, androidx.appcompat.R.id.search_mag_icon)) {
            searchView.findViewById<ImageView>(id).setColorFilter(color)
        }
    }
}
