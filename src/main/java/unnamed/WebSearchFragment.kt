/*
 * Lets the user open a web metadata search for one song, album or artist. onCreate reads the media
 * type and the item from the fragment arguments, stores both in SearchViewModel and starts a
 * background fetch of information for that item. The Compose content shows a dialog of search
 * actions, and choosing one calls startWebSearch. That method builds an intent for
 * WebSearchActivity from the chosen source and the stored type and item, starts the activity and
 * dismisses this fragment. startWebSearch therefore relies on onCreate having stored an item whose
 * class matches mediaType.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.ui.modules.web.WebSearchActivity

class WebSearchFragment : ComposableBase() {

    val viewModel: SearchViewModel by viewModels()

    @Composable
    override fun Content() {
        // The options dialog starts open, so the search choices appear as soon as the content is
        // shown.
        val optionsDialogState = rememberDialogState(true)
        val detailDialogState = rememberDialogState(false)
        DefaultThemed {
            SearchOptionsDialog(optionsDialogState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetcher uses the companion-held fetchCache and runs its work in viewModelScope, so
        // its fetches are cancelled when the view model is cleared.
        viewModel.searcher = ArtistInfoFetcher(requireContext(), SearchViewModel.fetchCache, viewModel.viewModelScope)

        // The type string decides which class "data" is read as. Any other value, or no value,
        // leaves item null and starts no fetch.
        viewModel.mediaType = requireArguments().getString("type")
        when (viewModel.mediaType) {
            "song"   -> {
                val arguments = requireArguments()
                // API 34 and up use the class-checked getParcelable. Older versions use the
                // untyped call with a safe cast, so there a wrong class gives null.
                val song = if (Build.VERSION.SDK_INT >= 34) {
                    arguments.getParcelable("data", Song::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("data") as? Song
                }
                song?.let {
                    val model = viewModel
                    val context = requireContext()
                    // The fetch runs on the IO dispatcher, and item is set at once without waiting
                    // for the fetch to finish.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        // Songs are looked up on MusicBrainz, while albums and artists below are
                        // looked up on Last.fm.
                        model.searcher.fetchMusicBrainzInfo(context, it)
                    }
                    model.item = it
                }
            }
            "album"  -> {
                val arguments = requireArguments()
                val album = if (Build.VERSION.SDK_INT >= 34) {
                    arguments.getParcelable("data", Album::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("data") as? Album
                }
                album?.let {
                    val model = viewModel
                    val context = requireContext()
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.searcher.fetchLastFmInfo(context, it)
                    }
                    model.item = it
                }
            }
            "artist" -> {
                val arguments = requireArguments()
                val artist = if (Build.VERSION.SDK_INT >= 34) {
                    arguments.getParcelable("data", Artist::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getParcelable<Parcelable>("data") as? Artist
                }
                artist?.let {
                    val model = viewModel
                    val context = requireContext()
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.searcher.fetchLastFmInfo(context, it)
                    }
                    model.item = it
                }
            }
        }
    }

    @Composable
    fun SearchOptionsDialog(dialogState: DialogState) {
        ModalDialog(dialogState) {
            SearchActionList(dialogState, ::startWebSearch)
        }
    }

    /**
     * Holds the state that onCreate fills in and startWebSearch reads. searcher is lateinit and
     * must be set before any fetch.
     */
    class SearchViewModel : ViewModel() {
        lateinit var searcher: ArtistInfoFetcher
        var mediaType: String? = null
        var item: Parcelable? = null
        val dialogState = MutableStateFlow<Any?>(null)

        companion object {
            // Lives in the companion object, so every SearchViewModel shares this one cache.
            val fetchCache = FetchCache()
        }
    }

    /**
     * Picks the intent first by source and then by mediaType, casting item to the matching model
     * class. Songs go through the WebSearchActivity helpers. Albums and artists get hand-built
     * intents with an ACTION string and a DATA payload. An unknown type opens the activity with no
     * extras.
     */
    fun startWebSearch(searcher: MetadataSource) {
        val context = requireContext()
        val intent = when {
            searcher == MetadataSource.MUSIC_BRAINZ -> {
                when (viewModel.mediaType) {
                    "song"   -> {
                        WebSearchActivity.musicBrainz(context, viewModel.item as Song)
                    }
                    "album"  -> {
                        val album = viewModel.item as Album
                        Intent(context, WebSearchActivity::class.java).apply {
                            // FLAG_ACTIVITY_NEW_DOCUMENT opens the search as its own document task
                            // in the recents screen.
                            flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            putExtra("ACTION", "musicbrainz_search")
                            // The query is the quoted title, plus an artist clause when artistName
                            // is set. For example, title Night and artist Moon give "Night" AND
                            // artist:"Moon", and with no artist name the query is just "Night".
                            val query = buildString {
                                append("\"" + album.title + "\"")
                                if (!album.artistName.isNullOrEmpty()) {
                                    append(" AND artist:\"" + album.artistName + "\"")
                                }
                            }
                            putExtra(
                                "DATA",
                                EntityRelation(MusicBrainzEntityType.ReleaseGroup, query)
                            )
                        }

                    }
                    "artist" -> {
                        val artist = viewModel.item as Artist
                        Intent(context, WebSearchActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            putExtra("ACTION", "musicbrainz_search")
                            // The artist name is passed as is, without quotes, as the search text
                            // for the Artist entity type.
                            putExtra(
                                "DATA",
                                EntityRelation(MusicBrainzEntityType.Artist, artist.name)
                            )
                        }
                    }
                    else     -> {
                        Intent(context, WebSearchActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        }
                    }
                }
            }
            searcher == MetadataSource.LAST_FM -> {
                when (viewModel.mediaType) {
                    "song"   -> {
                        WebSearchActivity.lastFm(context, viewModel.item as Song)
                    }
                    "album"  -> {
                        val album = viewModel.item as Album
                        Intent(context, WebSearchActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            putExtra("ACTION", "lastfm_search")
                            // A null title or artist name becomes an empty string, so the request
                            // never holds null fields.
                            putExtra(
                                "DATA",
                                SearchRequest(
                                    LastFmType.Album,
                                    album.title ?: "",
                                    album.artistName ?: ""
                                )
                            )
                        }
                    }
                    "artist" -> {
                        val artist = viewModel.item as Artist
                        Intent(context, WebSearchActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            putExtra("ACTION", "lastfm_search")
                            putExtra(
                                "DATA",
                                SearchRequest(
                                    LastFmType.Artist,
                                    artist = artist.name ?: ""
                                )
                            )
                        }
                    }
                    else     -> Intent(context, WebSearchActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    }
                }
            }
            else                     -> {
                // Only MusicBrainz and Last.fm are handled; any other source throws.
                throw NoWhenBranchMatchedException()
            }
        }
        // The activity is started before dismiss(), so the fragment closes only after the launch
        // has been requested.
        context.startActivity(intent)
        dismiss()
    }

}
