package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.CoroutineScope

/**
 * A job BaseMusicActivity launches in its lifecycle scope on create. Kind 0 asks for the runtime
 * permissions the app still lacks and shows the rationale for those denied; any other kind binds
 * the music service.
 */
class ActivityJob(private val activity: BaseMusicActivity, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val missing = requiredPermissions().filter {
                    activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
                }
                if (missing.isEmpty()) return
                val result = activity.lifecycleObserver.requestPermissions(activity.lifecycle, missing.toTypedArray())
                activity.showPermissionRationale(result.filterValues { granted -> !granted }.keys.toList())
            }
            else -> activity.bindMusicService()
        }
    }

    companion object {
        /** The runtime permissions the app works with. */
        fun requiredPermissions(): List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }
}
