package unnamed

import android.content.res.Configuration
import android.content.res.Resources

/** Helpers of the list pages. */
object Dispatchers2 {

    /** Whether the screen of [resources] is in landscape orientation now. */
    @JvmStatic
    fun isLandscape(resources: Resources): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
