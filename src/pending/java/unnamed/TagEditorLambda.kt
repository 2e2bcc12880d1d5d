/*
 * Kind 0 passes `source` a ValueProvider built with 3 and itself, then returns Unit; any other
 * kind returns `source.read()`.
 */
package unnamed

class TagEditorLambda(
        val source: TagEditor,
        val kind: Int,
) {
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> { val send = ValueProvider(3, source)
                source.edit(send)
                Unit
            }
            else -> source.read()
        }
    }
}
