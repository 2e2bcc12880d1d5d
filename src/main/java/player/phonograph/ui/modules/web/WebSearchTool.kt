package player.phonograph.ui.modules.web

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

/** Starts web searches from [activity] for a result, handing each result to the callback of its launch; made before the activity starts. */
class WebSearchTool(activity: ComponentActivity) {
    private var callback: (ActivityResult) -> Unit = {}
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

    fun launch(intent: Intent, callback: (ActivityResult) -> Unit) {
        this.callback = callback
        launcher.launch(intent)
    }
}
