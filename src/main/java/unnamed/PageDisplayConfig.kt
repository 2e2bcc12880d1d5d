package unnamed

import android.content.Context
import player.phonograph.model.pages.PagesConfig

/**
 * The list options of library page [page] (a [PagesConfig] name) that `ListOptionsPopup` edits:
 * sort mode, item layout, grid size (per orientation) and coloured footers, kept in the settings
 * under the page's `*_sort_mode`, `*_grid_size`, `*_grid_size_land`, `*_item_layout` and
 * `*_colored_footers` keys. Genres and playlists keep sort mode and grid size in [LibraryPreferences].
 */
class PageDisplayConfig(private val context: Context, private val page: String) {

    private val store = PreferenceStore(context)
    private val prefix = page.lowercase()
    private val landscape get() = Dispatchers2.isLandscape(context.resources)
    private val library: LibraryPreferences? = when (page) {
        PagesConfig.GENRE -> LibraryPreferences(context, 0)
        PagesConfig.PLAYLIST -> LibraryPreferences(context, 1)
        else -> null
    }

    private val sortRequest
        get() = SortRequest(SortOption(ResultPair2(PreferenceKey2("${prefix}_sort_mode")) { defaultSortRef.name.lowercase() + ":0" }, 1))

    private val defaultSortRef get() = if (page == PagesConfig.ALBUM) SongColumn.ALBUM_NAME else SongColumn.DISPLAY_NAME

    val allowRevertSort = true

    fun availableSortRefs(): Array<SongColumn> = library?.columns ?: when (page) {
        PagesConfig.SONG -> arrayOf(
            SongColumn.DISPLAY_NAME, SongColumn.ALBUM_NAME, SongColumn.ARTIST_NAME, SongColumn.ALBUM_ARTIST_NAME, SongColumn.COMPOSER,
            SongColumn.YEAR, SongColumn.DURATION, SongColumn.ADDED_DATE, SongColumn.MODIFIED_DATE, SongColumn.PATH,
        )
        PagesConfig.ALBUM -> arrayOf(SongColumn.ALBUM_NAME, SongColumn.ARTIST_NAME, SongColumn.YEAR, SongColumn.MODIFIED_DATE, SongColumn.SONG_COUNT)
        PagesConfig.ARTIST -> arrayOf(SongColumn.DISPLAY_NAME, SongColumn.SONG_COUNT, SongColumn.ALBUM_COUNT)
        else -> emptyArray()
    }

    fun sortMode(): SortMode = library?.sortMode ?: store.get(sortRequest).data

    fun setSortMode(sortMode: SortMode) {
        library?.let { it.sortMode = sortMode } ?: store.get(sortRequest).set(sortMode)
    }

    /** The item layouts that the page's rows can take (the popup's layout codes). */
    fun availableLayouts(): IntArray = intArrayOf(1, 5, 6, 12)

    fun layout(): Int = store.get(ResultPair2(PreferenceKey2("${prefix}_item_layout"), IntDefault(1))).data

    fun setLayout(layout: Int) = store.get(ResultPair2(PreferenceKey2("${prefix}_item_layout"), IntDefault(1))).set(layout)

    fun maxGridSize(): Int = if (landscape) 8 else 4

    private fun gridSizeEntry() = ResultPair2(
        PreferenceKey2(if (landscape) "${prefix}_grid_size_land" else "${prefix}_grid_size"),
        DefaultValueProvider3(if (landscape) 23 else 17),
    )

    fun gridSize(): Int = library?.gridSize ?: (store.get(gridSizeEntry()).data as Number).toInt()

    fun setGridSize(gridSize: Int) {
        library?.let { it.gridSize = gridSize } ?: store.get(gridSizeEntry()).set(gridSize)
    }

    /** Coloured footers are offered for the pages whose items have covers. */
    fun allowColoredFooter(): Boolean = page == PagesConfig.ALBUM || page == PagesConfig.ARTIST

    fun colorFooter(): Boolean = store.get(ResultPair2(PreferenceKey2("${prefix}_colored_footers"), BooleanDefault(4))).data

    fun setColorFooter(colored: Boolean) = store.get(ResultPair2(PreferenceKey2("${prefix}_colored_footers"), BooleanDefault(4))).set(colored)
}
