package unnamed

import android.content.Context

/** An option of a dialog, run with the context that [OptionResolver] gives it. */
fun interface DialogOption {
    fun run(context: Context)
}

/** Binds options to [context]: a resolved option runs when invoked. */
class OptionResolver(private val context: Context) {
    fun resolve(option: DialogOption): () -> Unit = { option.run(context) }
}
