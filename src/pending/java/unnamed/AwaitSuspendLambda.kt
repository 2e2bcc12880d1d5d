/*
 * A hand-written coroutine state machine that runs a block inside a transaction on a
 * TransactionRunner. When start is false it only hands the runner's connection to block. Otherwise
 * it asks whether a transaction is already active, syncs the scope's tracker if none is, and runs
 * the block through withTransaction. Unless lazy, it then asks again and refreshes the tracker
 * when no transaction remains. label records the resume point, while stateHolder and
 * transactionMode carry the runner, the mode or the outcome across suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AwaitSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    var transactionMode: ControlMode? = null

    var label: Int = 0

    var stateHolder: Any? = null

    val kind: Int

    val start: Boolean

    val lazy: Boolean

    val scope: SyncSource

    val block: (Any?) -> Any?

    constructor(
        start: Boolean,
        lazy: Boolean,
        scope: SyncSource,
        c: Continuation<Any?>?,
        block: (Any?) -> Any?,
        kind: Int,
    ) : super(2, c) {
        this.kind = kind
        this.start = start
        this.lazy = lazy
        this.scope = scope
        this.block = block
    }

    /**
     * Copies the configuration into a fresh instance and normalises kind to 0 or 1. The invoke
     * argument (the runner) goes into stateHolder, where label 0 reads it.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val lambda = AwaitSuspendLambda(
            this.start,
            this.lazy,
            this.scope,
            completion,
            this.block,
            if (this.kind == 0) 0 else 1,
        )
        lambda.stateHolder = value
        return lambda
    }

    /**
     * Each call starts a new run: create builds a fresh instance, which then begins at label 0
     * with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val runner = p1 as TransactionRunner
        val completion = p2 as Continuation<Any?>
        return (this.create(completion, runner) as AwaitSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var mode: ControlMode? = ControlMode.IMMEDIATE
        var runner: TransactionRunner? = null
        var activeBefore: Any? = null
        var outcome: Any? = null
        var activeAfter: Any? = null
        // 1: check before the transaction, 3: run it, 4: check after it, 5: finish
        var step: Int
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                runner = stateHolder as TransactionRunner
                if (!start) {
                    // Without start no transaction is opened; block receives the connection and
                    // its result is returned as is.
                    return block.invoke((runner as ScopeHolder).connection())
                }
                // Lazy runs use DEFERRED mode and skip both in-transaction checks, going straight
                // to step 3; non-lazy runs keep IMMEDIATE.
                if (lazy) {
                    mode = ControlMode.DEFERRED
                }
                if (lazy) {
                    step = 3
                } else {
                    // Runner and mode are saved before each suspending call so that the matching
                    // label branch can restore them on resume.
                    stateHolder = runner
                    transactionMode = mode
                    label = 1
                    activeBefore = runner.inTransaction(this)
                    if (activeBefore === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    step = 1
                }
            }
            // Resumed after the first inTransaction call; result is its Boolean answer.
            1 -> {
                mode = transactionMode
                runner = stateHolder as TransactionRunner
                ResultUtils.throwOnFailure(result)
                activeBefore = result
                step = 1
            }
            // Resumed after tracker.sync; its result is not used.
            2 -> {
                mode = transactionMode
                runner = stateHolder as TransactionRunner
                ResultUtils.throwOnFailure(result)
                step = 3
            }
            3 -> {
                runner = stateHolder as TransactionRunner
                ResultUtils.throwOnFailure(result)
                outcome = result
                step = 4
            }
            // Before the second inTransaction call, outcome is parked in stateHolder in place of
            // the runner, which is no longer needed.
            4 -> {
                outcome = stateHolder
                ResultUtils.throwOnFailure(result)
                activeAfter = result
                step = 5
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 1) {
            // The tracker is synced only when no transaction is active yet.
            if (!(activeBefore as Boolean)) {
                val tracker: SyncTracker = scope.tracker()
                stateHolder = runner
                transactionMode = mode
                label = 2
                if (tracker.sync(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            step = 3
        }
        if (step == 3) {
            val transactionBlock = TransactionBlock(if (kind == 0) 0 else 1, null, block)
            stateHolder = runner
            // transactionMode is cleared because labels 3 and 4 never read it.
            transactionMode = null
            label = 3
            outcome = runner!!.withTransaction(mode, transactionBlock, this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            step = 4
        }
        if (step == 4) {
            if (lazy) {
                return outcome
            }
            stateHolder = outcome
            label = 4
            activeAfter = runner!!.inTransaction(this)
            if (activeAfter === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // After a non-lazy run, the tracker is refreshed only when no transaction is active any
        // more.
        if (!(activeAfter as Boolean)) {
            scope.tracker().refresh()
        }
        return outcome
    }
}
