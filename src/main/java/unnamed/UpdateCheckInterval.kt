package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit

/** When the last update check got a catalog, in milliseconds. */
val LAST_CHECK_UPGRADE_TIME = ResultPair2(PreferenceKey2("last_check_upgrade_time")) { 0L }

/** Time between update checks: an amount and a unit symbol (H, D, W, M, Y), "1D" by default. */
val CHECK_UPGRADE_INTERVAL = ResultPair2(PreferenceKey2("check_upgrade_interval")) { "1D" }

/** Whether the check interval has passed since the last update check. */
fun isUpdateCheckDue(context: Context): Boolean {
    val store = PreferenceStore(context)
    return System.currentTimeMillis() - store.get(LAST_CHECK_UPGRADE_TIME).data >= intervalMillis(store.get(CHECK_UPGRADE_INTERVAL).data)
}

/** The interval [text] in milliseconds; text that fails to parse counts as one day. */
fun intervalMillis(text: String): Long {
    val day = TimeUnit.DAYS.toMillis(1)
    val amount = text.dropLast(1).toLongOrNull()
    val unit = when (text.lastOrNull()) {
        'H' -> TimeUnit.HOURS.toMillis(1)
        'D' -> day
        'W' -> 7 * day
        'M' -> 30 * day
        'Y' -> 365 * day
        else -> null
    }
    return if (amount == null || unit == null) day else amount * unit
}
