package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import player.phonograph.model.pages.PagesConfig
import player.phonograph.plus.R
import player.phonograph.ui.modules.popup.ListOptionsPopup

/**
 * The main screen's pager of library pages ([PagesAdapter], one [MainFragmentChild] per page of the
 * pages config). The selected page is shared with the drawer through the activity's
 * [PagerViewModel] and remembered across starts.
 */
class MainFragment : Fragment() {

    private val viewModel: PagerViewModel by activityViewModels()

    /** The list options popup of the pages. */
    val listOptionsPopup by lazy { ListOptionsPopup(requireContext()) }

    /**
     * Shows the list options of the page on screen below the activity's app bar (DispatchLambda2
     * case 0, src/pending), the files page's its own; false when that page has none.
     */
    fun showListOptions(): Boolean {
        val activity = requireActivity()
        childFragmentManager.fragments.filterIsInstance<FilesPage>().firstOrNull { it.isResumed }?.let {
            it.showListOptions(activity.window.decorView, activity.findViewById(R.id.app_bar))
            return true
        }
        val page = childFragmentManager.fragments.filterIsInstance<LibraryPage<*>>().firstOrNull { it.isResumed } ?: return false
        page.showListOptions(listOptionsPopup, activity.window.decorView, activity.findViewById(R.id.app_bar))
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply { id = R.id.pager }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view as ViewPager2
        // The pages of the home tabs setting.
        val config = HomeTabConfigSerializer.HOME_TAB_CONFIG.read(requireContext()) as PagesConfig
        pager.adapter = PagesAdapter(this, config)
        val last = SwitchPageLambda.lastPage(requireContext()).coerceIn(0, config.size() - 1)
        viewModel.currentPage.value = last
        pager.setCurrentItem(last, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (viewModel.currentPage.value != position) viewModel.switchPageTo(requireContext(), position)
            }
        })
        // Page switches from the drawer move the pager.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.currentPageFlow.collect { page ->
                    if (page is Int && pager.currentItem != page) pager.currentItem = page
                }
            }
        }
        viewModel.pendingPage.value = config
    }
}
