/*
 * Runs one of four actions on an untyped target, picked by task. Each branch casts the target to
 * the type it needs, so a target of the wrong type makes that cast throw ClassCastException.
 * Branch 2 and the default branch read an optional pair and pass its first value, with an integer
 * position, to an optional callback.
 */
package unnamed

import player.phonograph.repo.room.MusicDatabase

class DatabaseTask(
    private val target: Any,
    val task: Int,
) {

    /**
     * Only task 0 returns the value from its target; every other task returns Unit.
     */
    suspend fun run(): Any? {
        when (task) {
            0 -> {
                val cp = target as cp0
                return cp.h()
            }
            1 -> {
                val database = target as MusicDatabase
                DatabaseUtil.refresh(database)
            }
            2 -> {
                val mj = target as mj4
                val ni = mj.g()

                if (ni != null) {
                    val item = ni.e as rm
                    val position = (ni.f as a95).a
                    val callback = mj.y
                    callback?.d(item, position)
                }
            }
            else -> {
                val j = target as j75
                j.s()

                val ni = j75.a(j)
                if (ni != null) {
                    val text = ni.e as String
                    val position = (ni.f as a95).a
                    val callback = j.i
                    callback?.d(text, position)
                }

                j.A = true
            }
        }
        return Unit
    }
}
