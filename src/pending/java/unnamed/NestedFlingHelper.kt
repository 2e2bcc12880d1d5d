package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Helper to dispatch fling events up and down through the nested scrolling modifiers tree.
 */
class NestedFlingHelper {

    /**
     * The scope handed out by the default [scopeProvider].
     */
    private var scope: CoroutineScope? = null

    /**
     * The parent in the tree, to dispatch events up the tree.
     */
    var parent: NestedScrollNode? = null

    /**
     * The child in the tree, to dispatch events down the tree.
     */
    var child: NestedScrollNode? = null

    /**
     * Returns the scope from [scopeProvider], or throws [IllegalStateException] when there is none.
     */
    fun getScope(): CoroutineScope = (scopeProvider() ?: error(ScopeNotAttachedError))

    /**
     * Supplies the scope returned by [getScope].
     */
    var scopeProvider: NoArgAction = { scope }

    /**
     * Dispatches the velocity available before a fling to the node found from [parent].
     * Returns zero velocity when there is no such node.
     */
    suspend fun dispatchPreFling(available: PackedVelocity): PackedVelocity {
        // Unlike post-fling, pre-fling never falls back to child. Without a parent node, no
        // velocity is reported as consumed.
        return parent?.findParentNode()?.dispatchPreFlingChild(available)
            ?: PackedVelocity(0L)
    }

    /**
     * Dispatches the velocities after a fling to the node found from [parent], or to [child]
     * when [parent] yields no node.
     * @return the velocity reported by that node, or zero velocity when there is none
     */
    suspend fun dispatchPostFling(
        consumed: PackedVelocity,
        available: PackedVelocity,
    ): PackedVelocity {
        // Only when no parent node is found do the post-fling velocities go down to child instead.
        // Otherwise child is never called.
        return if (parent?.findParentNode() == null) {
            child?.dispatchPostFlingChild(consumed, available)
                ?: PackedVelocity(0L)
        } else {
            parent?.findParentNode()?.dispatchPostFlingChild(consumed, available)
                ?: PackedVelocity(0L)
        }
    }
}

/**
 * This is the message getScope throws when scopeProvider returns null.
 */
private const val ScopeNotAttachedError =
    "in order to access nested coroutine scope you need to attach " +
        "dispatcher to the `Modifier.nestedScroll` first."
