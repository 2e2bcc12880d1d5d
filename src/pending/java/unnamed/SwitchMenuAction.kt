/*
 * Runs one of many small callbacks, chosen by switchIndex, against a bound receiver and a single
 * argument; each branch casts both to the types it expects and returns UnitResult.INSTANCE, except
 * branch 14 and the key-event branch, which return a Boolean. Branches 0/1 and 6/7 are matching
 * pairs for a ListOptionsPopup: the first copies stored settings into the popup's binding and the
 * second reads the user's choices back from that same binding. Several branches build
 * detail-screen menus and tint them afterwards. Branch 13 creates a second instance with index 14,
 * so its playlist menu items call back into PlaylistDetailActivity.execute.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import player.phonograph.App
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.file.FileItem
import player.phonograph.model.playlist.Playlist
import player.phonograph.model.playlist.PlaylistLocation
import player.phonograph.model.playlist.VirtualPlaylistLocation
import player.phonograph.plus.R
import player.phonograph.ui.modules.album.AlbumDetailActivity
import player.phonograph.ui.modules.artist.ArtistDetailActivity
import player.phonograph.ui.modules.genre.GenreDetailActivity
import player.phonograph.ui.modules.playlist.PlaylistDetailActivity
import player.phonograph.ui.modules.search.SearchActivity
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock

/**
 * The constructor arguments go unchanged to FunctionReferenceAdapter; only switchIndex is read
 * here, and it alone picks the branch in invoke, so a given instance always runs the same branch.
 * The receiver passed in becomes the target that each branch casts. A wrong pairing of receiver
 * type and index fails with a ClassCastException on the first cast.
 */
class SwitchMenuAction(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, flags2: Int, val switchIndex: Int
) : FunctionReferenceAdapter(arity, receiver, owner, name, signature, flags, flags2), UnaryFunction {

    /**
     * The argument o is cast per branch, for example to a popup, Menu, FileItem, Throwable or key
     * event, so callers must pass the type that matches switchIndex. The receiver is read once
     * into target before the switch.
     */
    override fun invoke(o: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val target = receiver
        when (switchIndex) {

            0 -> {
                // fills the list options popup from the current display config
                val popup = o as ListOptionsPopup
                val page = target as DisplaySettingsPage
                val binding = popup.viewBinding
                val titleGridSize: TextView = binding.titleGridSize
                val titleItemLayout: View = binding.titleItemLayout
                val gridSizeGroup: RadioGroup = binding.gridSize
                val itemLayoutGroup: RadioGroup = binding.itemLayout
                val coloredFooter: CheckBox = binding.coloredFooter
                // Landscape and portrait use different title strings for the grid size row.
                titleGridSize.text = if (ResourceChecks.isLandscape(page.resources))
                    page.resources.getText(R.string.label_grid_size_land)
                else
                    page.resources.getText(R.string.label_grid_size)
                val maxGridSize = page.displayConfig.maxGridSize()
                // A max grid size of zero or less hides both the grid size group and its title;
                // otherwise both are shown.
                val gridVisibility = if (maxGridSize <= 0) View.GONE else View.VISIBLE
                gridSizeGroup.visibility = gridVisibility
                binding.titleGridSize.visibility = gridVisibility
                gridSizeGroup.clearCheck()
                // Only the first maxGridSize radio buttons are made visible here. maxGridSize must
                // not exceed the group's child count, because getChildAt returns null past the end
                // and the visibility write would then fail.
                if (maxGridSize > 0) {
                    for (i in 0 until maxGridSize) {
                        gridSizeGroup.getChildAt(i).visibility = View.VISIBLE
                    }
                }
                // gridSize() is 1-based and the child index is 0-based: a grid size of 3 checks
                // child 2. Branch 1 reverses this by adding one to the checked child's index.
                val gridIndex = page.displayConfig.gridSize() - 1
                val gridButton: View? = gridSizeGroup.getChildAt(gridIndex)
                // A missing button is reported through Failures.indexOutOfBounds with the index
                // and the child count; the return null runs only if that call returns.
                if (gridButton == null) {
                    Failures.indexOutOfBounds(
                        Helpers.indexSizeMessage("Index: ", gridIndex, gridSizeGroup.childCount, ", Size: ")
                    )
                    return null
                }
                (gridButton as RadioButton).isChecked = true
                coloredFooter.visibility = if (page.displayConfig.allowColoredFooter()) View.VISIBLE else View.GONE
                if (page.displayConfig.allowColoredFooter()) {
                    // The footer checkbox can only be toggled while the layout is 12, which branch
                    // 1 maps from the grid item layout button.
                    coloredFooter.isEnabled = page.displayConfig.layout() == 12
                    coloredFooter.isChecked = page.displayConfig.colorFooter()
                }
                // The sort controls are set up only when the config offers at least one sort ref.
                // The current ref is checked before showSortRefs limits which refs appear.
                if (page.displayConfig.availableSortRefs().size != 0) {
                    val sortMode = page.displayConfig.sortMode()
                    val sortRef = sortMode.sortRef
                    binding.titleSortRef.visibility = View.VISIBLE
                    binding.titleSortRef.visibility = View.VISIBLE
                    binding.sortRef.clearCheck()
                    val button: CompoundButton? = popup.sortRefButton(sortRef)
                    if (button != null) {
                        button.isChecked = true
                    }
                    // Revert permission is applied before the revert state, matching the order
                    // used in branch 6.
                    popup.showSortRefs(page.displayConfig.availableSortRefs())
                    popup.setRevertAllowed(page.displayConfig.allowRevertSort)
                    popup.setRevert(sortMode.revert)
                }
                // The current layout's button is checked first. Every child of the layout group is
                // then hidden, and only the layouts the config lists are shown again. A layout
                // button for a layout not in the list therefore stays checked but hidden.
                if (page.displayConfig.availableLayouts().size != 0) {
                    val layout = page.displayConfig.layout()
                    titleItemLayout.visibility = View.VISIBLE
                    itemLayoutGroup.clearCheck()
                    val button: CompoundButton? = popup.itemLayoutButton(layout)
                    if (button != null) {
                        button.isChecked = true
                    }
                    val layouts = page.displayConfig.availableLayouts()
                    if (layouts.size != 0) {
                        itemLayoutGroup.visibility = View.VISIBLE
                        titleItemLayout.visibility = View.VISIBLE
                    }
                    for (i in 0 until itemLayoutGroup.childCount) {
                        // getChildAt can only return null here if the group shrinks during the
                        // loop; the loop bound is childCount.
                        val child = itemLayoutGroup.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        child.visibility = View.GONE
                    }
                    for (option in layouts) {
                        val view: View? = popup.itemLayoutButton(option.layout)
                        if (view != null) {
                            view.visibility = View.VISIBLE
                        }
                    }
                }
                return unit
            }

            1 -> {
                // applies the choices of the list options popup
                val popup = o as ListOptionsPopup
                val page = target as DisplaySettingsPage
                val binding = popup.viewBinding
                val displayConfig = page.displayConfig
                // The sort ref comes from the popup, while the direction comes from the sort
                // method group. Any checked id other than the A to Z button counts as reverted,
                // including -1, which RadioGroup returns when nothing is checked.
                val selectedRef = popup.selectedSortRef()
                val revert = binding.sortMethod.checkedRadioButtonId != R.id.sort_method_a_z
                val sortMode = SortMode(selectedRef, revert)
                var changed = false
                val sortChanged: Boolean
                // SortMode equality decides whether anything is written. sortChanged is passed on
                // later so the page can tell a sort change apart from a layout change.
                if (sortMode != displayConfig.sortMode()) {
                    displayConfig.setSortMode(sortMode)
                    changed = true
                    sortChanged = true
                } else {
                    sortChanged = false
                }
                val itemLayoutGroup: RadioGroup = binding.itemLayout
                val gridSizeGroup: ViewGroup = binding.gridSize
                // Radio ids become the layout codes that the display config stores. An unknown id,
                // or no checked button at all, falls back to 1, the plain list layout.
                val layout = when (itemLayoutGroup.checkedRadioButtonId) {
                    R.id.item_layout_list -> 1
                    R.id.item_layout_list_extended -> 2
                    R.id.item_layout_list_no_image -> 6
                    R.id.item_layout_list_3l -> 8
                    R.id.item_layout_list_3l_extended -> 9
                    R.id.item_layout_list_3l_no_image -> 10
                    R.id.item_layout_list_single_row -> 5
                    R.id.item_layout_grid -> 12
                    else -> 1
                }
                var layoutChanged: Boolean
                if (layout == displayConfig.layout()) {
                    layoutChanged = false
                } else {
                    displayConfig.setLayout(layout)
                    changed = true
                    layoutChanged = true
                }
                // Ends at the first GONE child, or at childCount if none is GONE. If child 3
                // is the first hidden one, lastIndex is 3.
                val childCount = gridSizeGroup.childCount
                var lastIndex = 0
                for (i in 0 until childCount) {
                    val child = gridSizeGroup.getChildAt(i)
                    if ((child as RadioButton).visibility == View.GONE) {
                        break
                    }
                    lastIndex++
                }
                var gridSize = 0
                // Finds the 1-based position of the checked button among the visible ones, or 0 if
                // none is checked. With five visible buttons and child 2 checked, the loop checks
                // 0 and 1, finds 2 checked and leaves gridSize at 3. A checked button beyond
                // lastIndex is ignored.
                while (true) {
                    if (gridSize >= lastIndex) {
                        gridSize = 0
                        break
                    }
                    if ((gridSizeGroup.getChildAt(gridSize) as RadioButton).isChecked) {
                        gridSize++
                        break
                    }
                    gridSize++
                }
                // A grid size of 0 means no choice and never overwrites the stored value.
                if (gridSize > 0 && gridSize != displayConfig.gridSize()) {
                    displayConfig.setGridSize(gridSize)
                    changed = true
                }
                // The footer flag is compared only when the config allows colored footers. A
                // footer change also sets layoutChanged, so the page treats it like a layout
                // change.
                if (displayConfig.allowColoredFooter()) {
                    val checked = binding.coloredFooter.isChecked
                    if (checked != displayConfig.colorFooter()) {
                        displayConfig.setColorFooter(checked)
                        changed = true
                        layoutChanged = true
                    }
                }
                // The page is told once, with all new values, and only if at least one setting
                // differs. The gridSize passed may be 0 when no button was checked.
                if (changed) {
                    page.updateContentSetting_65zHnPw(
                        sortMode, layout, gridSize, binding.coloredFooter.isChecked, layoutChanged, sortChanged
                    )
                }
                // warn when the grid size does not suit the chosen layout
                val currentLayout = displayConfig.layout()
                // After saving, the stored grid size is checked against the layout and screen. For
                // layouts 6, 8, 9 and 10, the limit is 5 columns in landscape or on screens with a
                // smallest width of at least 600dp, and 3 otherwise. Other list layouts allow 4
                // and 2. Layouts 12 and 15 instead need at least 3, or 2 in portrait up to 560dp
                // wide. For example, layout 1 on a portrait phone with a 400dp smallest width and
                // grid size 3 exceeds 2, so the toast appears.
                if (currentLayout != 12 && currentLayout != 15) {
                    when (currentLayout) {
                        6, 8, 9, 10 -> {
                            if (displayConfig.gridSize() <= (if (ResourceChecks.isLandscape(page.resources)
                                    || page.resources.configuration.smallestScreenWidthDp >= 600) 5 else 3)
                            ) {
                                return unit
                            }
                        }

                        else -> {
                            if (displayConfig.gridSize() <= (if (!ResourceChecks.isLandscape(page.resources)
                                    && page.resources.configuration.smallestScreenWidthDp < 600) 2 else 4)
                            ) {
                                return unit
                            }
                        }
                    }
                } else if (displayConfig.gridSize() >= (if (!ResourceChecks.isLandscape(page.resources)
                        && page.resources.configuration.screenWidthDp <= 560) 2 else 3)
                ) {
                    return unit
                }
                // Reached only when no threshold above returned early. The toast only warns: the
                // settings are already saved.
                Toast.makeText(
                    page.requireContext(), R.string.warning_inappropriate_display_item_grid_size, Toast.LENGTH_SHORT
                ).show()
                return unit
            }

            2 -> {
                // true activates the host. false releases all pending work and then deactivates
                // the host.
                val enabled = o as Boolean
                val host = target as BackgroundTaskHost
                val tasks = host.pendingTasks
                if (enabled) {
                    host.onActivated()
                } else {
                    // Releases are launched only when the host has an owner. The clearing below
                    // runs in both cases, so without an owner pending tasks are dropped without
                    // being released.
                    if (host.owner != null) {
                        // walks the occupied slots of the pending task set
                        val elements = tasks.elements
                        val metadata = tasks.metadata
                        // Each 64-bit metadata word covers 8 slots, one byte each, and lastGroup
                        // is the index of the last word scanned, two below the array size. With 3
                        // metadata words, only group 0 is scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // A group is skipped when every byte has its high bit set and its
                                // lowest bit clear. Otherwise each byte is tested on its own
                                // below.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // slots is 8 for every group before lastGroup and 7 for
                                    // lastGroup itself, since (group - lastGroup).inv() is
                                    // negative only when the two are equal. A count below 8
                                    // therefore marks the last group and ends the scan.
                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slots) {
                                        // A byte below 128 marks an occupied slot. Its element
                                        // sits at group*8 + slot, so group 2, slot 3 reads element
                                        // 19. Shifting the word right by 8 moves the next slot's
                                        // byte into the low position.
                                        if ((word and 0xffL) < 128L) {
                                            val task = elements[(group shl 3) + slot] as PendingTask
                                            // Each occupied task gets its own release coroutine in
                                            // the host's scope. The TaskRelease holds the task, so
                                            // clearing the set afterwards does not lose it.
                                            Coroutines.launch(host.scope(), null, TaskRelease(host, task, null, 0), 3)
                                        }
                                        word = word shr 8
                                    }
                                    if (slots != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        val current = host.currentTask
                        if (current != null) {
                            // The current task is released with a different last argument from the
                            // pending ones.
                            Coroutines.launch(host.scope(), null, TaskRelease(host, current, null, 1), 3)
                        }
                    }
                    // The set and the current task are cleared right after the launches are
                    // scheduled, not after they finish.
                    tasks.clear()
                    host.currentTask = null
                    host.onDeactivated()
                }
                return unit
            }

            3 -> {
                val menu = o as Menu
                val activity = target as AlbumDetailActivity
                // The icon color comes from the palette state's current value, so the menu uses
                // whatever color is known when it is built.
                val iconColor = ColorHelpers.iconColor(
                    activity, (ColorHelpers.stateOf(activity.paletteModel().color).state.value as Number).toInt()
                )
                // The album is read from the detail model's state and cast to a non-null Album.
                val album = ColorHelpers.stateOf(activity.detailModel().album).state.value as Album
                val holder = ContextHolder(menu, activity)
                // Each item pairs a label with an AlbumMenuAction carrying an index from 0 to 8.
                // The index is what tells the actions apart; the album and activity are shared.
                UiExtensions.addItem(holder, activity.getString(R.string.action_play),
                    AlbumMenuAction(activity, iconColor, activity, album, 0))
                UiExtensions.addItem(holder, activity.getString(R.string.action_shuffle_album),
                    AlbumMenuAction(activity, iconColor, activity, album, 1))
                UiExtensions.addItem(holder, activity.getString(R.string.action_play_next),
                    AlbumMenuAction(activity, iconColor, activity, album, 2))
                UiExtensions.addItem(holder, activity.getString(R.string.action_add_to_playing_queue),
                    AlbumMenuAction(activity, iconColor, activity, album, 3))
                UiExtensions.addItem(holder, activity.getString(R.string.action_add_to_playlist),
                    AlbumMenuAction(activity, iconColor, activity, album, 4))
                UiExtensions.addItem(holder, activity.getString(R.string.action_go_to_artist),
                    AlbumMenuAction(activity, iconColor, activity, album, 5))
                UiExtensions.addItem(holder, activity.getString(R.string.action_tag_editor),
                    AlbumMenuAction(activity, iconColor, activity, album, 6))
                UiExtensions.addItem(holder, activity.getString(R.string.action_delete_from_device),
                    AlbumMenuAction(activity, iconColor, activity, album, 7))
                UiExtensions.addItem(holder, activity.getString(R.string.label_wiki),
                    AlbumMenuAction(activity, iconColor, activity, album, 8))
                // Tinting runs after every item has been added. The overflow icon and toolbar are
                // tinted separately, and the toolbar uses the theme's menu icon color rather than
                // the palette color.
                MenuTint.tintMenu(iconColor, menu)
                MenuTint.tintOverflow(activity, iconColor)
                MenuTint.tintToolbar(activity.viewBinding.toolbar as Toolbar, ThemeColors.menuIconColor())
                return unit
            }

            4 -> {
                val menu = o as Menu
                val activity = target as ArtistDetailActivity
                val iconColor = ColorHelpers.iconColor(
                    activity, (ColorHelpers.stateOf(activity.paletteModel().color).state.value as Number).toInt()
                )
                // A null artist is replaced by a default Artist(), so the menu is still built
                // before the artist loads.
                val value = ColorHelpers.stateOf(activity.detailModel().artist).state.value as Artist?
                val artist = value ?: Artist()
                val holder = ContextHolder(menu, activity)
                UiExtensions.addItem(holder, activity.getString(R.string.action_play),
                    ArtistMenuAction(activity, iconColor, activity, artist, 0))
                UiExtensions.addItem(holder, activity.getString(R.string.action_shuffle_artist),
                    ArtistMenuAction(activity, iconColor, activity, artist, 1))
                UiExtensions.addItem(holder, activity.getString(R.string.action_play_next),
                    ArtistMenuAction(activity, iconColor, activity, artist, 2))
                UiExtensions.addItem(holder, activity.getString(R.string.action_add_to_playing_queue),
                    ArtistMenuAction(activity, iconColor, activity, artist, 3))
                UiExtensions.addItem(holder, activity.getString(R.string.action_add_to_playlist),
                    ArtistMenuAction(activity, iconColor, activity, artist, 4))
                UiExtensions.addItem(holder, activity.getString(R.string.action_set_artist_image),
                    ArtistMenuAction(activity, iconColor, activity, artist, 5))
                UiExtensions.addItem(holder, activity.getString(R.string.action_reset_artist_image),
                    ArtistMenuAction(activity, iconColor, activity, artist, 6))
                UiExtensions.addItem(holder, activity.getString(R.string.action_tag_editor),
                    ArtistMenuAction(activity, iconColor, activity, artist, 7))
                UiExtensions.addItem(holder, activity.getString(R.string.action_delete_from_device),
                    ArtistMenuAction(activity, iconColor, activity, artist, 8))
                UiExtensions.addItem(holder, activity.getString(R.string.label_biography),
                    ArtistMenuAction(activity, iconColor, activity, artist, 9))
                // The colored footer toggle uses its own ContextHolder and an ArtistToggleAction
                // instead of an indexed ArtistMenuAction.
                UiExtensions.addItem(ContextHolder(menu, activity), activity.getString(R.string.label_colored_footers),
                    ArtistToggleAction(activity, 1))
                MenuTint.tintMenu(iconColor, menu)
                MenuTint.tintOverflow(activity, iconColor)
                MenuTint.tintToolbar(activity.viewBinding.toolbar as Toolbar, ThemeColors.menuIconColor())
                return unit
            }

            // Sends the explorer to the chosen file item's location. Branch 8 does the same for
            // the chooser explorer.
            5 -> {
                val item = o as FileItem
                val explorer: AbsFileExplorer = target as FilesPageExplorer
                explorer.onSwitch(item.location)
                return unit
            }

            6 -> {
                // fills the file list options popup from the stored settings
                val popup = o as ListOptionsPopup
                val context: Context = popup.contentView.context
                // The sort mode is read from the stored file_sort_mode preference through a mapped
                // adapter. Branch 7 writes it back through the same key and adapter chain.
                val setting = Setting(context)
                val sortMode = setting.preference(
                    PreferenceAdapter(
                        MappedPreference(PreferenceItem(PreferenceKey("file_sort_mode"), SortModeDefault(25)), 1)
                    )
                ).data as SortMode
                // Reverting is always allowed for files, unlike branch 0, where the display config
                // decides.
                popup.setRevertAllowed(true)
                popup.setRevert(sortMode.revert)
                val sortRef = sortMode.sortRef
                val binding = popup.viewBinding
                binding.titleSortRef.visibility = View.VISIBLE
                binding.titleSortRef.visibility = View.VISIBLE
                binding.sortRef.clearCheck()
                val button: CompoundButton? = popup.sortRefButton(sortRef)
                if (button != null) {
                    button.isChecked = true
                }
                // File lists offer exactly these four sort refs, whatever the stored ref is; the
                // stored ref's button was checked just above.
                popup.showSortRefs(arrayOf(SortRef.DISPLAY_NAME, SortRef.ADDED_DATE, SortRef.MODIFIED_DATE, SortRef.SIZE))
                binding.useLegacyListFiles.visibility = View.VISIBLE
                val showFileImages: CheckBox = binding.showFileImages
                showFileImages.visibility = View.VISIBLE
                // The legacy listing flag is read through the application context, not the popup's
                // context.
                val app: App = AppContext.app()
                val useLegacy = Setting(app).preference(
                    PreferenceItem(PreferenceKey("use_legacy_list_files_impl"), BooleanDefault(4))
                ).data as Boolean
                binding.useLegacyListFiles.isChecked = useLegacy
                showFileImages.isChecked = FilesPageFragment.showFileImages()
                return unit
            }

            7 -> {
                // stores the choices of the file list options popup
                val popup = o as ListOptionsPopup
                val fragment = target as FilesPageFragment
                val context: Context = popup.contentView.context
                // The same preference chain as branch 6 is built, so the value written here is the
                // one branch 6 reads next time.
                val sortSetting = Setting(context).preference(
                    PreferenceAdapter(
                        MappedPreference(PreferenceItem(PreferenceKey("file_sort_mode"), SortModeDefault(25)), 1)
                    )
                )
                val selectedRef = popup.selectedSortRef()
                val binding = popup.viewBinding
                // As in branch 1, any checked id other than A to Z, including none, stores a
                // reverted sort.
                val revert = binding.sortMethod.checkedRadioButtonId != R.id.sort_method_a_z
                sortSetting.data = SortMode(selectedRef, revert)
                val useLegacy = binding.useLegacyListFiles.isChecked
                val app: App = AppContext.app()
                Setting(app).preference(
                    PreferenceItem(PreferenceKey("use_legacy_list_files_impl"), BooleanDefault(4))
                ).data = useLegacy
                // The image preference is written only when the checkbox differs from the current
                // value.
                if (FilesPageFragment.showFileImages() != binding.showFileImages.isChecked) {
                    val showImages = binding.showFileImages.isChecked
                    Setting(AppContext.app()).preference(
                        PreferenceItem(PreferenceKey("show_file_imagines"), BooleanDefault(4))
                    ).data = showImages
                    Setting(context).preference(
                        PreferenceItem(PreferenceKey("show_file_imagines"), BooleanDefault(4))
                    ).data = FilesPageFragment.showFileImages()
                }
                // Files are refreshed after every apply, even when nothing changed, so the list
                // reflects the new sort and listing choices.
                fragment.model().refreshFiles(context)
                return unit
            }

            8 -> {
                val item = o as FileItem
                val explorer: AbsFileExplorer = target as FilesChooserExplorer
                explorer.onSwitch(item.location)
                return unit
            }

            9 -> {
                val menu = o as Menu
                val activity = target as GenreDetailActivity
                val iconColor = ColorHelpers.iconColor(
                    activity, (ColorHelpers.stateOf(activity.paletteModel().color).state.value as Number).toInt()
                )
                // The genre model comes from the activity's lazy holder. Reading value here
                // creates the model if it does not exist yet.
                val genre = ColorHelpers.stateOf((activity.modelLazy.value as GenreDetailModel).genre).state.value as Genre
                val holder = ContextHolder(menu, activity)
                // Only three items exist for genres, indexed 0 to 2, with no delete or tag
                // entries.
                UiExtensions.addItem(holder, activity.getString(R.string.action_play),
                    GenreMenuAction(activity, iconColor, activity, genre, 0))
                UiExtensions.addItem(holder, activity.getString(R.string.action_shuffle_playlist),
                    GenreMenuAction(activity, iconColor, activity, genre, 1))
                UiExtensions.addItem(holder, activity.getString(R.string.action_play_next),
                    GenreMenuAction(activity, iconColor, activity, genre, 2))
                MenuTint.tintMenu(iconColor, menu)
                MenuTint.tintOverflow(activity, iconColor)
                MenuTint.tintToolbar(activity.viewBinding.toolbar as Toolbar, ThemeColors.menuIconColor())
                return unit
            }

            10 -> {
                // forwards invalidated tables to the other database instances
                @Suppress("UNCHECKED_CAST")
                val invalidatedIds = o as Set<Int>
                val registry = target as InvalidationObserverRegistry
                // The lock is held only while the observer values are copied into a list.
                // Broadcasts then run without it, so a slow remote call cannot block others that
                // take this lock.
                val lock: ReentrantLock = registry.lock
                lock.lock()
                val observers = try {
                    CollectionHelpers.toList(registry.observers.values)
                } finally {
                    lock.unlock()
                }
                @Suppress("UNCHECKED_CAST")
                for (wrapper in observers as Iterable<ObserverWrapper>) {
                    // tableIds and tableNames are parallel: the name at an index belongs to the id
                    // at that index. For ids [3, 7], names [a, b] and invalidated ids {7}, the set
                    // is {b}.
                    val ids = wrapper.tableIds
                    val length = ids.size
                    var invalidated: Any = EmptyTableSet.INSTANCE
                    // An observer with no tables keeps the empty set. One with a single table
                    // reuses its prebuilt singleTableSet instead of building a new set.
                    if (length != 0) {
                        if (length != 1) {
                            val builder = TableSetBuilder()
                            var index = 0
                            for (tableId in ids) {
                                val next = index + 1
                                if (invalidatedIds.contains(tableId)) {
                                    builder.add(wrapper.tableNames[index])
                                }
                                index = next
                            }
                            invalidated = SetBuilders.build(builder)
                        } else if (invalidatedIds.contains(ids[0])) {
                            invalidated = wrapper.singleTableSet
                        }
                    }
                    // Observers whose tables were untouched send nothing.
                    if (!(invalidated as Collection<*>).isEmpty()) {
                        val client = wrapper.observer.client as MultiInstanceClient
                        // A stopped client is skipped, but the loop continues with the next
                        // observer.
                        if (client.stopped.get()) {
                            continue
                        }
                        try {
                            val service = client.service
                            if (service != null) {
                                val clientId = client.clientId
                                @Suppress("UNCHECKED_CAST")
                                service.broadcastInvalidation((invalidated as Collection<String>).toTypedArray(), clientId)
                            }
                        } catch (e: RemoteException) {
                            Log.w("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
                return unit
            }

            11 -> {
                val error = o as Throwable
                (target as ErrorSink).onError(error)
                return unit
            }

            12 -> {
                val menu = o as Menu
                val fragment = target as MenuHostFragment
                val context: Context = fragment.requireContext()
                // Adds a single item built from the fragment; ContextHolder pairs the menu with
                // the fragment's context.
                UiExtensions.addItemFrom(ContextHolder(menu, context), FragmentMenuItem(fragment, 0))
                return unit
            }

            13 -> {
                val menu = o as Menu
                val activity = target as PlaylistDetailActivity
                val iconColor = ColorHelpers.iconColor(
                    activity, (ColorHelpers.stateOf(activity.paletteModel().color).state.value as Number).toInt()
                )
                val playlist: Playlist = activity.playlistModel().playlist
                // A second SwitchMenuAction with index 14 is bound to this activity, so invoking
                // it with a PlaylistAction calls activity.execute and returns its Boolean. The
                // signature string is a JVM descriptor, ending in Z for a boolean result. One
                // instance is shared by all the items below.
                val execute = SwitchMenuAction(
                    1, activity, PlaylistDetailActivity::class.java, "execute",
                    "execute(Lplayer/phonograph/ui/modules/playlist/PlaylistAction;)Z", 0, 0, 14
                )
                val holder = ContextHolder(menu, activity)
                // Items 0 to 4 are added for every playlist. Item 5 is added only when the
                // location is not virtual.
                UiExtensions.addItemFrom(holder, PlaylistMenuAction(activity, iconColor, activity, playlist, 0))
                UiExtensions.addItemFrom(holder, PlaylistMenuAction(activity, iconColor, activity, playlist, 1))
                UiExtensions.addItemFrom(holder, PlaylistMenuAction(activity, iconColor, activity, playlist, 2))
                UiExtensions.addItemFrom(holder, PlaylistMenuAction(activity, iconColor, activity, playlist, 3))
                UiExtensions.addItemFrom(holder, PlaylistMenuAction(activity, iconColor, activity, playlist, 4))
                val location: PlaylistLocation = playlist.location
                val isVirtual = location is VirtualPlaylistLocation
                if (!isVirtual) {
                    UiExtensions.addItemFrom(holder, PlaylistMenuAction(activity, iconColor, activity, playlist, 5))
                }
                UiExtensions.addItemFrom(holder, PlaylistMenuEntry(activity, playlist, activity))
                val title = activity.getString(R.string.action_tag_editor)
                // The tag editor item is built by hand. A builder supplies the group, id and
                // order, a click callback wraps the tag action, menu.add creates the item with the
                // title, and MenuItemAttrs.apply copies the builder's remaining attributes onto
                // it.
                val builder = Helpers.menuItemBuilder(0, holder)
                val tagAction = PlaylistTagAction(activity, playlist, 3)
                builder.setOnClick(IndexedCallback(15, tagAction))
                MenuItemAttrs.apply(menu.add(builder.groupId(), builder.itemId(), builder.order(), title), builder)
                UiExtensions.addItemFrom(holder, PlaylistMenuEntry(activity, activity, playlist))
                UiExtensions.addItemFrom(holder, PlaylistExecuteAction(activity, iconColor, execute, 0))
                UiExtensions.addItemFrom(holder, PlaylistExecuteAction(activity, iconColor, execute, 1))
                // Non-virtual playlists get a location action. Virtual ones get an extra entry
                // only for type 2 or type 4, and every other virtual type gets nothing here.
                if (!isVirtual) {
                    UiExtensions.addItemFrom(holder, PlaylistLocationAction(activity, execute, 1))
                } else {
                    val type = (location as VirtualPlaylistLocation).type
                    if (type != 2) {
                        if (type == 4) {
                            UiExtensions.addItemFrom(holder, VirtualPlaylistAction(activity, iconColor, activity, execute))
                        }
                    } else {
                        UiExtensions.addItemFrom(holder, VirtualPlaylistEntry(activity, iconColor, activity, 2))
                    }
                }
                // Tinting runs after all items are added, as in the album and artist menus. This
                // toolbar is reached through binding rather than viewBinding.
                MenuTint.tintMenu(iconColor, menu)
                MenuTint.tintOverflow(activity, iconColor)
                MenuTint.tintToolbar(activity.binding.toolbar, ThemeColors.menuIconColor())
                return unit
            }

            14 -> {
                val action = o as PlaylistAction
                val activity = target as PlaylistDetailActivity
                activity.execute(action)
                // Returns the Boolean from execute, unlike the other branches, which return unit.
                return true
            }

            15, 16, 17 -> {
                val error = o as Throwable
                // Indexes 15, 16 and 17 share this body: each reports the error to its receiver
                // through FailureReporter.report.
                FailureReporter.report(target as FailureReporter, error)
                return unit
            }

            18 -> {
                val menu = o as Menu
                val activity = target as SearchActivity
                activity.menuInflater.inflate(R.menu.menu_search, menu)
                val item: MenuItem = menu.findItem(R.id.search)
                // The search field opens at once. Because the expand listener is attached only
                // after this, it is not notified of this first expansion.
                item.expandActionView()
                item.setOnActionExpandListener(SearchExpandListener(activity))
                val searchView = item.actionView as SearchView
                searchView.setQueryHint(activity.getString(R.string.tips_search_hint))
                // The maximum width removes the width cap, so the search field can use the whole
                // toolbar.
                searchView.setMaxWidth(Int.MAX_VALUE)
                searchView.setImeOptions(3) // EditorInfo.IME_ACTION_SEARCH
                // The posted runnable runs after the view has been laid out.
                searchView.post(IndexedRunnable(15, searchView, activity))
                // The view must be stored on the activity before SearchViewTint reads
                // activity.searchView below.
                activity.searchView = searchView
                val iconColor = ColorHelpers.iconColor(activity, ThemeColors.toolbarColor())
                val toolbar = activity.viewBinding.toolbar as Toolbar
                val collapseIcon: Drawable? = toolbar.collapseIcon
                // The collapse icon is tinted only when the toolbar has one; the tint is computed
                // from the toolbar color.
                if (collapseIcon != null) {
                    toolbar.collapseIcon = DrawableTint.tint(collapseIcon, iconColor)
                }
                SearchViewTint.tint(activity.searchView, iconColor)
                return unit
            }

            19 -> {
                val update = o as UnaryFunction
                val state = (target as StateStore).state
                var value: Any?
                do {
                    value = state.value
                } while (!state.compareAndSet(value, update.invoke(value)))
                return unit
            }

            20 -> {
                val update = o as UnaryFunction
                val state = (target as StateCache).state
                var value: Any?
                do {
                    value = state.value
                } while (!state.compareAndSet(value, update.invoke(value)))
                return unit
            }

            21 -> {
                val position = (o as PointerPosition).packedValue
                val node = target as PressNode
                // The press handler is looked up from the node's locals. Without one, the press is
                // ignored and nothing is launched.
                val handler = NodeLocals.currentValueOf(node, LocalPressHandler.key) as PressHandler?
                if (handler != null) {
                    val release = PressRelease(node, position)
                    // The gesture coroutine runs in the node's scope and gets the packed position,
                    // the handler and a release callback built for the same position.
                    Coroutines.launch(node.scope(), null, PressGesture(node, position, handler, release, null), 3)
                }
                return unit
            }

            22 -> {
                (target as StateOwner).store.update(o as UnaryFunction)
                return unit
            }

            else -> {
                // handles a hardware key event for the text input
                val event: KeyEvent = (o as KeyInputEvent).nativeKeyEvent
                val input = target as TextKeyInput
                // Only key-down events (action 0) whose unicode char is not a control character
                // can produce typed text. Everything else goes to the key mapping below, but only
                // when the event type check equals 2.
                val selectionState = input.preparedSelectionState
                val editable = input.editable
                var consumed = false
                val command: CommitText?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = input.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // dead key: hold the accent for the next key
                        combiner.deadKeyCode = unicodeChar and Int.MAX_VALUE
                        codePoint = null
                    } else {
                        val pending = combiner.deadKeyCode
                        if (pending != null) {
                            // The stored accent is used up by the next printable key. getDeadChar
                            // returns 0 when the two cannot combine, and then only the plain
                            // character is typed, so the accent is lost. A grave accent followed
                            // by a gives one combined character instead.
                            combiner.deadKeyCode = null
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint builds one or two UTF-16 units, so characters outside
                        // the basic plane are committed whole.
                        CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    // Text is committed only when the field is editable. Clearing cachedX drops
                    // the remembered horizontal position used for vertical moves. A printable key
                    // in a read-only field is not consumed and never reaches the key mapping.
                    if (editable) {
                        input.applyCommands(Collections.singletonList(command))
                        selectionState.cachedX = null
                        consumed = true
                    }
                } else if (UiExtensions.eventType(event) == 2) {
                    val keyCommand = input.keyMapping.map(event)
                    // A mapped command runs if it does not edit text, or if the field is editable.
                    // This lets navigation and selection keys work in read-only fields.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // The flag starts true and the action may set it to false, which decides
                        // whether the event counts as consumed.
                        val flag = ConsumedFlag()
                        flag.value = true
                        val action = KeyCommandAction(keyCommand, input, flag, 0)
                        val current = input.value
                        val offsetMapping = input.offsetMapping
                        val layoutResult = input.state.layoutResult()
                        // The edit works on the current value with the offset mapping, text layout
                        // and selection state, and collects the new text and selection.
                        val edit = TextSelectionEdit(current, offsetMapping, layoutResult, selectionState)
                        action.invoke(edit)
                        val sameSelection = TextRanges.equal(edit.selection, current.selection)
                        val text = edit.text
                        // onValueChange runs only if the selection or the text changed, so keys
                        // that do nothing do not report a new value.
                        if (!sameSelection || text != current.text) {
                            input.onValueChange.invoke(current.copy(text, edit.selection))
                        }
                        val undoManager = input.undoManager
                        if (undoManager != null) {
                            // The next undo snapshot is forced even when nothing changed.
                            undoManager.forceNextSnapshot = true
                        }
                        consumed = flag.value
                    }
                }
                // true tells the caller the key was handled, either by committing text or by a
                // mapped command that kept the flag set.
                return consumed
            }
        }
    }
}
