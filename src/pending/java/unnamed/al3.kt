/*
 * Copies the screen's current filter into its model, runs a ModelTask on the background
 * dispatcher, then refreshes the screen for host. The two modes differ only in the value, 0 or 2,
 * passed to ModelTask.
 */
package unnamed

class Action2(
    val id: ListScreen,
    val host: androidx.fragment.app.v,
    val query: String,
    val mode: Int
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(p1: TaskScope) {

        when (mode) {
            0 -> {
                val model = id.model
                model.filter = id.currentFilter
                CoroutineContexts.runIn(BackgroundDispatcher.instance,
                    ModelTask(model, host, query, null, 0))
            }
            else -> {
                val model = id.model
                model.filter = id.currentFilter
                CoroutineContexts.runIn(BackgroundDispatcher.instance,
                    ModelTask(model, host, query, null, 2))
            }
        }
        id.refresh(host)
    }
}
