package unnamed

import com.triggertrap.seekarc.SeekArc

/**
 * A task run later on a view. [kind] 26 (the only one) puts the sleep timer's seek arc [target]
 * at the last picked minutes, so its listener shows and keeps them.
 */
class RunnableTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val seekArc = target as SeekArc
        seekArc.setProgress(PreferenceStore(seekArc.context).get(PreferenceStore.LAST_SLEEP_TIMER_VALUE).data)
    }
}
