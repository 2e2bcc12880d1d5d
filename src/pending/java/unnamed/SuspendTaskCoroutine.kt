/*
 * Runs one of thirty unrelated task bodies through a single SuspendLambda subclass: the fixed type
 * field picks the body, and receiver holds the object that body acts on. create copies an
 * instance's type and receiver onto a new completion, also copying label for the types that carry
 * an index. invoke runs create and then invokeSuspend, which walks a per-type state machine whose
 * progress is kept in label. Every suspending call goes through callSuspending with the instance
 * itself as completion, so a call that finishes later resumes the instance and re-enters
 * invokeSuspend at the saved label, with the call's result in value. label must therefore be
 * written before each suspending call, and a label a body does not expect throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import player.phonograph.App
import player.phonograph.model.playlist.DatabasePlaylistLocation
import player.phonograph.model.version.Version
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R
import player.phonograph.repo.room.MusicDatabase
import player.phonograph.ui.modules.album.AlbumDetailActivity
import player.phonograph.ui.modules.auxiliary.AboutActivity
import player.phonograph.ui.modules.auxiliary.MigrationActivity
import player.phonograph.ui.modules.main.MainActivity
import player.phonograph.ui.modules.player.MiniPlayerFragment

/**
 * Implements Function2 so an instance can stand in for a one-argument suspend block: invoke takes
 * that argument as p1 and the continuation as p2. Two constructors fix the SuspendLambda arity at
 * 2, and the type 8 constructor forwards the arity it is given, which create also sets to 2.
 */
class SuspendTaskCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the task body in create, invoke and invokeSuspend, and is set once per instance.
     * Values 0 to 28 have their own branches. create turns any other value into 29, which
     * invokeSuspend serves in its else branch.
     */
    val type: Int
    /**
     * The object the selected body works on, cast to the class that body expects; a receiver of
     * another class fails with ClassCastException in create or invokeSuspend. Type 8 starts with
     * null, keeps the App here so it survives its first suspension, and sets it back to null
     * before showing its toast.
     */
    var receiver: Any? = null

    // Resume label; the tasks that never suspend (13, 15, 16, 18, 25) keep their captured index here.
    var label: Int = 0

    /**
     * Used by create for types 13, 15, 16, 18 and 25. Their label carries a target index rather
     * than a resume point, so the copy keeps the same index.
     */
    constructor(receiver: Any?, label: Int, completion: Continuation<Any?>?, type: Int) : super(2, completion) {
        this.type = type
        this.receiver = receiver
        this.label = label
    }

    /**
     * Only the type 8 body uses this constructor. It has no receiver because that body reads
     * App.instance itself when it starts.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.type = 8
    }

    /**
     * Used for every type without a carried index; label starts at 0, so the body begins in its
     * first state.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, type: Int) : super(2, completion) {
        this.type = type
        this.receiver = receiver
    }

    /**
     * Builds a fresh, unstarted copy bound to completion, taking type and receiver from this
     * instance; the value argument is not read. invoke runs the copy, not this instance, so one
     * instance can be invoked repeatedly, and each run starts from state 0 or from the carried
     * index. For example, an instance with type 13, a ListScrollState receiver and label 4 yields
     * a new type 13 instance with label 4.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Unchecked cast, allowed by the file-level suppression; the result of the when is cast
        // back to Continuation<Unit>.
        val continuation = completion as Continuation<Any?>
        return when (type) {
            0 -> {
                SuspendTaskCoroutine((receiver as AboutActivity), continuation, 0)
            }

            1 -> {
                SuspendTaskCoroutine((receiver as BaseActivity), continuation, 1)
            }

            2 -> {
                SuspendTaskCoroutine((receiver as BasePlayerFragment), continuation, 2)
            }

            3 -> {
                SuspendTaskCoroutine((receiver as AlbumDetailActivity), continuation, 3)
            }

            4 -> {
                SuspendTaskCoroutine((receiver as StateObserver), continuation, 4)
            }

            5 -> {
                SuspendTaskCoroutine((receiver as DefaultPlayerFragment), continuation, 5)
            }

            6 -> {
                SuspendTaskCoroutine((receiver as ContextHolder), continuation, 6)
            }

            7 -> {
                SuspendTaskCoroutine((receiver as DiagnosticsPage), continuation, 7)
            }

            // No receiver is copied, because the type 8 body fills receiver itself during its
            // first state.
            8 -> {
                SuspendTaskCoroutine(2, continuation)
            }

            9 -> {
                SuspendTaskCoroutine((receiver as StateWatcher), continuation, 9)
            }

            10 -> {
                SuspendTaskCoroutine((receiver as FilesFragment), continuation, 10)
            }

            11 -> {
                SuspendTaskCoroutine((receiver as AlternativePlayerFragment), continuation, 11)
            }

            12 -> {
                SuspendTaskCoroutine((receiver as VisibilityRequester), continuation, 12)
            }

            13 -> {
                SuspendTaskCoroutine((receiver as ListScrollState), label, continuation, 13)
            }

            14 -> {
                SuspendTaskCoroutine((receiver as PlaybackController), continuation, 14)
            }

            15 -> {
                SuspendTaskCoroutine((receiver as GridScrollState), label, continuation, 15)
            }

            16 -> {
                SuspendTaskCoroutine((receiver as StaggeredGridScrollState), label, continuation, 16)
            }

            17 -> {
                SuspendTaskCoroutine((receiver as FrameScheduler), continuation, 17)
            }

            18 -> {
                SuspendTaskCoroutine((receiver as IndexHolder), label, continuation, 18)
            }

            19 -> {
                SuspendTaskCoroutine((receiver as MigrationActivity), continuation, 19)
            }

            20 -> {
                SuspendTaskCoroutine((receiver as MiniPlayerFragment), continuation, 20)
            }

            21 -> {
                SuspendTaskCoroutine((receiver as ChannelOwner), continuation, 21)
            }

            22 -> {
                SuspendTaskCoroutine((receiver as ServiceHelper), continuation, 22)
            }

            23 -> {
                SuspendTaskCoroutine((receiver as DatabasePlaylistLocation), continuation, 23)
            }

            24 -> {
                SuspendTaskCoroutine((receiver as MusicLibrary), continuation, 24)
            }

            25 -> {
                SuspendTaskCoroutine((receiver as QueueAdapter), label, continuation, 25)
            }

            26 -> {
                SuspendTaskCoroutine((receiver as LibraryDatabase), continuation, 26)
            }

            27 -> {
                SuspendTaskCoroutine((receiver as PendingResult), continuation, 27)
            }

            28 -> {
                SuspendTaskCoroutine((receiver as GestureState), continuation, 28)
            }

            else -> {
                // Any type outside 0 to 28, including 29 itself, lands here. The copy is fixed to
                // type 29, and its receiver must be a Context.
                SuspendTaskCoroutine(receiver as Context, continuation, 29)
            }
        } as Continuation<Unit>
    }

    /**
     * p1 is forwarded to create, which ignores it, and p2 must be a Continuation or the cast
     * fails. Every branch runs a new copy, so invoke never advances this instance's own label; the
     * branches differ only in what they hand back.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        return when (type) {
            // these collect forever and never return normally
            5, 11, 17 -> {
                (create(p1, completion) as SuspendTaskCoroutine).invokeSuspend(Result.success(Unit))
                // These three bodies only ever return COROUTINE_SUSPENDED or throw, so the marker
                // is returned directly instead of their result.
                COROUTINE_SUSPENDED
            }

            13, 15, 16, 18, 25 -> {
                (create(p1, completion) as SuspendTaskCoroutine).invokeSuspend(Result.success(Unit))
                // These bodies have no suspension point and end with Unit, so their result is
                // dropped and Unit is returned. The copy's label, copied by create, is the index
                // they act on.
                Unit
            }

            // Builds the copy directly from this receiver instead of calling create, with the same
            // outcome as create's type 28 branch; p1 is not used either way.
            28 -> {
                SuspendTaskCoroutine((receiver as GestureState), completion as Continuation<Any?>, 28)
                    .invokeSuspend(Result.success(Unit))
            }

            else -> {
                (create(p1, completion) as SuspendTaskCoroutine).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each branch starts by calling value.getOrThrow(), so a failure delivered to a resume is
     * rethrown inside the body at the point that suspended. A branch returns COROUTINE_SUSPENDED
     * when the call it started suspended; otherwise it falls through to the next state on the same
     * stack. Results other than Unit and the suspension marker come from type 26, which returns a
     * Boolean, and from types 21, 23 and 27, which return whatever their single call produced.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        when (type) {
            // Checks for a newer release from the About screen. State 0 fetches the catalog, state
            // 1 receives it after a suspended fetch, and state 2 ends the run after the
            // Main-dispatcher task resumed.
            0 -> {
                val activity = receiver as AboutActivity
                val fetched: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        label = 1
                        // label becomes 1 before the call, so if the fetch suspends, the resume
                        // enters state 1 with the catalog as value.
                        fetched = callSuspending { UpdateChecker.fetchVersions() }
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        value.getOrThrow()
                        fetched = value.getOrThrow()
                    }

                    2 -> {
                        value.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null catalog skips both the sheet and the Main task and ends with Unit.
                val catalog = fetched as VersionCatalog?
                if (catalog != null) {
                    // When an upgrade is reported, a sheet is shown with the catalog under the
                    // argument key VERSION_CATALOG and the fragment tag UPGRADE. This path never
                    // suspends this coroutine.
                    if (UpdateChecker.isUpgradeNeeded(catalog, false)) {
                        VersionCatalogSheet().apply {
                            val args = Bundle()
                            args.putParcelable("VERSION_CATALOG", catalog)
                            arguments = args
                        }.show(activity.supportFragmentManager, "UPGRADE")

                        // The ignore_upgrade_date preference is read through PreferenceStore as a
                        // Number and widened to Long, so it can be compared with a version date.
                        val ignoredDate = (PreferenceStore(App.instance).get(
                            PreferenceEntry(PreferenceKey("ignore_upgrade_date"), DefaultValueProvider(27))
                        ).data as Number).toLong()
                        // Passes the literal stable; lowercase() leaves it unchanged, and the
                        // result may be null.
                        val version: Version? = catalog.latest("stable".lowercase())
                        // A missing version compares against 0, so with no stable version any
                        // stored date of 0 or more launches the task; for example, ignoredDate 0
                        // and a null version give 0 >= 0. The launch runs on the activity's
                        // lifecycle scope, and this body does not wait for it.
                        if (ignoredDate >= (version?.date ?: 0L)) {
                            activity.lifecycle.coroutineScope.launch(
                                Dispatchers.Main,
                                block = AboutActivityTask(activity, null, 0)
                            )
                        }
                    } else {
                        // label 2 is set before the Main-dispatcher call, so a suspended
                        // withContext resumes into state 2, which only returns Unit.
                        label = 2
                        if (callSuspending {
                                withContext(Dispatchers.Main, AboutActivityTask(activity, null, 1))
                            } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            // Suspends until the activity's lifecycle is at least RESUMED, then calls
            // onContentChanged; state 1 is where a suspended wait resumes.
            1 -> {
                val activity = receiver as BaseActivity
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        label = 1
                        if (callSuspending {
                                activity.lifecycle.withResumed { activity.onContentChanged() }
                            } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val fragment = receiver as BasePlayerFragment
                        label = 1
                        // withStarted runs the block once the lifecycle is at least STARTED, so
                        // requireContext is only called then.
                        if (callSuspending {
                                fragment.lifecycle.withStarted {
                                    val viewModel = fragment.viewModel
                                    val context = fragment.requireContext()
                                    val song = viewModel.currentSong.asStateFlow().value.first
                                    // The song is the first element of currentSong's current
                                    // value. When it is null, the favorite state is left as it is.
                                    if (song != null) {
                                        viewModel.updateFavoriteState(context, song)
                                    }
                                }
                            } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val activity = receiver as AlbumDetailActivity
                        // The album is read once, before the suspending call, so goToArtistDetail
                        // gets the value current at start even if the flow changes meanwhile.
                        val album = activity.viewModel.album.asStateFlow().value
                        label = 1
                        if (callSuspending { goToArtistDetail(activity, album) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                val observer = receiver as StateObserver
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Builds a snapshot-driven flow and maps each value with mapLatest, which
                        // cancels an unfinished transform when a newer value arrives. Collection
                        // suspends this body until the flow completes, after which state 1 ends
                        // with Unit.
                        val flow = snapshotFlow(SnapshotBlock(11, observer))
                            .mapLatest(TransformTask(observer, null, 8))
                        val collector = StateCollector(observer)
                        label = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val fragment = receiver as DefaultPlayerFragment
                        val state = fragment.playerState
                        val collector = PlayerStateCollector(1, fragment)
                        label = 1
                        // The result of callSuspending is not examined: the body always reports
                        // suspension here. State 1 treats any later normal resume as impossible
                        // and throws KotlinNothingValueException.
                        callSuspending { state.collect(collector) }
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        value.getOrThrow()
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            6 -> {
                // The context is taken from the holder on every entry, so state 1 reads it again
                // after resuming.
                val context = (receiver as ContextHolder).context
                val succeeded: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val store = PreferenceStore(context)
                        label = 1
                        // suspendCheck must produce a Boolean; state 1 receives it when the call
                        // suspended.
                        succeeded = callSuspending { store.suspendCheck() }
                        if (succeeded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> succeeded = value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A true result shows the success toast and then calls notifyChanged with the same
                // context; false shows only the failed toast. The else branch at the end of this
                // when repeats these steps, with the receiver itself as the Context.
                if (succeeded as Boolean) {
                    Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT).show()
                    CommonTools.notifyChanged(context)
                } else {
                    Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }

            7 -> {
                val checked: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Runs SongIdChecker against the App instance; state 1 receives the
                        // IdCheckResult when the check suspended.
                        val checker = SongIdChecker
                        val app = App.instance
                        label = 1
                        checked = callSuspending { checker.check(app) }
                        if (checked === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> checked = value.getOrThrow()

                    2 -> {
                        value.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Builds a plain-text report with one section for invalid ids and one for
                // overflowed ids. For one invalid song with id 5 and title A and no overflowed
                // ids, the report is "Invalid Ids:\n \n[5]A\n" followed by "No overflowed ids.\n".
                val checkResult = checked as IdCheckResult
                val builder = StringBuilder()
                val invalidIds = checkResult.invalidIds
                val overflowedIds = checkResult.overflowedIds
                if (invalidIds.isNotEmpty()) {
                    var text = "Invalid Ids:\n "
                    // Iterates checkResult.invalidIds, the same list that was read into invalidIds
                    // above.
                    for (song in checkResult.invalidIds) {
                        text = text + "\n[" + song.id + "]" + song.title
                    }
                    builder.append(text)
                    builder.append('\n')
                } else {
                    builder.append("No invalid ids.\n")
                }
                if (overflowedIds.isNotEmpty()) {
                    var text = "Overflowed Ids:\n "
                    for (song in overflowedIds) {
                        text = text + "\n[" + song.id + "]" + song.title
                    }
                    builder.append(text)
                    builder.append('\n')
                } else {
                    builder.append("No overflowed ids.\n")
                }
                val report = builder.toString()
                val page = receiver as DiagnosticsPage
                // The report is handed to MessageTask on the Main dispatcher. label 2 lets a
                // suspended switch resume into the state that only returns Unit.
                label = 2
                if (callSuspending {
                        withContext(Dispatchers.Main, MessageTask(page, report, null, 6))
                    } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Checks for updates and reports the outcome in a toast. Locals do not survive a
            // suspension, so state 0 parks App.instance in receiver, and state 1 reads it back
            // together with the fetched catalog.
            8 -> {
                val app: App
                val fetched: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        app = App.instance
                        receiver = app
                        label = 1
                        fetched = callSuspending { UpdateChecker.fetchVersions() }
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        app = receiver as App
                        fetched = value.getOrThrow()
                    }

                    2, 3, 4 -> {
                        value.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val catalog = fetched as VersionCatalog?
                if (catalog != null) {
                    // notifyUpgrade runs for every non-null catalog, before the upgradable check
                    // decides which toast follows.
                    UpdateChecker.notifyUpgrade(app, catalog, MainActivity.checkUpgrade(app, catalog))
                    if (!UpdateChecker.isUpgradeNeeded(catalog, true)) {
                        // receiver is cleared before each toast, and each toast gets its own label
                        // (2, 3 or 4); all three states only return Unit when resumed.
                        receiver = null
                        label = 2
                        if (callSuspending { showToast(app, "Not upgradable!") } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        receiver = null
                        label = 3
                        if (callSuspending { showToast(app, "Upgradable!") } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    // A null catalog gives the Not found! toast under label 4.
                    receiver = null
                    label = 4
                    if (callSuspending { showToast(app, "Not found!") } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            9 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // The Ref.ObjectRef cells give RefCollector three mutable slots, shared
                        // with this body, that it can update across emissions.
                        val first = Ref.ObjectRef<Any?>()
                        val second = Ref.ObjectRef<Any?>()
                        val third = Ref.ObjectRef<Any?>()
                        val watcher = receiver as StateWatcher
                        val flow = watcher.holder.flow
                        val collector = RefCollector(first, second, third, watcher, 2)
                        label = 1
                        // The body reports suspension whether or not collect suspended. A later
                        // resume enters state 1 and ends with Unit.
                        callSuspending { flow.collect(collector) }
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        value.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            10 -> {
                val fragment = receiver as FilesFragment
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        label = 1
                        // withResumed defers the refresh until the fragment is at least RESUMED,
                        // so requireContext is only called then.
                        if (callSuspending {
                                fragment.lifecycle.withResumed {
                                    fragment.viewModel.refreshFiles(fragment.requireContext())
                                }
                            } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val fragment = receiver as AlternativePlayerFragment
                        val state = fragment.playerState
                        // Same shape as type 5, collecting the playerState of an
                        // AlternativePlayerFragment with its own PlayerStateCollector.
                        val collector = PlayerStateCollector(4, fragment)
                        label = 1
                        callSuspending { state.collect(collector) }
                        return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        value.getOrThrow()
                        throw KotlinNothingValueException()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            12 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val requester = receiver as VisibilityRequester
                        label = 1
                        // requestVisible gets the requester and a null second argument; state 1
                        // only returns Unit once it resumes.
                        if (callSuspending { requestVisible(requester, null) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Moves a list to the carried index with scroll offset 0, without suspending. The item
            // animator is reset only when the position actually changes: at index 3 with offset 0,
            // a request for 3 leaves it alone, while offset 12 or any other index resets it and
            // sets pending to null.
            13 -> {
                value.getOrThrow()
                val state = receiver as ListScrollState
                val index = label
                val position = state.scrollPosition
                if (position.index.intValue != index || position.scrollOffset.intValue != 0) {
                    val animator = state.itemAnimator
                    animator.reset()
                    animator.pending = null
                }
                // The request always happens, even when the position was already (index, 0).
                // lastKnownKey is cleared afterwards, and a remeasure runs only when remeasurement
                // is set.
                position.requestPosition(index, 0)
                position.lastKnownKey = null
                state.remeasurement?.remeasure()
                return Unit
            }

            14 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val animationState = (receiver as PlaybackController).animationState
                        val spec = animationSpec(1, 0.5f)
                        label = 1
                        if (callSuspending {
                                animationState.animateTo(0f, spec, true, AnimationBlock(18))
                            } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Same steps as type 13, applied to a grid scroll state.
            15 -> {
                value.getOrThrow()
                val state = receiver as GridScrollState
                val index = label
                val position = state.scrollPosition
                if (position.index.intValue != index || position.scrollOffset.intValue != 0) {
                    val animator = state.itemAnimator
                    animator.reset()
                    animator.pending = null
                }
                position.requestPosition(index, 0)
                position.lastKnownKey = null
                state.remeasurement?.remeasure()
                return Unit
            }

            // Moves a staggered grid to the carried index. positionChanged is false only when the
            // first index already equals the target and the scroll offset is 0, and only then is
            // the animator left untouched.
            16 -> {
                value.getOrThrow()
                val state = receiver as StaggeredGridScrollState
                val index = label
                val position = state.scrollPosition
                val indexState = position.indexState
                val scrollOffsetState = position.scrollOffsetState
                val positionChanged = !(indexState.intValue == index && scrollOffsetState.intValue == 0)
                if (positionChanged) {
                    val animator = state.itemAnimator
                    animator.reset()
                    animator.pending = null
                }
                val layoutInfo = state.layoutInfoState.value
                val visibleItems = layoutInfo.visibleItems
                // the target item, if it is already laid out
                val item = if (visibleItems.isNotEmpty()) {
                    val firstIndex = visibleItems.first().index
                    // The range check against the first and last visible indices avoids a search
                    // when the target lies outside them. binarySearch assumes visibleItems is
                    // ordered by index and returns a negative value on a miss, which getOrNull
                    // turns into null.
                    if (index <= visibleItems.last().index && firstIndex <= index) {
                        visibleItems.getOrNull(layoutInfo.visibleItems.binarySearch { it.index - index })
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A visible target with a changed position keeps the current lanes and shifts
                // every lane offset by the item's main-axis offset.
                if (item != null && positionChanged) {
                    val orientation = layoutInfo.orientation
                    val laneOffsets = layoutInfo.laneOffsets
                    val offset = item.offset
                    // The Long offset packs two 32-bit values: vertical grids take the low 32
                    // bits, horizontal ones the high 32 bits. For example, with lane offsets [0,
                    // 5] and a vertical item offset whose low half is 40, the new offsets are [40,
                    // 45].
                    val delta = (if (orientation == Orientation.Vertical) offset and 0xffffffffL else offset shr 32).toInt()
                    val newOffsets = IntArray(laneOffsets.size) { laneOffsets[it] + delta }
                    position.offsets = newOffsets
                    scrollOffsetState.intValue = LaneScrollPosition.calculateScrollOffset(position.indices, newOffsets)
                } else {
                    // Otherwise, for a target that is not laid out or a position that has not
                    // changed, lane indices are recomputed for the target using the current lane
                    // count. All offsets become 0, and the first index, scroll offset and nearest
                    // range are derived from them.
                    val indices = position.laneInfo.indicesFor(index, position.indices.size)
                    val offsets = IntArray(indices.size) { 0 }
                    position.indices = indices
                    position.indexState.intValue = LaneScrollPosition.calculateFirstIndex(indices)
                    position.offsets = offsets
                    scrollOffsetState.intValue = LaneScrollPosition.calculateScrollOffset(indices, offsets)
                    position.nearestRange.update(index)
                    position.lastKnownKey = null
                }
                state.remeasurement?.remeasure()
                return Unit
            }

            // Serves frame-aligned flushes. State 0 is a fresh start, state 1 resumes after a
            // request arrived, and state 2 resumes after a frame passed and flushes pendingUpdate
            // at once.
            17 -> {
                val scheduler = receiver as FrameScheduler
                var resumedFromReceive = false
                when (label) {
                    0 -> value.getOrThrow()

                    1 -> {
                        value.getOrThrow()
                        resumedFromReceive = true
                    }

                    2 -> {
                        value.getOrThrow()
                        scheduler.pendingUpdate?.flush()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A resume from receive skips the initial wait, since that request has just been
                // delivered; the received value itself is never read.
                if (!resumedFromReceive) {
                    val requests = scheduler.requests
                    if (requests != null) {
                        label = 1
                        if (callSuspending { requests.receive() } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // waits for a request, then flushes the pending update on the next frame, forever
                while (true) {
                    // Each pass first waits for a frame, but only if an update is pending, and
                    // then waits for the next request. A suspension breaks the loop, and the label
                    // set just before it decides where the resume continues.
                    if (scheduler.pendingUpdate != null) {
                        label = 2
                        // label 2 is set before waiting, so a resume flushes in state 2. When the
                        // frame call completes without suspending, the flush happens on the next
                        // line instead.
                        if (callSuspending { withFrameMillis(FrameBlock(5)) } === COROUTINE_SUSPENDED) {
                            break
                        }
                        scheduler.pendingUpdate?.flush()
                    }
                    val requests = scheduler.requests
                    if (requests != null) {
                        label = 1
                        if (callSuspending { requests.receive() } === COROUTINE_SUSPENDED) {
                            break
                        }
                    }
                }
                // The loop only exits through a suspension, so this point always reports
                // COROUTINE_SUSPENDED.
                return COROUTINE_SUSPENDED
            }

            18 -> {
                value.getOrThrow()
                // Writes the carried index into selectedIndex without suspending.
                val selectedIndex = (receiver as IndexHolder).selectedIndex
                selectedIndex.value = label
                return Unit
            }

            19 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Waits 240 milliseconds before starting the IO work; state 1 continues
                        // from here once the delay resumes.
                        val duration = 240.toDuration(DurationUnit.MILLISECONDS)
                        label = 1
                        if (callSuspending { delay(duration) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()

                    2 -> {
                        value.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val activity = receiver as MigrationActivity
                // ScopedTask runs on the IO dispatcher. label 2 makes a suspended switch resume
                // into the state that returns Unit.
                label = 2
                if (callSuspending {
                        withContext(Dispatchers.IO, ScopedTask(activity, null, 6))
                    } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            20 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val viewModel = (receiver as MiniPlayerFragment).viewModel
                        label = 1
                        // emit may suspend until the action is accepted; state 1 then ends with
                        // Unit.
                        if (callSuspending { viewModel.actions.emit(PlayerAction.EXPAND) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            21 -> {
                // Returns the coroutineScope call's own result, COROUTINE_SUSPENDED included, so
                // either the ScopedTask's value or the value delivered to state 1 becomes the
                // body's result. coroutineScope returns only after the block and every child it
                // launched have finished.
                return when (label) {
                    0 -> {
                        value.getOrThrow()
                        val channel = (receiver as ChannelOwner).channel
                        label = 1
                        callSuspending { coroutineScope(ScopedTask(channel, null, 13)) }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            22 -> {
                val helper = receiver as ServiceHelper
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // The controller, service and current song are read before the call, so
                        // onSongChanged receives the song that was current when the body started.
                        val controller = helper.controller
                        val service = helper.service
                        val song = helper.service.queueManager.currentSong
                        label = 1
                        if (callSuspending { controller.onSongChanged(service, song) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                return when (label) {
                    0 -> {
                        value.getOrThrow()
                        val tools = CommonTools
                        // The MusicDatabase is resolved from Koin's global context when the body
                        // starts. The body returns whatever querySongs produced for the playlist
                        // id, either directly or through state 1.
                        val database = GlobalContext.get().get<MusicDatabase>()
                        val id = (receiver as DatabasePlaylistLocation).id
                        label = 1
                        callSuspending { tools.querySongs(database, id) }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            24 -> {
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val maintenance = LibraryMaintenance
                        val library = receiver as MusicLibrary
                        label = 1
                        // cleanMissing runs against the receiver library; state 1 ends with Unit
                        // after it resumes.
                        if (callSuspending { maintenance.cleanMissing(library) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Removes the carried index from the queue without suspending. Inside a block
            // synchronized on the list held before replacement, the queue is replaced by a copy
            // with one element removed, and notifyDataSetChanged is called. With 5 items and index
            // 2, the new queue holds 4 items and notifyItemRangeChanged receives 2 and 3. An index
            // outside the list makes removeAt throw IndexOutOfBoundsException.
            25 -> {
                value.getOrThrow()
                val adapter = receiver as QueueAdapter
                val index = label
                synchronized(adapter.queue) {
                    adapter.queue = adapter.queue.toMutableList().also { list ->
                        list.removeAt(index)
                    }
                    adapter.notifyDataSetChanged()
                }
                val current = receiver as QueueAdapter
                current.notifyItemRangeChanged(label, current.queue.size - 1)
                return Unit
            }

            26 -> {
                // true when the queried tables hold no rows
                val secondCount: Any?
                when (label) {
                    // States 0 and 1 share a branch so that, once the first count resumes, the
                    // body goes straight on to the second query.
                    0, 1 -> {
                        val firstCount: Any?
                        if (label == 0) {
                            value.getOrThrow()
                            val songDao = LibraryDatabase.instance.songDao()
                            label = 1
                            firstCount = callSuspending { runQuery(songDao.database, true, false, QueryBlock(2)) }
                            if (firstCount === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            firstCount = value.getOrThrow()
                        }
                        // A song count of 0 or less returns true at once and skips the playlist
                        // query. For example, 0 songs give true, 12 songs with 0 playlists give
                        // true, and 12 songs with 3 playlists give false.
                        if ((firstCount as Number).toInt() <= 0) {
                            return true
                        }
                        val playlistDao = LibraryDatabase.instance.playlistDao()
                        // label 2 is set before the second query, so a suspended query resumes
                        // into state 2 with its count.
                        label = 2
                        secondCount = callSuspending { runQuery(playlistDao.database, true, false, QueryBlock(16)) }
                        if (secondCount === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    2 -> secondCount = value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return (secondCount as Number).toInt() <= 0
            }

            27 -> {
                return when (label) {
                    0 -> {
                        value.getOrThrow()
                        val pending = receiver as PendingResult
                        label = 1
                        // Returns what await produces, either directly or, after a suspension,
                        // through state 1.
                        callSuspending { pending.await() }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            28 -> {
                val gestureState = receiver as GestureState
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        // Either pendingTarget or callback may be null, and in both cases the body
                        // ends with Unit without suspending. Otherwise the two halves of the pair
                        // are passed to onTarget.
                        val target = gestureState.pendingTarget()
                        if (target != null) {
                            val first = target.first
                            val second = target.second
                            val callback = gestureState.callback
                            if (callback != null) {
                                label = 1
                                if (callSuspending { callback.onTarget(first, second) } === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }

                    1 -> value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Same steps as type 6, but the receiver itself is the Context instead of a
                // holder's context.
                val context = receiver as Context
                val succeeded: Any?
                when (label) {
                    0 -> {
                        value.getOrThrow()
                        val store = PreferenceStore(context)
                        label = 1
                        succeeded = callSuspending { store.suspendCheck() }
                        if (succeeded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> succeeded = value.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (succeeded as Boolean) {
                    Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT).show()
                    CommonTools.notifyChanged(context)
                } else {
                    Toast.makeText(context, R.string.failed, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
        }
    }

    /**
     * Runs [block] with this coroutine as its completion, so that a later resume re-enters [invokeSuspend];
     * returns [COROUTINE_SUSPENDED] when the block suspends.
     */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
