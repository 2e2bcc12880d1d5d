package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.launch
import player.phonograph.mechanism.lyrics.ActualLrcLyrics
import player.phonograph.model.lyrics.LyricsInfo
import player.phonograph.plus.R

/**
 * The lyrics of the playing song, from the player's [LyricsViewModel] (opened by the player's
 * menu): their title and lines with times; the line being sung is bold and scrolled to. Without
 * lyrics the list is hidden and the title is "Lyrics". A long press on a timed line seeks to its time.
 * A chip for each lyrics found selects it; a lyrics file that the user picks is added to them.
 */
class LyricsDialog : AppCompatDialogFragment() {

    private val viewModel: LyricsViewModel by viewModels({ requireParentFragment() })

    private var title: TextView? = null
    private var lyricsList: RecyclerView? = null
    private var chips: ChipGroup? = null
    private lateinit var lyricsAdapter: LyricsAdapter

    /** The bold line, -1 for none. */
    var currentIndex = -1
        private set

    private val openLyricsFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val context = requireContext().applicationContext
        if (uri != null) viewModel.viewModelScope.launch { viewModel.appendLyricsFrom(context, uri) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_lyrics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = view.findViewById(R.id.title)
        lyricsAdapter = LyricsAdapter(LyricsItemSettings(viewModel.textSize.value)) { time -> if (time >= 0) MusicPlayerRemote.seekTo(time) }
        lyricsList = view.findViewById<RecyclerView>(R.id.lyrics_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = lyricsAdapter
        }
        chips = view.findViewById(R.id.lyrics_chips)
        view.findViewById<View>(R.id.lyrics_load_file).setOnClickListener { openLyricsFile.launch(arrayOf("*/*")) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.lyricsInfo.collect(::bind)
            }
        }
        viewLifecycleOwner.launchProgressUpdates(::onUpdateProgress)
    }

    private fun bind(lyricsInfo: LyricsInfo?) {
        val activatedLyrics = lyricsInfo?.activatedLyrics
        title!!.text = activatedLyrics?.title ?: "Lyrics"
        chips!!.removeAllViews()
        lyricsInfo?.lyricsList?.forEachIndexed { index, lyrics ->
            chips!!.addView(Chip(requireContext()).apply {
                text = lyrics.title ?: lyrics.source.name
                isCheckable = true
                isChecked = index == lyricsInfo.selectedIndex
                setOnClickListener { viewModel.lyricsInfo.value = LyricsInfo(lyricsInfo.lyricsList, index) }
            })
        }
        // Without activated lyrics the list becomes INVISIBLE, keeping its place in the layout.
        if (activatedLyrics != null) {
            lyricsList!!.visibility = View.VISIBLE
            lyricsAdapter.lyrics = activatedLyrics
            lyricsAdapter.lines = activatedLyrics.lyricsLineArray
            lyricsAdapter.times = activatedLyrics.lyricsTimeArray
            lyricsAdapter.notifyDataSetChanged()
        } else {
            lyricsList!!.visibility = View.INVISIBLE
        }
        currentIndex = -1
        lyricsAdapter.currentLine = -1
    }

    /** Makes the line sung at [progress] bold, the previous one plain again, and scrolls to it. */
    fun onUpdateProgress(progress: Int, total: Int) {
        val lyrics = viewModel.lyricsInfo.value?.activatedLyrics as? ActualLrcLyrics ?: return
        val lineNumber = lyrics.getLineNumber(progress)
        if (lineNumber == currentIndex) return
        val previous = currentIndex
        currentIndex = lineNumber
        lyricsAdapter.currentLine = lineNumber
        if (previous >= 0) lyricsAdapter.notifyItemChanged(previous)
        if (lineNumber >= 0) {
            lyricsAdapter.notifyItemChanged(lineNumber)
            lyricsList?.scrollToPosition(lineNumber)
        }
    }

    override fun onDestroyView() {
        title = null
        lyricsList = null
        chips = null
        super.onDestroyView()
    }
}
