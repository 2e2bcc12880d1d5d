package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The crash screen runs in its own process (named with [CRASH_PROCESS_SUFFIX] in the manifest), so
 * a crash in that process is a crash while reporting a crash.
 */
object CrashChecks {

    const val CRASH_PROCESS_SUFFIX = ":crash"

    @JvmStatic
    fun isRecursivelyCrashed(context: Context): Boolean =
        processName(context)?.endsWith(CRASH_PROCESS_SUFFIX) == true

    private fun processName(context: Context): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val pid = Process.myPid()
            manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }
}
