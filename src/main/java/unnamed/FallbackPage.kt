package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import player.phonograph.App
import player.phonograph.plus.R
import player.phonograph.ui.modules.popup.ListOptionsPopup

/**
 * The page shown for a library page that has no page of its own (yet): just the name of [page],
 * centered.
 */
open class FallbackPage(private val page: String? = null) : MainFragmentChild() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = QueueSongHelper.getCategoryLabel(resources, page)
        }
}

/** The files page: the file browser ([FileBrowserFragment]) within the main screen. */
class FilesPage : MainFragmentChild() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(view.id, FileBrowserFragment()).commit()
    }

    /** The list options popup of the files page. */
    val listOptionsPopup by lazy { ListOptionsPopup(requireContext()) }

    /** The file browser's model, shared with the activity. */
    fun model(): ExplorerViewModel = ViewModelProvider(requireActivity())[ExplorerViewModel::class.java]

    /** Shows the list options below the app bar ([appBar]) at the top end of [parent]. */
    fun showListOptions(parent: View, appBar: View) {
        listOptionsPopup.onConfigure = ::configPopup
        listOptionsPopup.onDismiss = ::dismissPopup
        listOptionsPopup.showAtLocation(parent, Gravity.TOP or Gravity.END, 0, appBar.height + 8)
    }

    /** Fills [popup] from the stored file list settings (SwitchMenuAction case 6, src/pending). */
    fun configPopup(popup: ListOptionsPopup) {
        val store = PreferenceStore(popup.contentView.context)
        val sortMode = store.get(FILE_SORT_MODE).data
        // File lists always allow reversing.
        popup.setRevertAllowed(true)
        popup.setRevert(sortMode.revert)
        val binding = popup.viewBinding
        binding.titleSortRef.visibility = View.VISIBLE
        binding.sortRef.clearCheck()
        popup.sortRefButton(sortMode.sortRef)?.isChecked = true
        // File sorting only offers these four columns.
        popup.showSortRefs(arrayOf(SongColumn.DISPLAY_NAME, SongColumn.ADDED_DATE, SongColumn.MODIFIED_DATE, SongColumn.SIZE))
        binding.useLegacyListFiles.visibility = View.VISIBLE
        binding.showFileImages.visibility = View.VISIBLE
        binding.useLegacyListFiles.isChecked = store.get(USE_LEGACY_LIST_FILES).data
        binding.showFileImages.isChecked = showFileImages()
    }

    /** Stores the choices of [popup] and lists the files again (SwitchMenuAction case 7, src/pending). */
    fun dismissPopup(popup: ListOptionsPopup) {
        val store = PreferenceStore(popup.contentView.context)
        val binding = popup.viewBinding
        // The sort mode is written every time, even when unchanged.
        store.get(FILE_SORT_MODE).set(SortMode(popup.selectedSortRef(), binding.sortMethod.checkedRadioButtonId != R.id.sort_method_a_z))
        store.get(USE_LEGACY_LIST_FILES).set(binding.useLegacyListFiles.isChecked)
        if (showFileImages() != binding.showFileImages.isChecked) {
            store.get(SHOW_FILE_IMAGES).set(binding.showFileImages.isChecked)
            (childFragmentManager.fragments.firstOrNull() as? FileBrowserFragment)?.showImages(showFileImages())
        }
        // Files are listed again on every apply, whether or not anything changed.
        model().refreshFiles(popup.contentView.context)
    }

    companion object {
        /** The order of the files (default `id:0`: folders first, then by name, as listed). */
        @JvmField
        val FILE_SORT_MODE = SortRequest(SortOption(ResultPair2(PreferenceKey2("file_sort_mode"), DefaultValueProvider3(25)), 1))

        @JvmField
        val USE_LEGACY_LIST_FILES = ResultPair2(PreferenceKey2("use_legacy_list_files_impl"), BooleanDefault(4))

        @JvmField
        val SHOW_FILE_IMAGES = ResultPair2(PreferenceKey2("show_file_imagines"), BooleanDefault(4))

        /** Whether song files show their covers instead of an icon. */
        @JvmStatic
        fun showFileImages(): Boolean = PreferenceStore(App.instance).get(SHOW_FILE_IMAGES).data
    }
}
