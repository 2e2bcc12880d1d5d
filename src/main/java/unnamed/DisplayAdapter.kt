package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Menu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.load
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Genre
import player.phonograph.model.Song
import player.phonograph.model.playlist.FilePlaylistLocation
import player.phonograph.model.playlist.Playlist
import player.phonograph.plus.R

/** How an item of type [I] shows in a library list row: title, secondary text, placeholder image. */
interface ListItemDataSource<I> {
    fun getDisplayTitle(context: Context, item: I): CharSequence?
    fun getSecondaryText(context: Context, item: I): CharSequence?
    fun getItemID(item: I): Long

    @get:DrawableRes
    val placeholder: Int get() = R.drawable.ic_music_note_white_24dp

    /** A tap on the item at [position] of [items]; nothing by default. */
    fun onClick(activity: FragmentActivity, items: List<I>, position: Int) {}

    /** Whether rows get a menu button, whose menu [populateMenu] fills. */
    val hasMenu: Boolean get() = false

    /** Adds [item]'s menu entries to [menu]; nothing by default. */
    fun populateMenu(menu: Menu, activity: FragmentActivity, item: I) {}
}

internal fun Context.songCount(count: Int): String = resources.getQuantityString(R.plurals.item_songs, count, count)

internal fun join(vararg parts: CharSequence?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(" · ")

/** Songs: title, then artist. */
object SongItemConfig : ListItemDataSource<Song> {
    override fun getDisplayTitle(context: Context, item: Song) = item.title
    override fun getSecondaryText(context: Context, item: Song) =
        item.artistName ?: context.getString(R.string.unknown_artist)
    override fun getItemID(item: Song) = item.id

    /** Plays the whole list, starting at the tapped song. */
    override fun onClick(activity: FragmentActivity, items: List<Song>, position: Int) {
        MusicPlayerRemote.playNow(items, position)
    }

    override val hasMenu get() = true
    override fun populateMenu(menu: Menu, activity: FragmentActivity, item: Song) = SongMenu.populate(menu, activity, item)
}

/**
 * Albums: title, then artist and song count. [sortMode] and [layoutStyle] (an item layout code) are
 * the list's; subclasses (`YearAlbumItem`) choose the image type, layout and palette.
 */
open class ItemDescriptor(val sortMode: SortMode = SortMode(SongColumn.ALBUM_NAME), val layoutStyle: Int = 1) : ListItemDataSource<Album> {
    open fun getImageType(): Int = 2
    open fun getLayoutStyle_3gSN59Y(): Int = layoutStyle
    open fun getUsePalette(): Boolean = false
    open fun getDescription(context: Context, obj: Any?): CharSequence? = getSecondaryText(context, obj as Album)
    override fun getDisplayTitle(context: Context, item: Album) = item.title
    override fun getSecondaryText(context: Context, item: Album) = join(item.artistName, context.songCount(item.songCount))
    override fun getItemID(item: Album) = item.id
    override val placeholder get() = R.drawable.ic_album_white_24dp
    override fun onClick(activity: FragmentActivity, items: List<Album>, position: Int) = activity.startActivity(player.phonograph.ui.modules.album.AlbumDetailActivity.launchIntent(activity, items[position].id))
    override val hasMenu get() = true
    override fun populateMenu(menu: Menu, activity: FragmentActivity, item: Album) = CollectionMenu.ALBUM.populate(menu, activity, item)

    companion object {
        @JvmField
        val DEFAULT = ItemDescriptor()
    }
}

/** Artists: name, then album and song counts. */
open class ArtistItemConfig : ListItemDataSource<Artist> {
    override fun getDisplayTitle(context: Context, item: Artist) = item.name
    override fun getSecondaryText(context: Context, item: Artist) = join(
        context.resources.getQuantityString(R.plurals.item_albums, item.albumCount, item.albumCount),
        context.songCount(item.songCount),
    )
    override fun getItemID(item: Artist) = item.id
    override val placeholder get() = R.drawable.ic_person_white_24dp
    override fun onClick(activity: FragmentActivity, items: List<Artist>, position: Int) = activity.startActivity(player.phonograph.ui.modules.artist.ArtistDetailActivity.launchIntent(activity, items[position].id))
    override val hasMenu get() = true
    override fun populateMenu(menu: Menu, activity: FragmentActivity, item: Artist) = CollectionMenu.ARTIST.populate(menu, activity, item)

    companion object {
        @JvmField
        val DEFAULT = ArtistItemConfig()
    }
}

/** Genres: name, then song count. */
object GenreItemConfig : ListItemDataSource<Genre> {
    override fun getDisplayTitle(context: Context, item: Genre) = item.name ?: context.getString(R.string.unknown_genre)
    override fun getSecondaryText(context: Context, item: Genre) = context.songCount(item.songCount)
    override fun getItemID(item: Genre) = item.id
    override val placeholder get() = R.drawable.ic_bookmark_music_white_24dp
    override fun onClick(activity: FragmentActivity, items: List<Genre>, position: Int) = activity.startActivity(player.phonograph.ui.modules.genre.GenreDetailActivity.launchIntent(activity, items[position].id))
    override val hasMenu get() = true
    override fun populateMenu(menu: Menu, activity: FragmentActivity, item: Genre) = CollectionMenu.GENRE.populate(menu, activity, item)
}

/** Playlists: name, then the file's path for playlist files; a tap opens the playlist. */
object PlaylistDisplayConfig : ListItemDataSource<Playlist> {
    override fun getDisplayTitle(context: Context, item: Playlist) = item.name
    override fun getSecondaryText(context: Context, item: Playlist) = (item.location as? FilePlaylistLocation)?.path
    override fun getItemID(item: Playlist) = item.key
    override val placeholder get() = R.drawable.ic_queue_music_white_24dp
    override fun onClick(activity: FragmentActivity, items: List<Playlist>, position: Int) =
        activity.startActivity(player.phonograph.ui.modules.playlist.PlaylistDetailActivity.launchIntent(activity, items[position]))
    override val hasMenu get() = true
    override fun populateMenu(menu: Menu, activity: FragmentActivity, item: Playlist) = PlaylistMenu.populate(menu, activity, item)
}

/** One row of a [DisplayAdapter] (layout `item_list`, plus a [menu] button when the config has a menu). */
open class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.image)
    val title: TextView = itemView.findViewById(R.id.title)
    val text: TextView = itemView.findViewById(R.id.text)
    val menu: ImageView? = itemView.findViewById(R.id.menu)
    val footer: View? = itemView.findViewById(R.id.footer)

    /** Colours a grid cell's footer after its cover: [color] behind, text and menu readable on it. */
    open fun setPaletteColors(color: Int) {
        footer?.setBackgroundColor(color)
        title.setTextColor(ComposeHelpers.primaryColorForTheme(itemView.context, color))
        text.setTextColor(ComposeHelpers.secondaryColorForTheme(itemView.context, color))
        menu?.setColorFilter(ComposeHelpers.secondaryColorForTheme(itemView.context, color))
    }

    /** Shows [model], item [index] of [dataset], as [ds] says: title, secondary text, placeholder, and whether [session] selects it. */
    open fun bind(model: Any?, index: Int, dataset: List<*>, ds: ListItemDataSource<*>, session: PlaybackSession?) {
        @Suppress("UNCHECKED_CAST")
        val source = ds as ListItemDataSource<Any?>
        val context = itemView.context
        title.text = source.getDisplayTitle(context, model)
        text.text = source.getSecondaryText(context, model)
        image.setImageResource(source.placeholder)
        image.setColorFilter(ThemeUtil.iconColor(context))
        itemView.foreground = if (session?.isSelected(model) == true) {
            ColorDrawable(ColorUtils.setAlphaComponent(ThemeUtil.accentColor(context), 0x40))
        } else {
            null
        }
    }
}

/** Appends a menu button ([R.id.menu]) at the end of the row [row]. */
private fun addMenuButton(row: LinearLayout) {
    val context = row.context
    val size = (48 * context.resources.displayMetrics.density).toInt()
    val background = TypedValue().also {
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, it, true)
    }
    row.addView(ImageView(context).apply {
        id = R.id.menu
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.drawable.ic_more_vert_white_24dp)
        setColorFilter(ThemeUtil.iconColor(context))
        if (background.resourceId != 0) setBackgroundResource(background.resourceId)
        contentDescription = context.getString(R.string.action_more)
    }, LinearLayout.LayoutParams(size, size))
}

/**
 * A list of [dataset] shown as [config] says. With [useImage], rows show the item's cover from the
 * app's image loader (the config's placeholder while loading or when there is none); else every
 * row shows the placeholder. [showSectionName] is kept for the fast scroll section names, which
 * are not built yet.
 */
open class DisplayAdapter<I>(
    val activity: FragmentActivity,
    val config: ListItemDataSource<I>,
    val showSectionName: Boolean,
    val useImage: Boolean,
) : RecyclerView.Adapter<ViewHolderBase>() {

    var dataset: List<I> = emptyList()

    /** The item layout code of the rows (see `ListOptionsPopup`): 12 grid cells, 6 rows without image, 5 single-line rows, else rows. */
    var itemLayout: Int = 1

    /** Whether grid cells' footers take their cover's palette colour (the page's coloured footers). */
    var usePalette: Boolean = false

    /** The multi-selection of this list's rows, where they can be selected (the library pages). */
    var session: PlaybackSession? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = dataset.size

    override fun getItemId(position: Int): Long = config.getItemID(dataset[position])

    override fun getItemViewType(position: Int): Int = itemLayout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // 15: an album card of a horizontal list (the artist's albums), held by AlbumViewHolder
        if (viewType == 15) return LayoutInflater.from(activity).inflate(R.layout.item_card, parent, false).let { card ->
            if (config.hasMenu) addMenuButton(card.findViewById(R.id.footer))
            AlbumViewHolder(card, 0)
        }
        val grid = viewType == 12
        val row = LayoutInflater.from(activity).inflate(if (grid) R.layout.item_grid else R.layout.item_list, parent, false)
        if (config.hasMenu) addMenuButton(if (grid) row.findViewById(R.id.footer) else row as LinearLayout)
        return ViewHolderBase(row).apply {
            if (viewType == 6) image.visibility = View.GONE
            if (viewType == 5) text.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val item = dataset[position]
        holder.bind(item, position, dataset, config, session)
        val palette = usePalette && holder.footer != null
        // Until its cover has loaded, and without one, a coloured footer takes the theme colour.
        if (palette) holder.setPaletteColors(ThemeUtil.themeColor(activity))
        if (useImage) holder.image.load(item) {
            placeholder(config.placeholder)
            error(config.placeholder)
            allowHardware(!palette)
            listener(onSuccess = { _, result ->
                holder.image.clearColorFilter()
                if (palette) holder.setPaletteColors(paletteColor(result.drawable.toBitmap(), ThemeUtil.themeColor(activity)))
            })
        }
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            val selection = session
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selection != null && selection.active) selection.toggle(dataset[at]) else config.onClick(activity, dataset, at)
        }
        holder.itemView.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            val selection = session ?: return@setOnLongClickListener false
            if (at != RecyclerView.NO_POSITION) selection.toggle(dataset[at])
            true
        }
        holder.menu?.setOnClickListener { button ->
            PopupMenu(activity, button).apply {
                config.populateMenu(menu, activity, item)
                show()
            }
        }
    }
}

class AlbumItemAdapter(activity: FragmentActivity, config: ItemDescriptor, showSectionName: Boolean, useImage: Boolean) :
    DisplayAdapter<Album>(activity, config, showSectionName, useImage)

class ArtistItemAdapter(activity: FragmentActivity, config: ArtistItemConfig, showSectionName: Boolean, useImage: Boolean) :
    DisplayAdapter<Artist>(activity, config, showSectionName, useImage)

class PlaylistItemAdapter(activity: FragmentActivity, config: ListItemDataSource<Playlist>, showSectionName: Boolean, useImage: Boolean) :
    DisplayAdapter<Playlist>(activity, config, showSectionName, useImage)
