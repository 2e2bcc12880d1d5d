package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.imageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.phonograph.model.repo.loader.IFavoriteTracks
import player.phonograph.plus.R

/**
 * Base of the full player fragments that SlidingPanelActivity puts in `player_fragment_container`
 * (one per player style): the album cover pager, which the queue can replace, the current song and
 * the [playbackControlsFragment], under a [toolbar] with the player menu (sleep timer). The panel
 * shows and collapses the controls as it expands and collapses. The toolbar takes the player color, the
 * palette color of the playing song's cover, through [ColorTransitionAction].
 */
abstract class TintableView : BaseQueueFragment() {

    /** The playback controls of this player; set by the controls when they build their views. */
    lateinit var playbackControlsFragment: PlaybackControlsFragment

    /** The [PlayerButtons.mode] of this style's controls. */
    abstract val controlsVariant: Int

    private val viewModel: PlayerViewModel by activityViewModels()
    private val playerState: PlayerStateHolder by activityViewModels()

    /** The running toolbar color animation, if any; [ColorTransitionAction] ends it before the next. */
    @JvmField
    var colorAnimator: AnimatorSet? = null

    /** The lyrics of the playing song, shown by [LyricsDialog] (read by [MenuItemAction]). */
    @JvmField
    val lyricsViewModel: Lazy<LyricsViewModel> = viewModels()

    /** Whether the playing song is a favorite, checked on the menu's favorite item. */
    val favoriteViewModel: FavoriteViewModel by viewModels()

    /** The player's toolbar, on top of the player; its menu is `menu_player`. */
    var toolbar: Toolbar? = null
        private set

    private var queueView: View? = null
    private var coverView: View? = null

    /** True while the queue is shown in place of the album covers. */
    val isQueueShown: Boolean get() = queueView?.visibility == View.VISIBLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = Toolbar(view.context).apply {
            inflateMenu(R.menu.menu_player)
            setOnMenuItemClickListener(::onMenuItemClick)
            (view as ViewGroup).addView(this, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        queueView = view.findViewById(R.id.player_queue_container)
        coverView = view.findViewById(R.id.player_album_cover_container)
        val title = view.findViewById<TextView>(R.id.player_song_title)
        val text = view.findViewById<TextView>(R.id.player_song_artist)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.songState.collect { song ->
                    title.text = song?.title.orEmpty()
                    text.text = listOfNotNull(song?.artistName, song?.albumName).joinToString(" · ")
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.songState.collect { lyricsViewModel.value.loadLyricsFor(it) } }
        // The playing song's favorite state, read again each time the player starts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.songState.collect { favoriteViewModel.updateFavoriteState(view.context.applicationContext, it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            favoriteViewModel.favoriteState.collect { state ->
                val (song, favorite) = state as Pair<*, *>
                toolbar?.menu?.findItem(R.id.action_favorite)?.isChecked = song == viewModel.songState.value && favorite == true
            }
        }
        // The playing song's cover palette becomes the player color (the panel's bars follow it too).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.songState.collect { song ->
                if (song != null) view.context.imageLoader.enqueue(ImageRequest(view.context) {
                    data(song)
                    paletteColor(ThemeUtil.themeColor(view.context)) { color ->
                        playerState.playerBackgroundColor.value = color
                        playerState.playerColor.value = Pair(playerState.playerColor.value.second, color)
                    }
                })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playerState.playerColor.collect { (from, to) -> ColorTransitionAction(this@TintableView, from, to, 0).invoke() }
        }
    }

    /**
     * Handles the player menu: favorite, sleep timer, now playing screen, lyrics, playback speed
     * and equalizer; [MenuItemAction] opens the dialogs.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_favorite -> {
            // Adds the playing song to the favorites, or removes it, then reads its state again.
            val song = viewModel.songState.value
            val context = requireContext().applicationContext
            if (song != null) lifecycleScope.launch {
                withContext(Dispatchers.IO) { (FavoriteTracksDelegate.INSTANCE as IFavoriteTracks).toggleState(context, song) }
                favoriteViewModel.updateFavoriteState(context, song)
            }
            true
        }
        R.id.action_sleep_timer -> MenuItemAction(this, 0).invoke(item) as Boolean
        R.id.action_now_playing_screen -> MenuItemAction(this, 1).invoke(item) as Boolean
        R.id.action_speed -> MenuItemAction(this, 2).invoke(item) as Boolean
        R.id.action_show_lyrics -> MenuItemAction(this, 3).invoke(item) as Boolean
        R.id.action_equalizer -> {
            // As MultiActionLambda case 0: a missing audio session only shows a toast, the panel is still tried.
            val audioSessionId = MusicPlayerRemote.service?.let { it.controller.mediaPlayer.audioSessionId } ?: -1
            if (audioSessionId <= 0) Toast.makeText(requireActivity(), getString(R.string.err_no_audio_ID), Toast.LENGTH_LONG).show()
            if (!PlatformUtils.openEqualizer(requireActivity(), audioSessionId)) {
                Toast.makeText(requireActivity(), getString(R.string.err_no_equalizer), Toast.LENGTH_SHORT).show()
            }
            true
        }
        else -> false
    }

    /** Animates the toolbar from [fromColor] to [toColor]. */
    fun makeColorChangeAnimatorSet(fromColor: Int, toColor: Int): AnimatorSet =
        AnimatorSet().apply { play(toolbarColorAnimator(fromColor, toColor)) }

    /** Gives the toolbar [color] at once. */
    fun forceChangeColor(color: Int) {
        toolbarColorAnimator(color, color).setCurrentFraction(1f)
    }

    /** The color becomes the toolbar's background; [MenuItemAction] colors its texts and icons to suit it. */
    private fun toolbarColorAnimator(fromColor: Int, toColor: Int): ValueAnimator = ValueAnimator.ofArgb(fromColor, toColor).apply {
        addUpdateListener { toolbar?.setBackgroundColor(it.animatedValue as Int) }
        addUpdateListener(MenuItemAction(this@TintableView, 4)::invoke)
    }

    override fun onDestroyView() {
        colorAnimator?.cancel()
        colorAnimator = null
        toolbar = null
        queueView = null
        coverView = null
        super.onDestroyView()
    }

    /** Shows the queue instead of the album covers, or the covers again. */
    fun toggleQueue() = showQueue(!isQueueShown)

    private fun showQueue(show: Boolean) {
        queueView?.visibility = if (show) View.VISIBLE else View.GONE
        coverView?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** Returns the player to its normal look: an open queue gives way to the album covers. */
    open fun collapseToNormal() = showQueue(false)
}
