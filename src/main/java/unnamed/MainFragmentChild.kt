/*
 * Base for fragments hosted directly by a MainFragment; getMainFragment raises an error otherwise.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class MainFragmentChild : Fragment() {

    fun getMainFragment(): MainFragment {
        return parentFragment as? MainFragment ?: run {
            error("${this::class.simpleName} hasn't attach to MainFragment")
        }
    }

}
