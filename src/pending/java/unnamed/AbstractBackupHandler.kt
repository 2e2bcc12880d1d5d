/*
 * Groups helpers for backup items and settings around one field, state, whose meaning depends on
 * the method reading it. record treats it as a list, measureItem as an IntObjectCache, log as a
 * LogLevel threshold, awaitResult as an ErrorReporter, and importData and exportData as a Json
 * instance. The constructor decides what state holds, so a method works only on an instance built
 * with the matching value; any other type fails the cast with an exception.
 */
package unnamed

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import mms.util.RestResult
import okio.Buffer
import okio.Source
import okio.buffer
import player.phonograph.model.backup.BackupItemExecutor

abstract class AbstractBackupHandler : BackupItemExecutor, SettingAccessor {

    @JvmField
    var state: Any? = null

    /**
     * kind 2 stores a lazy value, kind 3 an IntObjectCache for measureItem, and any other kind an
     * empty list for record.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> state = CommonCalls.lazyValue(ValueFactory(14))
            3 -> state = IntObjectCache()
            else -> state = ArrayList<Any?>()
        }
    }

    constructor(entry: SettingEntry) {
        state = entry
    }

    /**
     * Leaves state null, so every method that casts it fails until state is assigned.
     */
    constructor()

    override fun createAction(): SettingAction = HandlerAction(22, this)

    override suspend fun update(source: SettingSource, action: SettingAction) {
        CommonCalls.edit(source, SettingUpdateTask(this, action, null, 3))
    }

    override fun observe(source: SettingSource): Flow<Any?> {
        val data = source.data
        // The wrapped source.data goes to the subclass's transformFlow, which returns the flow
        // callers get.
        return transformFlow(MappedFlow(0, data, this))
    }

    /**
     * Depth-first search for target by identity. A group without children counts as found and is
     * recorded with the given index and a null target. On a match each level records itself on the
     * way back out, innermost first: for target inside group B inside group A, record gets (0, B,
     * target) and then (0, A, B). A child that is neither an entry nor a group is reported and
     * ends the search with false.
     */
    open fun findSource(index: Int, group: SourceGroup, target: Any?): Boolean {
        val children = group.children
        if (children == null) {
            record(index, group, null)
            return true
        }
        val size = children.size
        for (i in 0 until size) {
            val child = children[i]
            if (child is SourceEntry) {
                if (child === target) {
                    record(0, group, child)
                    return true
                }
            } else {
                if (child !is SourceGroup) {
                    reportUnexpected(child, "Unexpected child source info ")
                    return false
                }
                if (findSource(index, child, target)) {
                    record(0, group, child)
                    return true
                }
            }
        }
        return false
    }

    open fun record(index: Int, group: SourceGroup, target: Any?) {
        (state as ArrayList<Any?>).add(SourceRecord(index, null, null))
    }

    // results are cached per index
    open fun measureItem(items: SubcomposeItems, index: Int, constraints: Long): List<Any?> {
        // The key is the index alone, so a later call with other constraints gets the list
        // measured the first time.
        val cache = state as IntObjectCache
        val cached = cache.get(index) as List<Any?>?
        if (cached != null) {
            return cached
        }
        val measurables = items.subcompose(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        for (i in 0 until size) {
            placeables.add((measurables[i] as MeasurableItem).measure(constraints))
        }
        cache.set(index, placeables)
        return placeables
    }

    open fun log(level: LogLevel, message: String?) {
        // Only messages at or above the threshold held in state reach write.
        if ((state as LogLevel) <= level) {
            write(level, message)
        }
    }

    open suspend fun awaitResult(call: PendingCall): Any? {
        // Suspends until the call's callback resumes the continuation; cancelling the caller ends
        // the wait.
        val result = suspendCancellableCoroutine<Any?> { continuation ->
            call.enqueue(ContinuationCallback(continuation, 3))
        } as RestResult
        // Only SuccessResult yields data; each failure kind is logged through state and the method
        // returns null.
        when (result) {
            is ParseFailure -> (state as ErrorReporter).logError(result.exception, "Parse error!")
            is NetworkFailure -> (state as ErrorReporter).logError(result.exception, "Network error!")
            is RemoteFailure -> (state as ErrorReporter).logMessage(result.message)
            is SuccessResult -> return result.data
        }
        return null
    }

    open fun recordIfEmpty(index: Int, value: Any?, group: SourceGroup, target: Any?) {
        // Records with a null target only when value is SourceMarkers.EMPTY.
        if (value != SourceMarkers.EMPTY) {
            return
        }
        record(index, group, null)
    }

    open fun importData(context: Context, serializer: KSerializer<Any?>, source: Source, name: String?): Any? {
        return try {
            val content = source.buffer().use { it.readUtf8() }
            // Read and decode failures get different messages, but both return null; use closes
            // the source either way.
            try {
                (state as Json).decodeFromString(serializer, content)
            } catch (e: SerializationException) {
                reportError(context, "BackupItemExecutor", "Failed to read $name Backup!", e)
                null
            }
        } catch (e: IOException) {
            reportError(context, "BackupItemExecutor", "Failed to import $name!", e)
            null
        }
    }

    open fun exportData(context: Context, serializer: KSerializer<Any?>, value: Any?, name: String?): Buffer? {
        var buffer: Buffer? = null
        try {
            val content: String? = try {
                (state as Json).encodeToString(serializer, value)
            } catch (e: SerializationException) {
                reportError(context, "BackupItemExecutor", "Failed to serialize $name!", e)
                null
            }
            // Both a failed encode and an empty string leave buffer null, so null means nothing
            // was exported.
            if (content != null && content.length > 0) {
                buffer = Buffer().writeString(content, Charsets.UTF_8)
            } else {
                reportError(context, "BackupItemExecutor", "No content for exporting $name!")
            }
        } catch (e: IOException) {
            reportError(context, "BackupItemExecutor", "Failed to export $name!", e)
        }
        return buffer
    }

    abstract fun convert(input: Any?): Any?

    abstract fun write(level: LogLevel, message: String?)

    abstract fun transformFlow(flow: MappedFlow): Flow<Any?>

    abstract fun revert(input: Any?): Any?

}
