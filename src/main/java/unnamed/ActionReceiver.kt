package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Broadcast locally when MediaStore changed (after a scan); [MediaStoreChangeReceiver] listens for it. */
const val ACTION_MEDIASTORE_CHANGED = "player.phonograph.mediastore_changed"

/**
 * A receiver of one local broadcast [action] (through [LocalBroadcastManager]); [handle] gets the
 * matching intents.
 */
abstract class ActionReceiver(@JvmField val action: String) : BroadcastReceiver() {

    abstract fun handle(context: Context, intent: Intent)

    /** The application this receiver was registered in. */
    private var registeredIn: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == action) handle(registeredIn ?: context, intent)
    }

    fun register(context: Context) {
        registeredIn = context.applicationContext
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(action))
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }
}
