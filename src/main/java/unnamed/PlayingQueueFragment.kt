/*
 * Shows the playing queue from PlayerViewModel and sends every edit through queueViewModel, so the
 * list changes for good only when the new queue state flows back. The queue and the current
 * position are combined, and a change to either resubmits the whole list. Row menu actions use the
 * row's position at the moment the menu opened. A drag reorders the local list live and commits a
 * single move on drop.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity

/**
 * The playing queue in the player: one row per song, the current one in bold. Tapping a row plays
 * it; its menu moves it up, down, to the top or bottom, or removes it; a long press drags it to a
 * new place. "Save as playlist" opens the playlist creator with the queue.
 */
class PlayingQueueFragment : BaseQueueFragment() {

    /**
     * This view model is shared with the activity, so the fragment sees the same queue and
     * position as the other player screens.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_playing_queue_actions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.queue_recycler_view)
        val adapter = QueueAdapter()
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        ItemTouchHelper(DragCallback(adapter)).attachToRecyclerView(list)
        view.findViewById<View>(R.id.queue_save_as_playlist).setOnClickListener {
            startActivity(CreatePlaylistDialogActivity.create(requireContext(), playerViewModel.queueState.value))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both inputs are state flows, so combine emits a first pair at once and then
                // another on each change of either.
                playerViewModel.queueState.combine(playerViewModel.positionState, ::Pair).collect { (queue, position) ->
                    adapter.submit(queue, position)
                }
            }
        }
    }

    private inner class QueueAdapter : RecyclerView.Adapter<QueueHolder>() {
        var songs: MutableList<Song> = ArrayList()
        var current = -1

        fun submit(queue: List<Song>, position: Int) {
            // The list is copied into a mutable list so DragCallback can reorder rows without
            // touching the view model's list.
            songs = queue.toMutableList()
            current = position
            notifyDataSetChanged()
        }

        override fun getItemCount() = songs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            QueueHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_queue_song, parent, false))

        override fun onBindViewHolder(holder: QueueHolder, position: Int) {
            val song = songs[position]
            holder.title.text = song.title
            holder.title.typeface = if (position == current) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.text.text = song.artistName.orEmpty()
        }
    }

    private inner class QueueHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.queue_item_title)
        val text: TextView = view.findViewById(R.id.queue_item_text)

        init {
            // bindingAdapterPosition is -1 while the row has no position in the adapter, and such
            // taps are dropped.
            view.setOnClickListener { bindingAdapterPosition.let { if (it >= 0) queueViewModel.play(it) } }
            val menuButton = view.findViewById<View>(R.id.queue_item_menu)
            menuButton.setOnClickListener { showMenu(menuButton, bindingAdapterPosition) }
        }
    }

    private fun showMenu(anchor: View, position: Int) {
        if (position < 0) return
        val actions = listOf<Pair<Int, (Int) -> Boolean>>(
            R.string.action_move_up to queueViewModel::moveUp,
            R.string.action_move_down to queueViewModel::moveDown,
            R.string.action_move_to_top to queueViewModel::moveToTop,
            R.string.action_move_to_bottom to queueViewModel::moveToBottom,
            R.string.action_remove_from_playing_queue to queueViewModel::remove,
        )
        PopupMenu(anchor.context, anchor).apply {
            // Each menu item's id is the index of its action in actions, and the click listener
            // uses that id to find the action.
            actions.forEachIndexed { index, (title, _) -> menu.add(0, index, index, title) }
            setOnMenuItemClickListener { item ->
                actions[item.itemId].second(position)
                true
            }
        }.show()
    }

    /** Moves rows while dragging; the queue itself is moved once, when the row is dropped. */
    private inner class DragCallback(private val adapter: QueueAdapter) :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

        /**
         * from keeps the row's position when the drag started, and to follows the latest target.
         * Both are -1 while no drag is in progress.
         */
        private var from = -1
        private var to = -1

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val a = source.bindingAdapterPosition
            val b = target.bindingAdapterPosition
            // Only the first move of a drag sets from, so a drag across several rows still commits
            // one move from start to end. For example, dragging row 2 over row 3 and then row 4
            // gives move(2, 4).
            if (from < 0) from = a
            to = b
            // Removing and then inserting at b moves the song. With a=2 and b=3, song 2 ends at
            // index 3 and the old song 3 shifts to index 2.
            adapter.songs.add(b, adapter.songs.removeAt(a))
            adapter.notifyItemMoved(a, b)
            return true
        }

        /**
         * The swipe directions are 0, so rows cannot be swiped away.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // A press that never moved leaves from at -1, so no move is sent.
            if (from >= 0 && to >= 0) queueViewModel.move(from, to)
            // Both are reset so the next drag starts a new pair.
            from = -1
            to = -1
        }
    }
}
