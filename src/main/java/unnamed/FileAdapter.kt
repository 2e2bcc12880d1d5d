package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.target.ImageViewTarget
import player.phonograph.model.file.FileItem
import player.phonograph.plus.R

/** What a tap on the file at [position] of [list] does; true when it did something. */
interface ClickActionProvider {
    fun listClick(list: List<FileItem>, position: Int, context: Context): Boolean
}

typealias KindaPickyClickCallback = ClickActionProvider

/** The menu of a file row. */
interface MenuProvider {
    fun populateMenu(menu: Menu, activity: FragmentActivity, item: FileItem)
}

/** Where a row's image goes: a drawable set at once (`drawable`), or a cover that Coil loads. */
class ImageTarget(view: ImageView) : ImageViewTarget(view)

/**
 * The rows of the file browser, as [infoProvider] describes them; taps go to its click action
 * provider, menus to its menu provider. The list changes one file at a time ([onAdd], [onDelete],
 * [onModify]).
 */
class FileAdapter(
    val activity: FragmentActivity,
    val infoProvider: FileItemInfoProvider,
    val isSelectionEnabled: Boolean,
    val isSortableEnabled: Boolean,
) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    val dataset = mutableListOf<FileItem>()

    /** Whether song rows load their covers ([FileItemInfoProvider.loadSongCovers]) rather than show an icon. */
    var showImages: Boolean
        get() = infoProvider.loadSongCovers
        set(value) {
            if (value == infoProvider.loadSongCovers) return
            infoProvider.loadSongCovers = value
            notifyDataSetChanged()
        }

    /** A row of layout `item_list`. */
    class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val title: TextView = itemView.findViewById(R.id.title)
        val text: TextView = itemView.findViewById(R.id.text)
    }

    /** Adds [file] at [index], unless the list already has it. */
    fun onAdd(file: FileItem, index: Int) {
        if (file in dataset) return
        val at = index.coerceIn(0, dataset.size)
        dataset.add(at, file)
        notifyItemInserted(at)
    }

    fun onDelete(file: FileItem, index: Int) {
        val at = dataset.indexOf(file)
        if (at < 0) return
        dataset.removeAt(at)
        notifyItemRemoved(at)
    }

    fun onModify(file: FileItem, index: Int) {
        if (index !in dataset.indices) return
        dataset[index] = file
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_list, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = dataset[position]
        holder.title.text = infoProvider.getDisplayTitle(activity, item)
        holder.text.text = infoProvider.getSecondaryText(activity, item)
        holder.image.clearColorFilter()
        infoProvider.startLoadingImage(activity, item, ImageTarget(holder.image))
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) infoProvider.clickActionProvider?.listClick(dataset.toList(), at, activity)
        }
        holder.itemView.setOnLongClickListener { button ->
            val menuProvider = infoProvider.menuProvider ?: return@setOnLongClickListener false
            PopupMenu(activity, button).apply {
                menuProvider.populateMenu(menu, activity, item)
                show()
            }
            true
        }
    }
}
