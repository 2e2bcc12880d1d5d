package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Reads the current values; when that fails, the counter comes from writing the cached value back.
internal suspend fun dataStoreUpdateCounter(myCached: CacheState, dataStore: DataStoreHolder, retryCounter: ResumeCounter) {
    try {
        myCached.e = dataStore.h()
        val prefsItem = dataStore.f().a() as Int
        retryCounter.e = prefsItem
    } catch (e: IoWrapperException) {
        val prefs: Any? = dataStore.i(myCached.e, true)
        retryCounter.e = prefs as Int
    }
}

// Transforms the current data and writes the result back when it differs.
internal suspend fun dataStoreUpdateValue(dataStore: DataStoreHolder, ioContext: CoroutineContext, transform: suspend (Any?) -> Any?): Any? {
    val currentState = dataStore.e(true)
    val newData: Any? = withContext(ioContext, TransformBlock(transform, currentState, null, 20))
    // the current data must still match the hash recorded for it
    if (currentState.b.hashCode() == currentState.c) {
        // Equal data is not written again, so a transform that changes nothing does no write.
        if (newData != currentState.b) {
            dataStore.i(newData, true)
        }
        return newData
    } else {
        val message: String = "Data in DataStore was mutated but DataStore is only compatible with " + "Immutable types."
        throw IllegalStateException(message)
    }
}
