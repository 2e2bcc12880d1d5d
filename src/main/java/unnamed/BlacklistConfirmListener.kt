package unnamed

import android.content.Context
import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * The OK of the blacklist confirmation ([DialogClickListener]'s last kind): the folder in [path] is
 * added to the blacklist, and the confirmation and the folder choice ([parent]) close.
 */
class BlacklistConfirmListener(
    private val parent: DialogInterface,
    private val context: Context,
    private val path: Ref.ObjectRef<*>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        PathFilterStore(true).add(context, path.element as String)
        dialog.dismiss()
        parent.dismiss()
    }
}
