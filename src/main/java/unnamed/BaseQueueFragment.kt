/*
 * Base for fragments that listen for service events through a BaseMusicActivity and share that
 * activity's QueueViewModel. The host is held in context from attach to detach. The fragment sits
 * in the host's listeners only between onViewCreated and onDestroyView.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

abstract class BaseQueueFragment : Fragment(), ServiceEventListener {

    @JvmField
    var context: Context? = null

    override fun onServiceConnected() {}

    /**
     * Scoped to the activity, so every queue fragment in the same activity gets the same instance.
     */
    val queueViewModel by viewModels<QueueViewModel>(ownerProducer = { requireActivity() })

    override fun onServiceDisconnected() {}

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host shows a crash dialog and leaves context null, so adding and removing the
        // listener are skipped.
        if (context is BaseMusicActivity) this.context = context
        else {
            QueueSongHelper.showCrashDialog(context, javaClass.simpleName, "Parent ${context.javaClass.simpleName} is not `${BaseMusicActivity::class.java.simpleName}`!")
            return
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (context as? BaseMusicActivity)?.listeners?.remove(this)
    }

    final override fun onDetach() {
        context = null
        super.onDetach()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? BaseMusicActivity)?.listeners?.add(this)
    }
}
