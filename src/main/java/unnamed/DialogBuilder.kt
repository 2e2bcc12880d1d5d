package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** The app's alert dialogs (AppCompat's). */
typealias ThemedDialog = AlertDialog

/** The custom content of a dialog: a [view], or else a layout ([viewLayoutResId], 0 for none). */
class DialogParams {
    var view: View? = null

    @LayoutRes
    var viewLayoutResId: Int = 0
}

/**
 * Builds a [ThemedDialog] with a title, buttons and custom content ([params]); [create] applies
 * the content as it is at that time.
 */
class DialogBuilder(context: Context) {

    private val builder = AlertDialog.Builder(context)

    val params = DialogParams()

    fun setTitle(@StringRes title: Int): DialogBuilder = apply { builder.setTitle(title) }

    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?): DialogBuilder =
        apply { builder.setPositiveButton(text, listener) }

    fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener?): DialogBuilder =
        apply { builder.setNegativeButton(text, listener) }

    fun create(): ThemedDialog {
        val view = params.view
        when {
            view != null -> builder.setView(view)
            params.viewLayoutResId != 0 -> builder.setView(params.viewLayoutResId)
        }
        return builder.create()
    }
}
