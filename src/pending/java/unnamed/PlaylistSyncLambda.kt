/*
 * A two-step suspend lambda: it runs a batch on the repository with a PlaylistItemsLambda over
 * items and count, then calls the client's sync with count and query.
 */
package unnamed

class PlaylistSyncLambda(
    val repository: TagEditor,
    val client: SuspendTriFunction,
    val count: Int,
    val query: String,
    val items: List<*>,
    completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    var label: Int = 0

    override fun create(completion: Continuation<*>?, input: Any?): Continuation<*> =
        PlaylistSyncLambda(repository, client, count, query, items, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation<*>?, scope) as PlaylistSyncLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // label is set before each call so a resume enters the right branch: 1 checks the
                // batch result and falls through to sync, 2 checks the sync result and ends.
                label = 1
                if (repository.runBatch(PlaylistItemsLambda(items, count, 1), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }
            1 -> CoroutineResults.throwOnFailure(result)
            2 -> {
                CoroutineResults.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached directly when the batch did not suspend, or after a resumed batch.
        label = 2
        if (client.sync(count, query, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
