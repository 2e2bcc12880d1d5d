package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mms.lastfm.AlbumResult
import mms.lastfm.AlbumRequest
import mms.lastfm.LastFmAlbum
import mms.lastfm.LastFmAlbumResponse
import mms.lastfm.LastFmArtist
import mms.lastfm.LastFmTrack
import mms.lastfm.LastFmWikiData
import mms.lastfm.Tags
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.ui.modules.web.WebSearchActivity
import java.util.Locale

/**
 * Last.fm's information on the song, album or artist in the arguments ("type" song, album or
 * artist; "data" the item): a track's info, an album's wiki or an artist's biography, with its tags
 * and link, or the no-results message. "Search online" opens the Last.fm search for it.
 */
class LastFmDialog : DialogFragment() {

    class LastFmParams(
        val delegate: MusicInfoProvider,
        val artistState: MutableStateFlow<LastFmArtist?> = MutableStateFlow(null),
        val albumState: MutableStateFlow<LastFmAlbum?> = MutableStateFlow(null),
        val state: MutableStateFlow<LastFmTrack?> = MutableStateFlow(null),
    )

    lateinit var text: TextView

    private val item: Parcelable?
        get() = if (Build.VERSION.SDK_INT >= 33) requireArguments().getParcelable("data", Parcelable::class.java)
        else @Suppress("DEPRECATION") requireArguments().getParcelable("data")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        text = TextView(context).apply {
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, 0)
        }
        val params = LastFmParams(MusicInfoProvider(context, null, lifecycleScope, 0))
        val item = item
        lifecycleScope.launch {
            val info = when (item) {
                is Artist -> {
                    ArtistInfoFetcher(item, params, context)
                    params.artistState.value?.let { describe(it.name, null, it.bio, it.tags, it.url) }
                }
                is Album  -> {
                    fetchAlbum(item, params)
                    params.albumState.value?.let { describe(it.name, it.artist, it.wiki, it.tags, it.url) }
                }
                is Song   -> {
                    LastFmTrackLoader(item, params, context).invoke(this)
                    params.state.value?.let { describe(it.name, it.artist?.name, it.wiki, it.toptags, it.url) }
                }
                else      -> null
            }
            text.text = info ?: getString(R.string.msg_no_results)
        }
        return AlertDialog.Builder(context)
            .setTitle(
                when (item) {
                    is Artist -> R.string.label_biography
                    is Album -> R.string.label_wiki
                    else -> R.string.label_target_recording
                }
            )
            .setView(ScrollView(context).apply { addView(text) })
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.action_search_online) { _, _ -> searchOnline(item) }
            .create()
    }

    /** Asks for the album's info in the device's language first, then without a language. */
    private suspend fun fetchAlbum(album: Album, params: LastFmParams) {
        val query = AlbumResult.Album(album.title, album.artistName, "", emptyList(), null)
        val response = params.delegate.fetchLastFmInfo(requireContext(), AlbumRequest(query, Locale.getDefault().language))
            .await() as? LastFmAlbumResponse
            ?: params.delegate.fetchLastFmInfo(requireContext(), AlbumRequest(query, null)).await() as? LastFmAlbumResponse
        params.albumState.value = response?.album
    }

    private fun describe(name: String, artist: String?, wiki: LastFmWikiData?, tags: Tags?, url: String): CharSequence {
        val html = buildString {
            append("<b>").append(Html.escapeHtml(name)).append("</b>")
            if (!artist.isNullOrEmpty()) append("<br>").append(Html.escapeHtml(artist))
            val content = wiki?.content ?: wiki?.summary
            if (!content.isNullOrBlank()) append("<br><br>").append(content)
            if (!tags?.tag.isNullOrEmpty()) append("<br><br>").append(tags!!.tag.joinToString(" · ") { Html.escapeHtml(it.name) })
            append("<br><br><a href=\"").append(url).append("\">").append(Html.escapeHtml(url)).append("</a>")
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }

    private fun searchOnline(item: Parcelable?) {
        if (item != null) startActivity(WebSearchActivity.lastFm(requireContext(), item))
    }

    companion object {
        /** The dialog for [item] (an [Artist], [Album] or [Song]), as the menus open it. */
        fun create(type: String, item: Parcelable) = LastFmDialog().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putParcelable("data", item)
            }
        }
    }
}
