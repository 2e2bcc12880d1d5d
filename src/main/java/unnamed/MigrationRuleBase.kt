package unnamed

import android.content.Context

/**
 * A change of stored data that an upgrade across [version] (the version code that brought it)
 * needs; [MigrationRuleBase.migrate] runs the rules that an upgrade crosses, in order.
 */
abstract class MigrationRuleBase(val version: Int) {

    /** Whether an upgrade from version code [from] to [to] crosses this rule. */
    fun check(from: Int, to: Int): Boolean = version in (from + 1)..to

    abstract fun doMigrate(context: Context)

    /** Reports a migration run: the rule's name as stage, then the count done of the total. */
    interface Listener {
        fun onStage(stage: String?)
        fun onProgress(current: Int, total: Int)
        fun onFinish()
    }

    companion object {

        /** The version code this upgrade was last migrated to; -1 before the first start. */
        val PREVIOUS_VERSION = ResultPair2(PreferenceKey2("previous_version")) { -1 }

        /** Runs the [rules] that an upgrade from the stored version to [current] crosses, then stores [current]. */
        fun migrate(context: Context, current: Int, rules: List<MigrationRuleBase>, listener: Listener) {
            val store = PreferenceStore(context)
            val from = store.get(PREVIOUS_VERSION).data
            val due = rules.filter { it.check(from, current) }
            due.forEachIndexed { index, rule ->
                listener.onStage(rule.javaClass.simpleName)
                rule.doMigrate(context)
                listener.onProgress(index + 1, due.size)
            }
            store.set(PREVIOUS_VERSION, current)
            listener.onFinish()
        }

        /** Whether an upgrade is to be migrated; a first start only stores [current]. */
        fun isMigrationNeeded(context: Context, current: Int): Boolean {
            val store = PreferenceStore(context)
            val previous = store.get(PREVIOUS_VERSION).data
            if (previous == -1) store.set(PREVIOUS_VERSION, current)
            return previous in 0 until current
        }
    }
}
