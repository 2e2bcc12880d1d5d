/*
 * Bundles six one-argument suspend blocks in one class, selected by index: calling
 * UiHelpers4.observe for a ComposeStateHolder, showing a floating action mode until a signal
 * completes, publishing a pending request as active while it runs, syncing a song source with a
 * failure fallback, emitting a cached value into a FlowCollector, and running two statements
 * against a song table DAO, the second inserting entities built from songs. invoke copies the
 * instance and runs the copy, and label records where a suspended run resumes. Each branch sets
 * label before its suspending call, and the sync branch also keeps its caught error in owner.
 */
package unnamed

import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import player.phonograph.model.Song

class SongSyncCoroutine
constructor(
    var owner: Any?,
    val arg: Any?,
    completion: Continuation<Any?>?,
    val index: Int,
): SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    // Index 3 starts with a null owner because owner is only filled with the caught error once a
    // sync fails.
    constructor(source: SongSource, completion: Continuation<Any?>?) : this(null, source, completion, 3)

    // Every call runs a fresh instance with label 0, so the same instance can be invoked
    // repeatedly. Indexes outside 0 to 4 become 5, the DAO branch.
    override fun invoke(p1: Continuation<Any?>): Any? {
        val coroutine = when (index) {
            0, 1, 2, 4 -> SongSyncCoroutine(owner = owner, arg = arg, completion = p1, index = index)
            3 -> SongSyncCoroutine(arg as SongSource, p1)
            else -> SongSyncCoroutine(owner = owner, arg = arg, completion = p1, index = 5)
        }
        return (coroutine).invokeSuspend(Unit)
    }

    // Resume point: 0 on a first run, then the step after the last suspending call. A value that a
    // branch does not expect is logged and yields null.
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (index) {
            0 -> {
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val listener = owner as ComposeStateHolder
                        label = 1
                        // The callback and the nested coroutine both receive the same holder. Once
                        // observe returns, the block finishes with Unit.
                        if (UiHelpers4.observe(
                            HolderCallback(listener, 3),
                            HolderCoroutine(arg, listener, null, 8),
                            this
                        ) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> {
                        Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val host = owner as ActionModeHost
                val view = host.view
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val signal = ActionModeSignal()
                        val menu = arg as ToolbarMenu
                        // The two MenuItemCallback instances share the host and menu and differ
                        // only by their index, 0 and 1.
                        var spec = ActionModeSpec(signal, MenuItemCallback(host, menu, 0), MenuItemCallback(host, menu, 1), view)
                        val transform = host.callbackTransform
                        // A transform that returns null keeps the default spec rather than
                        // cancelling the mode.
                        if (transform != null) {
                            val replaced = transform.invoke(spec) as ActionModeSpec?
                            if (replaced != null) {
                                spec = replaced
                            }
                        }
                        // Off the view's looper thread, the show step is posted as a runnable
                        // cached on the host until dismissal. On that thread the mode starts at once.
                        if (Looper.myLooper() !== view.handler?.looper) {
                            // The show runnable is built once and reused on later posts until
                            // dismissActionMode clears it, so a reused one keeps the spec it was
                            // first built with.
                            var show = host.showRunnable
                            if (show == null) {
                                show = ShowActionModeRunnable(host, spec, signal, 0)
                                host.showRunnable = show
                            }
                            view.post(show)
                        } else {
                            // type 1 requests a floating action mode
                            val mode = view.startActionMode(FloatingCallback(spec), 1) ?: return Unit
                            host.actionMode = mode
                        }
                        // Reached only when the mode was posted or started, because a null from
                        // startActionMode returns before here with nothing awaited or dismissed.
                        // From this point dismissActionMode runs if the await throws, if a failure
                        // arrives on resume, and after normal completion.
                        try {
                            label = 1
                            if (AwaitSignal.await(signal.done, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            dismissActionMode(host)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineResults.throwOnFailure(result)
                        } catch (e: Throwable) {
                            dismissActionMode(host)
                            throw e
                        }
                    }
                    else -> {
                        Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                dismissActionMode(host)
                return Unit
            }
            2 -> {
                // The request is published as active while its done signal is awaited, and the
                // active value is reset to null whether the wait ends normally or throws.
                val request = arg as PendingRequest
                val active = (owner as RequestHolder).activeRequest
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        try {
                            active.value = request
                            label = 1
                            if (AwaitSignal.await(request.done, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            active.value = null
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            CoroutineResults.throwOnFailure(result)
                        } catch (e: Throwable) {
                            active.value = null
                            throw e
                        }
                    }
                    else -> {
                        Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                active.value = null
                return Unit
            }
            3 -> {
                val source = arg as SongSource
                val error: Throwable
                val count: Any?
                if (label == 2) {
                    error = owner as Throwable
                    CoroutineResults.throwOnFailure(result)
                    count = result
                } else {
                    if (label != 0 && label != 1) {
                        Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A throw from sync, including a failure delivered on resume at label 1, is
                    // caught and turned into a SyncFailure instead of propagating. On success the
                    // block returns straight out with the sync result.
                    error = try {
                        val synced: Any?
                        if (label == 0) {
                            CoroutineResults.throwOnFailure(result)
                            label = 1
                            synced = SongSource.sync(source, true, this)
                            if (synced === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            CoroutineResults.throwOnFailure(result)
                            synced = result
                        }
                        return Pair(synced as SyncResult, true)
                    } catch (e: Throwable) {
                        e
                    }
                    // on failure the error is kept while the failure count is read
                    val counter = source.failureCounter()
                    // owner carries the error across the counter read's suspension, since locals
                    // are gone once the block returns COROUTINE_SUSPENDED.
                    owner = error
                    label = 2
                    count = counter.read()
                    if (count === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Example: sync throws an IOException and the counter reads 3L, giving
                // Pair(SyncFailure(thatException, 3), true). The second value is true in both
                // outcomes.
                val syncResult: SyncResult = SyncFailure(error, (count as Number).toInt())
                return Pair(syncResult, true)
            }
            4 -> {
                val state = arg as CacheState
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        val collector = owner as FlowCollector<Any?>
                        val value = state.value
                        // the empty marker is emitted as null
                        val emitted = if (value === FlowSymbols.EMPTY) null else value
                        label = 1
                        if (collector.emit(emitted, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    else -> {
                        Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The cached value is cleared only after emit returns. If emit throws, state keeps
                // its value.
                state.value = null
                return Unit
            }
            else -> {
                val dao = owner as SongTableDao
                when (label) {
                    0 -> {
                        CoroutineResults.throwOnFailure(result)
                        label = 1
                        // The IndexedStatement(13) run must finish before the song list is built
                        // and inserted, and label 1 resumes straight into that mapping.
                        if (DaoHelpers.runStatement(this, dao.database, false, true, IndexedStatement(13)) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> CoroutineResults.throwOnFailure(result)
                    2 -> {
                        CoroutineResults.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Logger2.fail(message = "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val songs = arg as List<Song>
                // The size from CollectionUtils.sizeOrDefault is only a starting capacity, and the
                // list still grows to hold every song.
                val list = ArrayList<SongEntity>(CollectionUtils.sizeOrDefault(songs, 10))
                for (song in songs) {
                    // Null album, artist, album-artist and composer names are stored as empty
                    // strings, and the other fields are copied unchanged.
                    list.add(
                        SongEntity(
                            song.year, song.trackNumber, song.id, song.duration, song.dateAdded, song.dateModified,
                            song.albumId, song.artistId, song.data, song.title,
                            song.albumName ?: "",
                            song.artistName ?: "",
                            song.albumArtistName ?: "",
                            song.composer ?: ""
                        )
                    )
                }
                // Label 2 makes a resume after the insert return Unit directly.
                label = 2
                if (DaoHelpers.runStatement(this, dao.database, false, true, SongInsertStatement(dao, list, 0)) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
        }

    }

    // Closes the host's session, then ends the mode directly on the view's looper thread, or
    // otherwise posts a cached hide runnable.
    private fun dismissActionMode(host: ActionModeHost) {
        host.session.close()
        val view = host.view
        if (Looper.myLooper() !== view.handler?.looper) {
            var hide = host.hideRunnable
            if (hide == null) {
                hide = IndexedRunnable(4, host)
                host.hideRunnable = hide
            }
            view.post(hide)
        } else {
            host.actionMode?.finish()
        }
        // A show runnable that is still queued is removed so it cannot start the mode after
        // dismissal. Clearing both fields lets the next run create new ones.
        val show = host.showRunnable
        if (show != null) {
            view.removeCallbacks(show)
        }
        host.showRunnable = null
        host.actionMode = null
    }

}
