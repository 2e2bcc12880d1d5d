/*
 * File browser fragment that shows the view model's file list and enters directories when an item
 * is switched to. On view creation it feeds each emitted list into the adapter while the view
 * lifecycle is at least CREATED. It also subscribes to two boolean preferences, both defaulting to
 * false, that toggle image display and the legacy listing implementation. The preference jobs are
 * kept in switchSubscriptions and cancelled in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import player.phonograph.model.file.FileItem

/**
 * Browsing media files
 */
class FileBrowserFragment2(): FileExplorerFragment() {

    private val viewModel: FileNavigationViewModel by viewModels()

    override val isSelectionEnabled: Boolean = true

    var fastScrollHelper: FastScrollHelper? = null
    override fun createRepository(): ImageMatchCallback =
        MultiRoleHolder(onSwitch = this::onSwitch)

    override fun createFileSource(): FileSource = ModifierDefaults.defaultSource

    val switchSubscriptions = ArrayList<Job>()

    override fun onDestroyView() {
        super.onDestroyView()

        switchSubscriptions.forEach {
            it.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding1 = binding

        fastScrollHelper =
            createFastScrollHelper(binding1.fastScroller)
        val files = viewModel.files.wrapDeferred()
        viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                files.collect { adapter.dataset = it }
            }
        }

        // The observer runs in the fragment's lifecycle scope, which outlives the view, so its
        // jobs need the cancellation done in onDestroyView.
        val setting = SettingObserver(view.context, lifecycle.coroutineScope)

        switchSubscriptions += setting.collect(SettingKey(PreferenceKey("show_file_imagines")) { false }) { show ->
            adapter.showImages = show
        }
        switchSubscriptions += setting.collect(SettingKey(PreferenceKey("use_legacy_list_files_impl")) { false }) { use ->
            viewModel.useLegacyListFiles = use
        }
    }

    private fun onSwitch(item: FileItem) {
        // Files are ignored; only directories reach viewModel.switch.
        if (item.isDirectory) {
            viewModel.switch(item.file)
        }
    }
}
