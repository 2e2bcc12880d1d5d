package player.phonograph.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/** One crumb: [segmentIndex] of the path's segments (-1 for the root), with its [text]. */
class CrumbItem(val segmentIndex: Int, val text: String)

/** A row of crumbs, the root then each folder of a path, scrolled to the last one. */
class BreadCrumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).also { addView(it) }
    private var onCrumbClick: ((CrumbItem) -> Unit)? = null

    val crumbs: List<CrumbItem> get() = (0 until row.childCount).map { row.getChildAt(it).tag as CrumbItem }

    fun setCrumbs(root: String, segments: List<String>) {
        row.removeAllViews()
        (listOf(CrumbItem(-1, root)) + segments.mapIndexed { index, name -> CrumbItem(index, name) }).forEach { item ->
            row.addView(TextView(context).apply {
                tag = item
                text = if (item.segmentIndex < 0) item.text else " › ${item.text}"
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, 0, padding)
                setOnClickListener { onCrumbClick?.invoke(item) }
            })
        }
        post { fullScroll(FOCUS_RIGHT) }
    }

    fun setOnCrumbClick(listener: (CrumbItem) -> Unit) {
        onCrumbClick = listener
    }
}
