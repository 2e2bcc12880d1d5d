/*
 * Shows the files of one media path as a list, with a breadcrumb bar, a back button and
 * pull-to-refresh. Subclasses choose the selection mode, the click handling and the item menus.
 * The current path, the file list and the loading flag live in an ExplorerViewModel shared with
 * the host activity. The fragment collects those flows and passes them on to the breadcrumb, the
 * back-press callback and the FileAdapter. Every move to another path goes through saveAndSwitch,
 * together with the first visible row of the list being left, and at a volume root a dialog can
 * offer the other storage volumes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import player.phonograph.mechanism.explorer.MediaPaths.ActualMediaPath
import player.phonograph.mechanism.explorer.allVolumesOnDevice
import player.phonograph.mechanism.explorer.resolveMediaPath
import player.phonograph.mechanism.explorer.volumeDirectory
import player.phonograph.ui.views.CrumbItem
import player.phonograph.plus.R

/**
 * A class for controlling logic of file system browsing
 */
abstract class FileExplorerFragment : Fragment() {

    /**
     * Handed to the FileAdapter when it is built in onViewCreated.
     */
    abstract val isSelectionEnabled: Boolean

    /**
     * Called on every onViewCreated; the result becomes the click action provider of the item
     * presenter.
     */
    protected abstract fun createRepository(): KindaPickyClickCallback

    /**
     * May return null; the result becomes the presenter's menu provider.
     */
    protected abstract fun createFileSource(): MenuProvider?

    private var binding: RecyclerViewBinding? = null
    /**
     * Scoped to the activity, so fragments of the same activity that obtain it this way share one
     * instance and one path state.
     */
    protected val model: ExplorerViewModel by viewModels<ExplorerViewModel>({ requireActivity() })
    /**
     * Assigned in onViewCreated; handleFileChanges writes to it, so the file collectors are
     * started only after this assignment.
     */
    protected lateinit var adapter: FileAdapter
    /**
     * Assigned in onViewCreated; onSwitch and breadcrumb clicks read it, so they must not run
     * before the view is set up.
     */
    protected lateinit var layoutManager: LinearLayoutManager

    /**
     * Added and removed by updateBackCallback; while added, system back goes one level up and
     * opens the volume dialog at a root.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateUp(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        return RecyclerViewBinding.inflate(layoutInflater, group, false)
            .apply { binding = this }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view; code that can still run afterwards uses binding?. instead of
        // binding!!.
        binding = null
    }

    /**
     * Passes the first visible row of the current list along with the switch, e.g. 12 when rows 0
     * to 11 are scrolled off.
     */
    fun onSwitch(path: ActualMediaPath) {
        model.saveAndSwitch(
            requireContext(),
            path = path,
            saveCurrent = layoutManager.findFirstVisibleItemPosition()
        )
    }

    fun navigateUp(showVolumeDialog: Boolean) {
        // Returns early once the fragment is detached, because requireContext below would throw.
        if (activity == null) return

        val current = model.pathState.value
        val context = requireContext()

        // try to go upper
        val upper = current.upperPath(context)

        // A null upper path means the current path is a volume root, so only the snackbar and the
        // optional dialog remain.
        if (upper != null) {
            onSwitch(upper)
        } else {
            // currently already on the volume root path
            Snackbar.make(
                binding!!.root,
                getString(R.string.tips_reached_to_root),
                BaseTransientBottomBar.LENGTH_SHORT
            ).show()
            if (showVolumeDialog) {
                // prompt the volume switching dialog
                val volumes = allVolumesOnDevice(context)
                // A volume without a directory maps to null here.
                val volumeRoots = volumes.map { volume -> volume.volumeDirectory() }
                // An entry stays null for a volume without a directory, and picking that entry
                // tells that it is not available now.
                val volumePaths = volumeRoots.map { root ->
                    root?.let { context.resolveMediaPath(it) }
                }
                // Each entry is the description on one line and the directory path in parentheses
                // on the next, or "N/A" when there is no directory.
                val descriptions: List<String> = volumes.map { volume ->
                    "${volume.getDescription(context)}\n(${volume.volumeDirectory()?.path ?: "N/A"})"
                }

                // A volume with a null uuid is compared as "". If no volume matches, the result is
                // -1, and the dialog then starts with no item checked.
                val selection = volumes.indexOfFirst { (it.uuid ?: "") == model.pathState.value.volume.uuid }
                val plan = VolumeChoices(descriptions, volumePaths, selection)
                // Checked after the plan is built: with no volumes, only a snackbar is shown and
                // no dialog opens.
                if (descriptions.isEmpty()) {
                    Snackbar.make(
                        binding!!.root,
                        getString(R.string.err_no_volume_found),
                        BaseTransientBottomBar.LENGTH_SHORT
                    ).show()
                    return
                }
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.label_storage_volumes)
                    .setSingleChoiceItems(
                        /* items = */ descriptions.toTypedArray(),
                        /* checkedItem = */ selection,
                        DialogClickListener(0, plan, this),
                    )
                    .create().apply {
                        // Scrolls the list so that the preselected volume is in view when the
                        // dialog opens.
                        setOnShowListener { dialogInterface ->
                            (dialogInterface as? AlertDialog)?.listView?.let { listView ->
                                listView.smoothScrollToPosition(listView.checkedItemPosition)
                            }
                        }
                        show()
                    }
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The one theme color used for both the refresh spinner and the fast-scroll bar.
        val primaryColor = ThemeUtil.themeColor(requireContext())
        val swipeRefreshColor = intArrayOf(primaryColor)

        lifecycle.addObserver(FileExplorerLifecycleObserver(this))

        // apply views
        binding!!.backButton.apply {
            setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_nav_back_white_24dp))
            setOnClickListener { navigateUp(false) }
            setOnLongClickListener {
                navigateUp(true)
                true
            }
        }

        binding!!.breadCrumb.apply {
            val path = model.pathState.value
            // Sets the initial crumbs from the current path; later paths update them through
            // handleMediaPathSwitch.
            setCrumbs(path.volume.description, path.basePathSegments)
            setOnCrumbClick { item: CrumbItem ->
                run {
                    // A crumb with segmentIndex n switches to ancestor(n + 1) of the current path,
                    // saving the scroll position as onSwitch does.
                    model.saveAndSwitch(
                        requireContext(),
                        path = model.pathState.value.ancestor(item.segmentIndex + 1),
                        saveCurrent = this@FileExplorerFragment.layoutManager.findFirstVisibleItemPosition()
                    )
                }
            }
        }

        binding!!.refresh.apply {
            setColorSchemeColors(*swipeRefreshColor)
            // set swipe offset
            setProgressViewOffset(
                /* scale = */ false,
                /* start = */ 0,
                /* end = */ 180
            )
            setOnRefreshListener {
                model.refreshFiles(requireContext())
            }
        }

        // A new presenter is built on every view creation, with palette coloring turned off.
        presenter = FileItemInfoProvider().let { presenter ->
            presenter.clickActionProvider = createRepository()
            presenter.menuProvider = createFileSource()
            presenter.paletteEnabled = false
            presenter
        }
        adapter = FileAdapter(
            activity = requireActivity(),
            infoProvider = presenter,
            isSelectionEnabled = isSelectionEnabled,
            isSortableEnabled = false,
        )
        layoutManager = LinearLayoutManager(activity)
        binding!!.recycler.applyFastScrollColors(
            requireContext(),
            primaryColor
        )
        binding!!.recycler.apply {
            layoutManager = this@FileExplorerFragment.layoutManager
            adapter = this@FileExplorerFragment.adapter
        }

        // Collected with the view lifecycle, so the handlers stop when the view is destroyed.
        model.pathState.collectLatestOnCreated(viewLifecycleOwner) { handleMediaPathSwitch(it) }
        model.files.collectLatestOnCreated(viewLifecycleOwner) { handleFileChanges(it) }
        // Only false changes the spinner; true leaves it as the swipe gesture set it.
        model.loading.collectLatestOnCreated(viewLifecycleOwner) { if (!it) binding?.refresh?.isRefreshing = false }

        // Starts the first load of the current path once all collectors are in place.
        model.refreshFiles(requireContext())
    }

    fun handleMediaPathSwitch(path: ActualMediaPath) {
        updateBackCallback(path)
        // The crumbs change only while a context and a view exist.
        context?.let {
            binding?.breadCrumb?.setCrumbs(
                path.volume.description,
                path.basePathSegments
            )
        }
    }

    fun updateBackCallback(path: ActualMediaPath) =
        backCallback.run {
            // The callback is added only below the volume root and while the fragment is resumed;
            // otherwise it is removed, so back falls through to other handlers. Because it is tied
            // to viewLifecycleOwner, it is also dropped when the view is destroyed.
            if (path.path != path.volume.rootPath && isResumed) {
                requireActivity()
                    .onBackPressedDispatcher
                    .addCallback(viewLifecycleOwner, this)
            } else {
                remove()
            }
        }

    private lateinit var presenter: FileItemInfoProvider

    /**
     * For each change, the position is looked up in the model's current list and passed to the
     * adapter with the file. An opt other than 'a', 'd' or 'm' is ignored.
     */
    fun handleFileChanges(changes: List<FileOrder>) {
        changes.forEach {
            val (opt, file) = it // opt: 'a' = add, 'd' = delete, 'm' = modify
            val index = model.indexOf(file)

            when (opt) {
                'a' -> adapter.onAdd(file, index)
                'd' -> adapter.onDelete(file, index)
                'm' -> adapter.onModify(file, index)
            }
        }
    }
}
