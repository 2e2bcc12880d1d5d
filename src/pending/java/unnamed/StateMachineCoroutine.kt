/*
 * Holds six coroutine bodies in one class, chosen by variant. Variant 0 writes a backup to a
 * chosen document. Variants 1 and 2 run a loading step through x51, and variant 2 also stores the
 * result in a memory cache. Variant 3 runs a block under a priority mutex, variant 4 fetches a
 * version catalog from several sources, and variant 5 emits the animator duration scale whenever a
 * setting changes. Constructors put their arguments into untyped fields, and create copies those
 * fields into a fresh instance for a new completion. invokeSuspend dispatches on variant and uses
 * noClearIndex as the resume label, saving its locals into the same fields before every suspending
 * call so that a later resume can reload them.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import java.io.Closeable
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R

class StateMachineCoroutine : f05, om1 {
    /**
     * Builds variant 1 or 2 with the given variant and passes 2 to the superclass. The six values
     * are kept untyped and are cast only when the body runs.
     */
    constructor(interceptor: x51, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, completion: pk0?, variant: Int) : super(2, completion) { this.variant = variant; this.scratch4 = interceptor; this.scratch5 = first; this.context = second; this.scratch1 = third; this.scratch2 = fourth; this.uri = fifth; this.scratch3 = sixth }
    /**
     * Always builds variant 4, whatever the first argument is; that argument goes only to the
     * superclass.
     */
    constructor(variant: Int, completion: pk0?) : super(variant, completion) { this.variant = 4 }
    /**
     * Builds variant 5, the settings observer. The resolver is kept in context, the channel in
     * scratch1, the adapter in scratch2 and the second Context in scratch3.
     */
    constructor(resolver: ContentResolver, uri: Uri, channel: hn0, adapter: k20, context0: Context, completion: pk0?) : super(2, completion) { this.variant = 5; this.context = resolver; this.uri = uri; this.scratch1 = channel; this.scratch2 = adapter; this.scratch3 = context0 }
    /**
     * Builds variant 0, the backup export. The activity goes into context, the target document
     * into uri, the items into scratch3 and the dialog into scratch2.
     */
    constructor(activity: androidx.fragment.app.v, layoutRes: Uri, it: List<*>, callback: BackupExportDialog, completion: pk0?) : super(2, completion) { this.variant = 0; this.context = activity; this.uri = layoutRes; this.scratch3 = it; this.scratch2 = callback }
    /**
     * Builds variant 3. The priority goes into scratch2, the mutex into uri and the block into
     * scratch3.
     */
    constructor(priority: q53, mutex: q12, block: am1, completion: pk0?) : super(2, completion) { this.variant = 3; this.scratch2 = priority; this.uri = mutex; this.scratch3 = block }

    /**
     * Chooses which body create and invokeSuspend run: 0 backup export, 1 and 2 x51 calls, 3
     * priority mutex, 4 catalog fetch, and any other value the settings observer. It is fixed at
     * construction.
     */
    @JvmField
    val variant: Int
    /**
     * Resume label. A fresh instance starts at 0, and each body sets it just before a suspending
     * call so the next invokeSuspend continues after that call. A label a body does not expect
     * reports an illegal state and returns null.
     */
    @JvmField
    var noClearIndex: Int = 0

    /**
     * scratch1 to scratch5 are untyped slots whose meaning depends on variant and on the current
     * label. They carry constructor arguments and locals that must survive a suspension, and each
     * body nulls the slots it no longer needs.
     */
    @JvmField
    var scratch1: Any? = null
    @JvmField
    var scratch2: Any? = null
    @JvmField
    var scratch3: Any? = null
    @JvmField
    var scratch4: Any? = null
    @JvmField
    var scratch5: Any? = null

    /**
     * Like uri below, this field holds whatever the variant stores there, not only a Context. For
     * example, variant 3 keeps the mutex in it while acquiring the lock, and variant 4 keeps the
     * fourth request in it.
     */
    @JvmField
    var context: Any? = null
    @JvmField
    var uri: Any? = null

    /**
     * Copies the stored arguments into a new instance bound to completion, so every run starts at
     * label 0 with its own slots. Only variants 3 and 5 keep value: variant 3 stores it in
     * scratch1, where it is read as the scope, and variant 5 stores it in scratch5, where it is
     * read as the collector.
     */
    override fun create(completion: pk0, value: Any?): pk0 = when (variant) {
        0 -> StateMachineCoroutine(
            context as androidx.fragment.app.v,
            uri as Uri,
            scratch3 as List<*>,
            scratch2 as BackupExportDialog,
            completion
        )
        1 -> StateMachineCoroutine(scratch4 as x51, scratch5, context, scratch1, scratch2, uri, scratch3, completion, 1)
        2 -> StateMachineCoroutine(scratch4 as x51, scratch5, context, scratch1, scratch2, uri, scratch3, completion, 2)
        // The scope passed as value is read back at label 0 as an im0 to look up the element that
        // builds the mutator.
        3 -> StateMachineCoroutine(scratch2 as q53, uri as q12, scratch3 as am1, completion).also { it.scratch1 = value }
        4 -> StateMachineCoroutine(2, completion)
        else -> StateMachineCoroutine(
            context as ContentResolver,
            uri as Uri,
            scratch1 as hn0,
            scratch2 as k20,
            context0 = scratch3 as Context,
            completion
        ).also { it.scratch5 = value }
    }

    /**
     * Entry point: creates a fresh copy for this scope and completion, then starts it with lh5.a
     * as the initial result, so concurrent calls never share a label.
     */
    override fun e(scope: Any?, completion: Any?): Any? = (create(completion as pk0, scope) as StateMachineCoroutine).invokeSuspend(lh5.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            // writes the backup into the chosen document, then reports the outcome on the main dispatcher
            0 -> {
                // Reassigned at label 1 from scratch5, because a resumed run cannot rely on the
                // constructor slot alone.
                var activity = context as androidx.fragment.app.v
                val suspended = jm0.COROUTINE_SUSPENDED
                val closeable: Closeable
                // Label 2 means the result-reporting step has already finished, so only closing
                // the stream remains. A failure in the resumed result closes it with that error.
                if (noClearIndex == 2) {
                    closeable = scratch4 as Closeable
                    try {
                        je1.h0(result)
                    } catch (e: Throwable) {
                        y12.q(closeable, e)
                        throw e
                    }
                } else {
                    val callback: BackupExportDialog
                    val succeeded: Boolean
                    if (noClearIndex == 0) {
                        je1.h0(result)
                        // Mode "wt" opens the document for writing and truncates it. A null stream
                        // ends the run without exporting or reporting.
                        val stream = activity.contentResolver.openOutputStream(uri as Uri, "wt") ?: return lh5.a
                        closeable = stream
                        val items = scratch3 as List<*>
                        callback = scratch2 as BackupExportDialog
                        succeeded = try {
                            try {
                                // The stream, activity and dialog are saved before exportBackup,
                                // because a suspension returns from this method and label 1 must
                                // reload them.
                                scratch4 = closeable
                                scratch5 = activity
                                scratch1 = callback
                                noClearIndex = 1
                                if (BackupExporter.INSTANCE.exportBackup(activity, items, stream, this) === suspended) {
                                    return suspended
                                }
                                true
                            } catch (e: Exception) {
                                ErrorReporter.reportError(activity, "BackupExportDialog", activity.getString(R.string.failed), e, 16)
                                false
                            }
                        } catch (e: Throwable) {
                            y12.q(closeable, e)
                            throw e
                        }
                    } else if (noClearIndex == 1) {
                        // Resumed after exportBackup suspended. The result is checked here, and an
                        // Exception in it is handled exactly like the direct path at label 0.
                        callback = scratch1 as BackupExportDialog
                        activity = scratch5 as androidx.fragment.app.v
                        closeable = scratch4 as Closeable
                        succeeded = try {
                            try {
                                je1.h0(result)
                                true
                            } catch (e: Exception) {
                                ErrorReporter.reportError(activity, "BackupExportDialog", activity.getString(R.string.failed), e, 16)
                                false
                            }
                        } catch (e: Throwable) {
                            y12.q(closeable, e)
                            throw e
                        }
                    } else {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Only the stream stays saved, because it must be closed after the reporting
                    // step. The activity and dialog slots are cleared before suspending at label
                    // 2.
                    try {
                        scratch4 = closeable
                        scratch5 = null
                        scratch1 = null
                        noClearIndex = 2
                        // The same BackupExportResultTask is dispatched whether the export
                        // succeeded or not, so the dialog always learns the outcome.
                        if (uj3.v0(pm2.a, BackupExportResultTask(callback, activity, succeeded, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        y12.q(closeable, e)
                        throw e
                    }
                }
                // Closes the stream with no pending error once the outcome has been delivered.
                y12.q(closeable, null)
                return lh5.a
            }
            1 -> {
                // Makes one call to x51.b and returns its result directly, including a suspension
                // marker. On resume at label 1, the resumed result itself is the answer.
                var value = result
                if (noClearIndex != 0) {
                    if (noClearIndex == 1) {
                        je1.h0(value)
                    } else {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    je1.h0(value)
                    noClearIndex = 1
                    // scratch5, context and uri each hold a j44 whose e field is unwrapped and
                    // cast before the call.
                    value = x51.b(
                        scratch4 as x51,
                        (scratch5 as j44).e as ju4,
                        (context as j44).e as me0,
                        scratch1 as tw1,
                        scratch2,
                        (uri as j44).e as ef3,
                        scratch3 as d71,
                        this
                    )
                }
                return value
            }
            2 -> {
                val suspended = jm0.COROUTINE_SUSPENDED
                var value = result
                if (noClearIndex != 0) {
                    if (noClearIndex != 1) {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    je1.h0(value)
                } else {
                    je1.h0(value)
                    noClearIndex = 1
                    // If this call suspends, label 1 resumes with its result in value, and the
                    // code below then runs on that value.
                    value = x51.c(scratch4 as x51, scratch5 as tw1, context, scratch1 as ef3, scratch2 as d71, this)
                    if (value === suspended) return suspended
                }
                val fetched = value as r51
                val callbacks = (scratch4 as x51).b
                // Under the callbacks lock: when e.get() yields an owner, its context is
                // registered for component callbacks only once, with f recording that
                // registration. When it yields null, callbacks.b() runs instead.
                synchronized(callbacks) {
                    val owner = callbacks.e.get() as w14?
                    if (owner != null) {
                        if (callbacks.f == null) {
                            val appContext = owner.a
                            callbacks.f = appContext
                            appContext.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.b()
                    }
                }
                val cacheService = (scratch4 as x51).d
                val cacheKey = uri as yu2?
                // the decoded bitmap is put into the memory cache only when the request allows writing to it
                val cached = if ((scratch5 as tw1).n.f) {
                    // The cache comes from the w14 held by the service and may be null. A null
                    // cache or a null key skips storing.
                    val cache = (cacheService.e as w14).c.getValue() as a24?
                    if (cache != null && cacheKey != null) {
                        // Only a BitmapDrawable result can be stored. Any other drawable leaves
                        // cached false.
                        val bitmap = (fetched.a as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            // The extras always record the sampled flag and add the disk cache key
                            // only when the result has one. The stored key is rebuilt from
                            // cacheKey.e and cq0.W of its f.
                            val extras = LinkedHashMap<String, Any>()
                            extras["coil#is_sampled"] = fetched.b
                            val diskCacheKey = fetched.d
                            if (diskCacheKey != null) {
                                extras["coil#disk_cache_key"] = diskCacheKey
                            }
                            cache.a.j(yu2(cacheKey.e, cq0.W(cacheKey.f)), bitmap, cq0.W(extras))
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The result carries cacheKey only when the bitmap was actually stored. A null
                // options object makes the final flag false.
                val options = scratch3 as z14?
                return my4(
                    fetched.a,
                    scratch5 as tw1,
                    fetched.c,
                    if (cached) cacheKey else null,
                    fetched.d,
                    fetched.b,
                    options != null && options.g_2
                )
            }
            // runs the block exclusively, cancelling a running mutation of lower or equal priority
            3 -> {
                var mutex = uri as q12
                val suspended = jm0.COROUTINE_SUSPENDED
                lateinit var lock: x53
                val mutator: p12
                var value: Any? = result
                var failure: Throwable? = null
                // Label 2 means the block has returned. Its failure is captured so the cleanup
                // below still clears the slot and unlocks.
                if (noClearIndex == 2) {
                    mutex = scratch5 as q12
                    lock = scratch4 as x53
                    mutator = scratch1 as p12
                    try {
                        je1.h0(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    lateinit var block: am1
                    if (noClearIndex == 0) {
                        je1.h0(value)
                        val scope = scratch1 as im0
                        val priority = scratch2 as q53
                        // The mutator pairs the requested priority with an element looked up in
                        // the scope's context. The !! throws if that element is absent.
                        mutator = p12(priority, scope.s().z(j31.I)!! as s32)
                        val current = mutex.a
                        acquire@ while (true) {
                            // A new mutator whose priority compares lower than the running one is
                            // rejected. Equal or higher priority replaces it; for example, with
                            // equal priorities compareTo is 0, so the new mutator takes the slot
                            // and previous.b.h(null) is called on the old one.
                            val previous = current.get() as p12?
                            if (previous != null && mutator.a.compareTo(previous.a) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                            // Retries the swap only while the slot still holds previous. If
                            // another mutator got in first, the outer loop reads again and checks
                            // priority again.
                            do {
                                if (current.compareAndSet(previous, mutator)) {
                                    if (previous != null) {
                                        previous.b.h(null)
                                    }
                                    // The slots are filled before mutexLock.h, because acquiring
                                    // the lock may suspend and label 1 reloads them.
                                    val mutexLock = mutex.b
                                    block = scratch3 as am1
                                    scratch1 = mutator
                                    scratch4 = mutexLock
                                    scratch5 = block
                                    context = mutex
                                    noClearIndex = 1
                                    if (mutexLock.h(this) === suspended) {
                                        return suspended
                                    }
                                    lock = mutexLock
                                    break@acquire
                                }
                            } while (current.get() === previous)
                        }
                    } else if (noClearIndex == 1) {
                        mutex = context as q12
                        block = scratch5 as am1
                        lock = scratch4 as x53
                        mutator = scratch1 as p12
                        je1.h0(value)
                    } else {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Before the block runs, the slots hold the mutator, lock and mutex that
                    // cleanup needs at label 2. context is cleared because it is no longer needed.
                    try {
                        scratch1 = mutator
                        scratch4 = lock
                        scratch5 = mutex
                        context = null
                        noClearIndex = 2
                        value = block.h(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On failure, the slot is reset to null only while it still holds this mutator, so
                // a newer mutator that took over is left alone. The catch then unlocks before the
                // error propagates.
                val error = failure
                if (error != null) {
                    try {
                        val current = mutex.a
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                        throw error
                    } catch (e: Throwable) {
                        lock.b(null)
                        throw e
                    }
                }
                // On success, the same conditional reset runs, then the lock is released and the
                // block's result is returned.
                try {
                    val current = mutex.a
                    do {
                        if (current.compareAndSet(mutator, null)) {
                            break
                        }
                    } while (current.get() === mutator)
                } catch (e: Throwable) {
                    lock.b(null)
                    throw e
                }
                lock.b(null)
                return value
            }
            // asks the first source for the version catalog, then races the other sources with a timeout
            4 -> {
                val suspended = jm0.COROUTINE_SUSPENDED
                var value = result
                lateinit var secondRequest: x7
                lateinit var thirdRequest: x7
                lateinit var fourthRequest: x7
                lateinit var fifthRequest: x7
                lateinit var secondChannel: g60
                lateinit var thirdChannel: g60
                lateinit var fourthChannel: g60
                var received: Any? = null
                // The label is captured once, and each `if (label <= n)` stage below falls through
                // to the next one. For example, a resume at label 3 skips the first two stages and
                // treats value as the channel from the second request.
                val label = noClearIndex
                when (label) {
                    0 -> {
                        je1.h0(value)
                        // All five GET requests are built up front. The first is sent alone, and
                        // the other four are saved in slots until they are needed.
                        val firstBuilder = c64()
                        firstBuilder.f("https://catalog-a.example/project/dev/version_catalog.json")
                        firstBuilder.d("GET", null)
                        val firstRequest = firstBuilder.a()
                        val secondBuilder = c64()
                        secondBuilder.f("https://catalog-b.example/project/dev/version_catalog.json")
                        secondBuilder.d("GET", null)
                        secondRequest = secondBuilder.a()
                        val thirdBuilder = c64()
                        thirdBuilder.f("https://catalog-c.example/project/dev/version_catalog.json")
                        thirdBuilder.d("GET", null)
                        thirdRequest = thirdBuilder.a()
                        val fourthBuilder = c64()
                        fourthBuilder.f("https://catalog-d.example/project/dev/version_catalog.json")
                        fourthBuilder.d("GET", null)
                        fourthRequest = fourthBuilder.a()
                        val fifthBuilder = c64()
                        fifthBuilder.f("https://catalog-e.example/project/dev/version_catalog.json")
                        fifthBuilder.d("GET", null)
                        fifthRequest = fifthBuilder.a()
                        scratch4 = secondRequest
                        scratch5 = thirdRequest
                        context = fourthRequest
                        scratch1 = fifthRequest
                        noClearIndex = 1
                        // requestCatalog yields a channel, which is cast to g60 at the next stage.
                        value = VersionCatalogFetcher.requestCatalog(firstRequest, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        fifthRequest = scratch1 as x7
                        fourthRequest = context as x7
                        thirdRequest = scratch5 as x7
                        secondRequest = scratch4 as x7
                        je1.h0(value)
                    }
                    2 -> {
                        fifthRequest = scratch1 as x7
                        fourthRequest = context as x7
                        thirdRequest = scratch5 as x7
                        secondRequest = scratch4 as x7
                        je1.h0(value)
                        // At label 2, the received value arrives wrapped in r60 and is unwrapped
                        // through its a field.
                        received = (value as r60).a
                    }
                    3 -> {
                        fifthRequest = scratch1 as x7
                        fourthRequest = context as x7
                        thirdRequest = scratch5 as x7
                        je1.h0(value)
                    }
                    4 -> {
                        secondChannel = scratch2 as g60
                        fifthRequest = scratch1 as x7
                        fourthRequest = context as x7
                        je1.h0(value)
                    }
                    5 -> {
                        thirdChannel = uri as g60
                        secondChannel = scratch2 as g60
                        fifthRequest = scratch1 as x7
                        je1.h0(value)
                    }
                    6 -> {
                        fourthChannel = scratch3 as g60
                        thirdChannel = uri as g60
                        secondChannel = scratch2 as g60
                        je1.h0(value)
                    }
                    7 -> {
                        je1.h0(value)
                        return value as VersionCatalog?
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (label <= 1) {
                    // Receives one element from the first channel. Slots are saved first because n
                    // may suspend.
                    val firstChannel = value as g60
                    scratch4 = secondRequest
                    scratch5 = thirdRequest
                    context = fourthRequest
                    scratch1 = fifthRequest
                    noClearIndex = 2
                    received = firstChannel.n(this)
                    if (received === suspended) return suspended
                }
                if (label <= 2) {
                    // A non-null catalog from the first source sets catalogFetched and returns at
                    // once, so the other four requests are never sent. Null moves on to the
                    // fallback sources.
                    val catalog = r60.a(received) as VersionCatalog?
                    if (catalog != null) {
                        VersionCatalogFetcher.catalogFetched = true
                        return catalog
                    }
                    // Each fallback stage nulls the slots it has finished with and stores the new
                    // channel. The four requests go out one after another, and none of their
                    // channels is read until the selection below.
                    scratch4 = null
                    scratch5 = thirdRequest
                    context = fourthRequest
                    scratch1 = fifthRequest
                    noClearIndex = 3
                    value = VersionCatalogFetcher.requestCatalog(secondRequest, this)
                    if (value === suspended) return suspended
                }
                if (label <= 3) {
                    secondChannel = value as g60
                    scratch4 = null
                    scratch5 = null
                    context = fourthRequest
                    scratch1 = fifthRequest
                    scratch2 = secondChannel
                    noClearIndex = 4
                    value = VersionCatalogFetcher.requestCatalog(thirdRequest, this)
                    if (value === suspended) return suspended
                }
                if (label <= 4) {
                    thirdChannel = value as g60
                    scratch4 = null
                    scratch5 = null
                    context = null
                    scratch1 = fifthRequest
                    scratch2 = secondChannel
                    uri = thirdChannel
                    noClearIndex = 5
                    value = VersionCatalogFetcher.requestCatalog(fourthRequest, this)
                    if (value === suspended) return suspended
                }
                if (label <= 5) {
                    fourthChannel = value as g60
                    scratch4 = null
                    scratch5 = null
                    context = null
                    scratch1 = null
                    scratch2 = secondChannel
                    uri = thirdChannel
                    scratch3 = fourthChannel
                    noClearIndex = 6
                    value = VersionCatalogFetcher.requestCatalog(fifthRequest, this)
                    if (value === suspended) return suspended
                }
                val fifthChannel = value as g60
                // Registers a receive clause for each of the four fallback channels, tagged 8 to
                // 11, plus a 12-second timeout clause handled by CatalogTimeoutLambda. The clause
                // that completes the selection gives the result.
                val select = bi4(f)
                select.g(secondChannel.i(), CatalogReceiveLambda(2, null, 8))
                select.g(thirdChannel.i(), CatalogReceiveLambda(2, null, 9))
                select.g(fourthChannel.i(), CatalogReceiveLambda(2, null, 10))
                select.g(fifthChannel.i(), CatalogReceiveLambda(2, null, 11))
                val timeout = zp2.s0(12, y21.SECONDS)
                ra1.H(select, y12.M(timeout), CatalogTimeoutLambda(1, null))
                // Every slot is cleared before the final suspension, because label 7 only returns
                // the resumed value.
                scratch4 = null
                scratch5 = null
                context = null
                scratch1 = null
                scratch2 = null
                uri = null
                scratch3 = null
                noClearIndex = 7
                value = if (select.h()) select.d(this) else select.e(this)
                if (value === suspended) return suspended
                return value as VersionCatalog?
            }
            // emits the animator duration scale each time the observed setting changes
            else -> {
                // The observer and resolver are read again on every entry because they never
                // change during a run.
                val observer = scratch1 as hn0
                val resolver = context as ContentResolver
                val suspended = jm0.COROUTINE_SUSPENDED
                var value = result
                val collector: me1
                val iterator: f20
                var state: Int
                when (noClearIndex) {
                    0 -> {
                        je1.h0(value)
                        collector = scratch5 as me1
                        // Registration happens only at label 0. From here on, every exit path
                        // unregisters the observer, so it stays registered only while collection
                        // runs.
                        resolver.registerContentObserver(uri as Uri, false, observer)
                        // If building the f20 over the adapter fails, the observer is unregistered
                        // before the error propagates.
                        iterator = try {
                            f20(scratch2 as k20)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        state = 0
                    }
                    // Labels 1 and 2 map onto the loop states. Label 1 resumes after iterator.b,
                    // with value holding its Boolean, and label 2 resumes after an emit.
                    1, 2 -> {
                        iterator = scratch4 as f20
                        collector = scratch5 as me1
                        try {
                            je1.h0(value)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        state = noClearIndex
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // State 0 asks iterator.b whether to go on, state 1 handles that answer, and
                    // state 2 returns to state 0. For one change notice the trace is 0, then 1
                    // with true, emitting the scale, then 2, then 0 again.
                    loop@ while (true) {
                        when (state) {
                            0 -> {
                                scratch5 = collector
                                scratch4 = iterator
                                noClearIndex = 1
                                value = iterator.b(this)
                                if (value === suspended) return suspended
                                state = 1
                            }
                            1 -> {
                                // false ends collection normally. true is followed by iterator.c
                                // before the setting is read.
                                if (!(value as Boolean)) break@loop
                                iterator.c()
                                // The scale is read through the Context kept in scratch3 and
                                // defaults to 1f when the setting is absent.
                                val scale = Settings.Global.getFloat(
                                    (scratch3 as Context).contentResolver,
                                    Settings.Global.ANIMATOR_DURATION_SCALE,
                                    1f
                                )
                                scratch5 = collector
                                scratch4 = iterator
                                noClearIndex = 2
                                if (collector.emit(scale, this) === suspended) return suspended
                                state = 2
                            }
                            else -> state = 0
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including an emit or receive that throws, unregisters the
                    // observer before propagating.
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                // Normal completion also unregisters the observer, then returns lh5.a.
                resolver.unregisterContentObserver(observer)
                return lh5.a
            }
        }
    }
}
