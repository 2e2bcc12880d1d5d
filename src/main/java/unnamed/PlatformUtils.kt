package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.audiofx.AudioEffect

/** Platform helpers that the player menu calls. */
object PlatformUtils {

    /**
     * Opens the system's audio-effect control panel for [audioSessionId]; false when no app
     * offers one.
     */
    @JvmStatic
    fun openEqualizer(activity: Activity, audioSessionId: Int): Boolean {
        val intent = Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
            .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId)
            .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, activity.packageName)
            .putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
        return try {
            activity.startActivityForResult(intent, 0)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
