/*
 * Feeds the repository's shared flow to a SongStep on this scope; kinds 0 and 1 pass their own
 * number, and any other kind passes 2.
 */
package unnamed

internal class SongStateMachine(
    private val repository    : CacheLoader,
    private val scope         : SongScope    ,
    private val kind          : Int        ,
) {

    suspend fun run() {
        when (kind) {
            0 -> repository.sharedFlow.process(SongStep(scope, 0))
            1 -> repository.sharedFlow.process(SongStep(scope, 1))
            else -> repository.sharedFlow.process(SongStep(scope, 2))
        }
    }

}
