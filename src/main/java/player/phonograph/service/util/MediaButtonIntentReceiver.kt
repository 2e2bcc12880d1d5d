package player.phonograph.service.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import player.phonograph.service.MusicService
import unnamed.MediaButtonHandler

/**
 * Turns media button presses (headset, Bluetooth) into MusicService commands: each press becomes
 * a [handler] message (what 2; arg1 1 toggles pause, 2 skips to the next song, 3 to the previous)
 * sent under [wakeLock], which the handler releases once no command is left. Two presses of the
 * headset button within [DOUBLE_TAP_MILLIS] skip to the next song.
 */
class MediaButtonIntentReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (handleIntent(context, intent) && isOrderedBroadcast) abortBroadcast()
    }

    companion object {
        private const val MSG_COMMAND = 2
        private const val DOUBLE_TAP_MILLIS = 400L

        @JvmField
        val handler: Handler = MediaButtonHandler(Looper.getMainLooper())

        @JvmField
        var wakeLock: PowerManager.WakeLock? = null

        /** Handles a media button intent; false when it holds no key this app acts on. */
        @JvmStatic
        fun handleIntent(context: Context, intent: Intent): Boolean {
            if (intent.action != Intent.ACTION_MEDIA_BUTTON) return false
            @Suppress("DEPRECATION")
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
            val command = when (event.keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> 1
                // play and pause toggle only from the other state, as the service's toggle tells it (no service at hand: nothing plays)
                KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE ->
                    if ((event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) != ((context as? MusicService)?.controller?.willPlay == true)) 1 else return true
                KeyEvent.KEYCODE_MEDIA_NEXT -> 2
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> 3
                else -> return false
            }
            if (event.action != KeyEvent.ACTION_DOWN || event.repeatCount > 0) return true
            val appContext = context.applicationContext
            acquireWakeLock(appContext)
            if (event.keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                // The first press waits for a second one; the second turns it into "next".
                if (handler.hasMessages(MSG_COMMAND, appContext)) {
                    handler.removeMessages(MSG_COMMAND, appContext)
                    handler.sendMessage(handler.obtainMessage(MSG_COMMAND, 2, 0, appContext))
                } else {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_COMMAND, 1, 0, appContext), DOUBLE_TAP_MILLIS)
                }
            } else {
                handler.sendMessage(handler.obtainMessage(MSG_COMMAND, command, 0, appContext))
            }
            return true
        }

        private fun acquireWakeLock(context: Context) {
            if (wakeLock == null) {
                val powerManager = context.getSystemService(PowerManager::class.java)
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MusicPlayer:MediaButton").apply {
                    setReferenceCounted(false)
                }
            }
            // Released by the handler; the timeout is a bound should it never run.
            wakeLock?.acquire(10_000L)
        }
    }
}
