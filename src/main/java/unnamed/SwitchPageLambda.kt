package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Remembers [page] as the last selected library page (see [lastPage]).
 */
class SwitchPageLambda(
    private val context: Context,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        preferences(context).edit().putInt(KEY_LAST_PAGE, page).apply()
    }

    companion object {
        const val KEY_LAST_PAGE = "last_page"

        private fun preferences(context: Context) = PreferenceStore.preferences(context)

        /** The last selected page, 0 if none was stored. */
        @JvmStatic
        fun lastPage(context: Context): Int = preferences(context).getInt(KEY_LAST_PAGE, 0)
    }
}
