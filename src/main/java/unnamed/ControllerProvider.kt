package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import player.phonograph.ui.modules.explorer.PathSelectorDialogActivity

/** An activity that picks a folder for its settings through [launcher] (the settings screen). */
interface ControllerProvider {
    val launcher: ResultLauncher
}

/**
 * Opens [PathSelectorDialogActivity] for [activity] and hands the folder chosen there (its
 * result's `path` extra; none when cancelled) to the callback of the last [launch]. Made before
 * the activity starts, as result launchers must be.
 */
class ResultLauncher(activity: ComponentActivity) {

    private var callback: ResultCallback? = null

    private val selector = activity.registerForActivityResult(object : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(context, PathSelectorDialogActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): String? = intent?.getStringExtra("path")
    }) { path -> callback?.onResult(path) }

    /** [input] is the folder the selector starts in, the start directory setting, which it reads itself. */
    fun launch(input: String, callback: ResultCallback) {
        this.callback = callback
        selector.launch(input)
    }
}

/** What is done with a launcher's result; kind 0 (the only one called) stores a chosen path in its setting [target]. */
class ResultCallback(val kind: Int, val target: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun onResult(result: Any?) {
        if (kind == 0 && result != null) (target as DataStore2<Any>).set(result)
    }
}

/**
 * ActionLambda's branch 3, written alone while that hub can't compile: the settings' start
 * directory row opens the path selector from [context]'s launcher, and the path chosen is stored
 * as the `start_directory` setting.
 */
fun launchStartDirectorySelector(context: Context) {
    val launcher = (context as? ControllerProvider)?.launcher
    val preference = PreferenceStore(context).get(ResultPair2(PreferenceKey2("start_directory"), DefaultValueProvider3(27)))
    launcher?.launch(preference.data as String, ResultCallback(0, preference))
}
