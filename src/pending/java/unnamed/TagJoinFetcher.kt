/*
 * Picks its work by type: 0 waits on frames until the scope's job stops and returns Unit; 1, 2 and
 * any other value read a named preference and return its entries joined by single spaces.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

suspend fun TagJoinFetcher(type: Int, scope: CoroutineScope, context: Context): Any? {
    when (type) {
        0 -> {
            // wait for frames for as long as the scope's job is active
            while (scope.coroutineContext.isJobActive) {
                val onFrame = FrameCallback(5)
                // The frame clock comes from the calling coroutine's context, while the loop
                // condition checks the scope's job.
                frameClock(coroutineContext).awaitFrame(onFrame)
            }
        }
        1 -> {
            val store = PreferenceStore(context)
            val key = PreferenceKey(PreferenceName("tag_separators_artists"), DefaultSerializer(28))
            val preference = store.preference(key)
            return preference.read().joinToString(" ")
        }
        2 -> {
            val store = PreferenceStore(context)
            val key = PreferenceKey(PreferenceName("tag_abbr_features_artists"), DefaultValueProvider(0))
            val preference = store.preference(key)
            return preference.read().joinToString(" ")
        }
        else -> {
            // Any type other than 0, 1 or 2, including negatives, lands here.
            val store = PreferenceStore(context)
            val key = PreferenceKey(PreferenceName("tag_separators_genres"), DefaultValueProvider(8))
            val preference = store.preference(key)
            return preference.read().joinToString(" ")
        }
    }
    return Unit
}
