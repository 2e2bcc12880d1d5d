package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending task that loads the given [source].
 */
internal fun artworkSuspendTask(source: ArtworkSource): suspend CoroutineScope.() -> Unit = {
    source.load()
}
