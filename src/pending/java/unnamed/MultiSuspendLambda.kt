/*
 * Runs one of 28 unrelated coroutine bodies, chosen by caseIndex (cases 0 to 26 plus the else
 * branch), behind a single one-argument suspend function object. The constructors store up to
 * three inputs in receiver, first and captured. invoke casts them back to the types its case
 * expects and combines them with the runtime arg, which is a CoroutineScope, channel, scroll scope
 * or database connection depending on the case. The bodies cover several kinds of work: filling
 * view-model list state, querying Last.fm and MusicBrainz, clipboard and bitmap writes, metadata
 * editing, syncing table-observer triggers and delivering a parsed version catalog. The
 * constructor, the field contents and the index must match, because a mismatch only shows up as a
 * ClassCastException when invoke runs.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.v
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mms.lastfm.LastFmAlbumResponse
import mms.lastfm.LastFmArtistResponse
import mms.lastfm.LastFmTrackResponse
import mms.musicbrainz.MusicBrainzArtist
import mms.musicbrainz.MusicBrainzRecording
import mms.musicbrainz.MusicBrainzRelease
import mms.musicbrainz.MusicBrainzReleaseGroup
import mms.musicbrainz.MusicBrainzTrack
import player.phonograph.App
import player.phonograph.model.Song
import player.phonograph.model.metadata.EditAction
import player.phonograph.model.metadata.InteractiveAction
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity

/**
 * Implements suspend (Any?) -> Any?, so an instance can be passed to any code that calls a
 * one-argument suspend function, and arg carries that caller's input into the chosen case.
 */
class MultiSuspendLambda : suspend (Any?) -> Any? {
    /**
     * Selects the branch in invoke, and any value outside 0..26 falls through to the
     * version-catalog branch.
     */
    val caseIndex: Int
    /**
     * Holds a Context in every constructor that takes one, and is otherwise an arbitrary value
     * whose type each case decides.
     */
    val receiver: Any?
    var first: Any? = null
    /**
     * Stays null when the chosen constructor does not set it, and a case that casts it to a
     * non-null type then throws.
     */
    var captured: Any? = null

    /**
     * The constructors differ only in parameter order and in which fields they fill, and caseIndex
     * is always the last parameter.
     */
    constructor(context: Context, parcelable: Parcelable, value: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = context
        this.first = parcelable
        this.captured = value
    }

    constructor(receiver: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = receiver
    }

    constructor(first: Any?, context: Context, captured: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.receiver = context
        this.captured = captured
    }

    constructor(captured: Any?, receiver: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured = captured
        this.receiver = receiver
    }

    constructor(first: Any?, captured: Any?, receiver: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.captured = captured
        this.receiver = receiver
    }

    /**
     * Each branch casts its fields afresh on every call, so one instance can be invoked repeatedly
     * with different args.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = captured as ListViewModel
                val items = viewModel.items
                val loader = viewModel.loader
                // The view model's options are copied onto the loader before load, so the source
                // built from the Context uses the current options.
                loader.options = viewModel.options
                val loaded = loader.source(receiver as Context).load()
                items.value = loaded.toList()
                Unit
            }
            1 -> {
                val holder = captured as ValueHolder
                holder.value = (receiver as ValueProvider).provide()
                Unit
            }
            2 -> {
                val host = captured as HostNode
                val scope = arg as CoroutineScope
                // Starts HostStateLambda on Main.immediate, which runs it without a dispatch when
                // already on the main thread, then requests invalidation before awaiting; the case
                // returns the deferred's value.
                val deferred = scope.async(
                    Dispatchers.Main.immediate,
                    block = HostStateLambda(receiver as HostState, host, null, 1)
                )
                Invalidations.forTarget((host.delegate as DelegateNode).target).invalidate()
                deferred.await()
            }
            // runLoop is expected to suspend until cancellation, so nothing after it would run.
            3 -> {
                // never returns normally
                (captured as EventLoop).runLoop(arg as CoroutineScope, receiver as EventHandler)
            }
            4 -> {
                val scope = arg as CoroutineScope
                val deferred = captured as CompletableDeferred<Any?>
                // runCatching on the next line turns a thrown exception into a failed Result, so
                // the deferred completes with that failure instead of the exception escaping this
                // coroutine.
                val block = receiver as suspend (CoroutineScope) -> Any?
                deferred.completeWith(runCatching { block(scope) })
                Unit
            }
            5 -> {
                val nestedScope = arg as NestedScrollingScope
                val deltas = captured as DeltaStream
                val controller = receiver as ScrollController
                // Feeds each delta from the stream to a consumer built with the nested scope and
                // the controller; the case ends only when the stream is exhausted.
                deltas.forEachDelta(DeltaConsumer(29, nestedScope, controller))
                Unit
            }
            6 -> {
                val controller = captured as ScrollController
                // outerScope is set before the block runs, so the block, which works on
                // controller.nestedScope, sees this outer scope.
                controller.outerScope = arg as ScrollingScope
                val block = receiver as suspend (NestedScrollingScope) -> Any?
                block(controller.nestedScope)
                Unit
            }
            7 -> {
                val context = receiver as Context
                val viewModel = first as QueryViewModel
                // the Last.fm delegate is created lazily on first use
                var delegate = viewModel.lastFmDelegate
                // The Last.fm delegate is cached on the view model, so later queries reuse the
                // first one created with the view model's settings and viewModelScope.
                if (delegate == null) {
                    delegate = LastFmClientDelegate(context, viewModel.clientSettings, viewModel.viewModelScope, 0)
                    viewModel.lastFmDelegate = delegate
                }
                val response = delegate.query(context, captured as LastFmQuery).await()
                // Only album, artist and track responses become items, and any other response
                // yields null and publishes nothing.
                val item = when (response) {
                    is LastFmAlbumResponse -> LastFmItem(response.album)
                    is LastFmArtistResponse -> LastFmItem(response.artist)
                    is LastFmTrackResponse -> LastFmItem(response.track)
                    else -> null
                }
                if (item != null) {
                    viewModel.results.publish(item)
                }
                Unit
            }
            8 -> {
                val context = receiver as Context
                val viewModel = first as QueryViewModel
                // Unlike the Last.fm case, the MusicBrainz delegate is obtained from the view
                // model on each call, not cached here.
                val response = viewModel.clientDelegateMusicBrainz(context)
                    .query(context, captured as MusicBrainzQuery).await()
                val item = when (response) {
                    is MusicBrainzArtist -> MusicBrainzItem(response)
                    is MusicBrainzRecording -> MusicBrainzItem(response)
                    is MusicBrainzRelease -> MusicBrainzItem(response)
                    is MusicBrainzReleaseGroup -> MusicBrainzItem(response)
                    is MusicBrainzTrack -> MusicBrainzItem(response)
                    else -> null
                }
                if (item != null) {
                    viewModel.results.publish(item)
                }
                Unit
            }
            9 -> {
                val scope = arg as CoroutineScope
                val state = captured as ValueState
                // Collection suspends this coroutine for as long as the observed state flow keeps
                // producing values.
                StateFlows.observe(StateReader(state, 1))
                    .collect(StateCollector(13, receiver as StateObserver, scope))
                Unit
            }
            10 -> {
                // Waits for the trigger to report an update before reading currentValue, so the
                // block receives the value after that update.
                val progress = receiver as ProgressState
                (first as ProgressTrigger).awaitUpdate(ProgressListener(17, progress))
                val block = captured as suspend (Float) -> Any?
                block(progress.currentValue())
                Unit
            }
            11 -> {
                // Adapts the setting entry's observable into a Flow and forwards every value to
                // the collector held in receiver.
                FlowSupport.adapt((first as SettingsHolder).store.entry(captured as SettingKey).observe())
                    .collect(receiver as FlowCollector<Any?>)
                Unit
            }
            12 -> {
                val viewModel = first as TaskViewModel
                val running = viewModel.running
                // running stays true for the whole task, and the finally block resets it even when
                // the task throws or is cancelled.
                running.value = true
                val executor = viewModel.executor
                val options = viewModel.taskOptions
                val request = captured as TaskRequest
                val block = receiver as suspend (Any?) -> Any?
                try {
                    coroutineScope(TaskLambda(request, executor, block, options, null))
                } finally {
                    running.value = false
                }
                Unit
            }
            13 -> {
                val upstream = receiver as Flow<Any?>
                val context = captured as CoroutineContext
                val producer = arg as ProducerChannel
                // With no extra context the upstream is collected directly in this coroutine;
                // otherwise withContext switches context and the forwarding lambda collects there.
                if (context == EmptyCoroutineContext) {
                    upstream.collect(ChannelForwarder(producer, 0))
                } else {
                    withContext(context, ForwardingLambda(upstream, producer, null, 4))
                }
                Unit
            }
            14 -> {
                val activity = receiver as v
                val songs = captured as List<Song>
                // Playlists are loaded on the IO dispatcher; the intent is then built and started
                // back in the caller's context with both lists as parcelable array extras.
                val playlists = withContext(Dispatchers.IO, PlaylistsLoadLambda(activity, null, 2))
                val intent = Intent(activity, AddToPlaylistDialogActivity::class.java)
                intent.putParcelableArrayListExtra("songs", ArrayList(songs))
                intent.putParcelableArrayListExtra("playlists", ArrayList(playlists))
                activity.startActivity(intent)
                Unit
            }
            15 -> {
                val text = captured as TextState
                // A null value ends the case at once, so no clip is set and no message is shown.
                if (text.value == null) {
                    return Unit
                }
                val clipboard = first as ClipboardAccess
                // "VALUE" is the clip label; the text itself is the clip content.
                val data = ClipData.newPlainText("VALUE", text.value)
                (clipboard as SystemClipboard).manager.clipboardManager().setPrimaryClip(data)
                UiMessages.show(receiver as Context, R.string.action_copy_to_clipboard)
                Unit
            }
            16 -> {
                // The bitmap is written to the Uri on the IO dispatcher, and the case waits for
                // the write to finish.
                withContext(
                    Dispatchers.IO,
                    BitmapWriteLambda(receiver as Context, first as Uri, captured as Bitmap, null, 9)
                )
                Unit
            }
            17 -> {
                val viewModel = captured as MetadataEditorViewModel
                // The song info is read with the flag set to true.
                val info = SongInfoReader.readInfo(first as Song, true)
                viewModel.currentInfo = info
                // currentInfo is assigned before the emit, so a collector that reads currentInfo
                // sees the same info it receives.
                viewModel.infoFlow.emit(info)
                Unit
            }
            18 -> {
                val context = receiver as Context
                val action = first as InteractiveAction
                val viewModel = captured as MetadataEditorViewModel
                val pendingEdits = viewModel.pendingEdits
                val editMode = viewModel.editMode
                when (action) {
                    InteractiveAction.ExtractArtwork -> viewModel.extractArtwork(context)
                    InteractiveAction.Save -> {
                        // Save does nothing unless edit mode is on and the info, its song and a
                        // writable file all exist.
                        if (editMode.asStateFlow().value) {
                            val info = viewModel.infoFlow.value
                            if (info != null) {
                                val song = info.song
                                if (song != null) {
                                    val file = File(song.data)
                                    // If the file cannot be written, the user is sent to the
                                    // storage permission setting and shown a short toast instead
                                    // of saving.
                                    if (file.canWrite()) {
                                        // The merged edits are taken before pendingEdits is
                                        // cleared, so clearing does not drop what is about to be
                                        // written.
                                        val edits = viewModel.mergedEdits()
                                        pendingEdits.clear()
                                        // Any earlier save job is cancelled; the new one runs in a
                                        // fresh IO scope, which is not cancelled together with
                                        // viewModelScope.
                                        viewModel.saveJob?.cancel()
                                        viewModel.saveJob = CoroutineScope(Dispatchers.IO).launch(
                                            block = WriteTask(file, edits, context, viewModel, song, null, 17)
                                        )
                                    } else {
                                        PermissionNavigator.navigateToStorageSetting(context)
                                        Toast.makeText(
                                            context,
                                            R.string.err_permission_manage_external_storage_denied,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                    is InteractiveAction.Edit -> {
                        if (editMode.asStateFlow().value) {
                            // The background task is launched without waiting, so the edit below
                            // is queued immediately after launching it.
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = BackgroundTask(viewModel, context, action, null, 24)
                            )
                            // AddNewTag maps to an Update with an empty value, and both artwork
                            // actions map to image edits without a key.
                            val editAction = when (action) {
                                is InteractiveAction.Edit.AddNewTag -> EditAction.Update(action.key, "")
                                is InteractiveAction.Edit.UpdateTag -> EditAction.Update(action.key, action.newValue)
                                is InteractiveAction.Edit.RemoveTag -> EditAction.Delete(action.key)
                                is InteractiveAction.Edit.RemoveArtwork -> EditAction.ImageDelete
                                is InteractiveAction.Edit.UpdateArtwork -> EditAction.ImageReplace(action.artwork)
                            }
                            pendingEdits.add(editAction)
                        }
                    }
                }
                Unit
            }
            19 -> {
                val viewModel = captured as DetailListViewModel
                val items = viewModel.items
                val loader = viewModel.loader
                loader.options = viewModel.options
                // Same flow as case 0, applied to a DetailListViewModel.
                val loaded = loader.source(receiver as Context).load()
                items.value = loaded.toList()
                Unit
            }
            20 -> {
                val activity = captured as v
                val viewModel = first as DetailListViewModel
                val loader = viewModel.loader
                loader.options = viewModel.options
                // Runs the loader work with the String from receiver on the IO dispatcher, and
                // only then refreshes the view model with the activity.
                withContext(Dispatchers.IO, BackgroundTask(loader, activity, receiver as String, null, 2))
                viewModel.refresh(activity)
                Unit
            }
            21 -> {
                // The block receives captured and the position read from the PointerSample in
                // receiver.
                val block = first as suspend (Any?, Long) -> Any?
                block(captured, (receiver as PointerSample).position)
                Unit
            }
            22 -> {
                // The block in receiver runs with the caller's scope only after the pending work
                // reports done.
                val scope = arg as CoroutineScope
                (captured as PendingWork).awaitDone()
                (receiver as suspend (CoroutineScope) -> Any?)(scope)
                Unit
            }
            23 -> {
                val session = captured as Session
                try {
                    // onStart is inside the try, so onFinish still runs if onStart or the action
                    // throws.
                    session.onStart?.invoke()
                    (receiver as SessionAction).run(session)
                } finally {
                    session.onFinish?.invoke()
                }
                Unit
            }
            24 -> {
                // Same shape as case 11, but the observed value comes from the App's preference
                // for the given key.
                FlowSupport.adapt(AppSettings(first as App).preference(captured as PreferenceKey).observe())
                    .collect(receiver as FlowCollector<Any?>)
                Unit
            }
            25 -> {
                val scope = arg as CoroutineScope
                val owner = receiver as ContentOwner
                // The refresh is launched concurrently in the caller's scope, while collecting the
                // content stream suspends this coroutine.
                scope.launch(block = ContentRefreshLambda(owner, null))
                StateFlows.collectEach(captured as ContentStream, ContentCollectLambda(owner, scope, null, 5))
                Unit
            }
            26 -> {
                val connection = arg as DatabaseConnection
                // Sync is skipped while the connection is already inside a transaction.
                if (connection.inTransaction()) {
                    return Unit
                }
                val hub = receiver as TableObserverHub
                val states = hub.tableStates
                val syncLock = states.syncLock
                // syncLock serialises whole sync runs, while the inner lock guards the count and
                // trigger arrays only while changes are computed.
                syncLock.lock()
                try {
                    states.syncing = true
                    val changes: Array<TriggerChange>?
                    val lock = states.lock
                    lock.lock()
                    try {
                        // needsSync is cleared under the lock, so a concurrent request that sets
                        // it again triggers a later sync.
                        if (states.needsSync) {
                            states.needsSync = false
                            val length = states.observerCounts.size
                            val result = Array(length) { TriggerChange.NO_OP }
                            var changed = false
                            // Example: observerCounts [2, 0, 1] with triggerStates [false, true,
                            // true] gives ADD, REMOVE, NO_OP, and triggerStates becomes [true,
                            // false, true].
                            for (index in 0 until length) {
                                val observed = states.observerCounts[index] > 0L
                                val triggerStates = states.triggerStates
                                val change: TriggerChange
                                if (observed != triggerStates[index]) {
                                    triggerStates[index] = observed
                                    change = if (observed) TriggerChange.ADD else TriggerChange.REMOVE
                                    changed = true
                                } else {
                                    change = TriggerChange.NO_OP
                                }
                                result[index] = change
                            }
                            // If every entry is NO_OP the result is dropped, and no transaction is
                            // opened.
                            changes = if (changed) result else null
                        } else {
                            changes = null
                        }
                    } finally {
                        lock.unlock()
                    }
                    try {
                        // The transaction runs after the inner lock is released but still under
                        // syncLock, so only one sync writes triggers at a time.
                        if (changes != null && changes.isNotEmpty()) {
                            connection.withTransaction(
                                TransactionType.IMMEDIATE,
                                TriggerSyncLambda(changes, hub, connection, null)
                            )
                        }
                    } finally {
                        // syncing is reset in finally, so a failed transaction does not leave the
                        // flag set.
                        states.syncing = false
                    }
                } finally {
                    syncLock.unlock()
                }
                Unit
            }
            else -> {
                // The version-catalog branch; arg supplies the producer whose channel receives the
                // catalog.
                val producer = arg as CatalogProducer
                // A null release ends the case without logging or delivering anything.
                val release = UpdateCheck.fetchLatest(receiver as UpdateSource) ?: return Unit
                // The release is parsed into a catalog on the Default dispatcher, and a null
                // result means parsing gave nothing.
                val catalog: VersionCatalog? = withContext(Dispatchers.Default, CatalogParseLambda(release, null, 10))
                val source = release.request.source
                if (catalog == null) {
                    // Only a parse failure is logged, and the message includes the request's
                    // source.
                    Log.w("UpdateChecker", "Failed to check new version from $source!")
                } else {
                    producer.channel.deliver(catalog)
                }
                Unit
            }
        }
    }
}
