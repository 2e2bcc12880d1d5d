/*
 * Runs one pager action when invoked as a suspending block: kind 0 animates to the previous page,
 * 1 to the next page, and any other value runs an empty scroll. Bounds checks make the first and
 * last pages no-ops.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollJob(
    private val kind: Int,
    private val pager: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> {
            if (pager.currentPage - 1 >= 0) {
                pager.animateScrollToPage(pager.currentPage - 1)
            }
            Unit
        }

        1 -> {
            if ((pager.currentPage + 1) < pager.pageCount) {
                pager.animateScrollToPage(pager.currentPage + 1)
            }
            Unit
        }

        else -> {
            // An empty scroll at default priority moves nothing but interrupts an animated scroll
            // that is running.
            pager.scroll(MutatePriority.Default) {}
            Unit
        }
    }
}
