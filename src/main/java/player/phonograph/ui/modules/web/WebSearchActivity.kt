/*
 * Builds its screen in code: a toolbar, a form area and a scrolling result list. At creation it
 * either runs a search straight from the intent's data, builds a query form for one source, or
 * offers a button for each source. A submitted form ends up in search, which cancels any running
 * job, fetches through MusicInfoProvider in the lifecycle scope and hands the reply to show, which
 * adds one text row per item. MusicBrainz rows start a new instance of this activity with a
 * look-up query, so drilling down opens a new document each time. The companion builds the intents
 * that start it.
 */
package player.phonograph.ui.modules.web

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mms.lastfm.LastFmSearchResultResponse
import mms.musicbrainz.MusicBrainzArtist
import mms.musicbrainz.MusicBrainzArtistCredit
import mms.musicbrainz.MusicBrainzRecording
import mms.musicbrainz.MusicBrainzRelease
import mms.musicbrainz.MusicBrainzReleaseGroup
import mms.musicbrainz.MusicBrainzSearchResultArtists
import mms.musicbrainz.MusicBrainzSearchResultRecording
import mms.musicbrainz.MusicBrainzSearchResultReleases
import mms.musicbrainz.MusicBrainzSearchResultReleasesGroup
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.plus.R
import unnamed.EntityRelation
import unnamed.InfoQuery
import unnamed.LastFmDialog
import unnamed.LastFmType
import unnamed.MetadataSource
import unnamed.MusicBrainzEntityType
import unnamed.MusicInfoProvider
import unnamed.SearchRequest
import unnamed.SecondaryEntityRelation
import unnamed.ThemeUtil
import unnamed.ToolbarHelper
import unnamed.WebSearchFragment
import unnamed.WebSearchRequestHandler

/**
 * Searches Last.fm ([ACTION_LASTFM], a [SearchRequest] in [EXTRA_DATA]) or MusicBrainz
 * ([ACTION_MUSICBRAINZ], an [InfoQuery]) and lists what comes back: a Last.fm result opens its
 * [LastFmDialog], a MusicBrainz result its look-up (a release with its labels and release group,
 * a release group, an artist or a recording with the entities that they list). Given no data, it
 * shows its source's query form (a kind and a query field), or with no action the sources to choose.
 */
class WebSearchActivity : AppCompatActivity() {

    /**
     * Result rows. A form submit clears them, and show judges emptiness by the child count, so any
     * rows still present count as results.
     */
    lateinit var list: LinearLayout
    /**
     * Holds the query form or the source buttons. It sits above the ScrollView, so it stays in
     * place while the results scroll.
     */
    lateinit var form: LinearLayout
    /**
     * Created in onCreate, before the activity starts, because activity-result registration must
     * happen then. It is handed to the request handler of the source buttons.
     */
    lateinit var tool: WebSearchTool
    /**
     * The running search, kept so that a new search can cancel it. It stays null until the first
     * search.
     */
    private var searching: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tool = WebSearchTool(this)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = Toolbar(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(form)
            // Only the list scrolls. A ScrollView takes a single child, so the rows go into the
            // inner LinearLayout.
            addView(ScrollView(this@WebSearchActivity).apply { addView(list) })
        })
        setSupportActionBar(toolbar)
        ToolbarHelper.applyToolbarColor(this, toolbar, ThemeUtil.themeColor(this))
        // API 33 added the typed getParcelableExtra, and older releases need the untyped one.
        // Asking for Parcelable accepts both a SearchRequest and an InfoQuery.
        val data = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(EXTRA_DATA, Parcelable::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_DATA)
        val action = intent.getStringExtra(EXTRA_ACTION)
        when {
            // Data wins over the action: with data the search runs at once and no form is built.
            data != null -> search(action, data)
            // The spinner lists LastFmType.entries in order, so its position indexes back into
            // entries. The query fills only the chosen type's field, and the others keep
            // SearchRequest's defaults.
            action == ACTION_LASTFM -> queryForm(MetadataSource.LAST_FM, LastFmType.entries.map { it.name }) { kind, query ->
                val type = LastFmType.entries[kind]
                when (type) {
                    LastFmType.Artist -> SearchRequest(type, artist = query)
                    LastFmType.Album -> SearchRequest(type, album = query)
                    LastFmType.Track -> SearchRequest(type, track = query)
                }
            }
            // The spinner shows localized labels built from values() in order, so the selected
            // position indexes the same values() array.
            action == ACTION_MUSICBRAINZ -> queryForm(MetadataSource.MUSIC_BRAINZ, MusicBrainzEntityType.values().map { getString(labelOf(it)) }) { kind, query ->
                EntityRelation(MusicBrainzEntityType.values()[kind], query)
            }
            // the search's sources, each opening its query form through the first commit's search button
            else -> for (source in arrayOf(MetadataSource.LAST_FM, MetadataSource.MUSIC_BRAINZ)) {
                // Each button is captioned with the source's enum name.
                form.addView(Button(this).apply {
                    text = source.name
                    setOnClickListener { WebSearchRequestHandler(this@WebSearchActivity, tool).invoke(source) }
                })
            }
        }
    }

    /** A query field with [source]'s [kinds] to search; a blank query searches nothing. */
    private fun queryForm(source: MetadataSource, kinds: List<String>, request: (Int, String) -> Parcelable) {
        // The enum name stays the title until a search sets its own.
        title = source.name
        val kind = Spinner(this).apply { adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, kinds) }
        val field = EditText(this).apply { isSingleLine = true; imeOptions = EditorInfo.IME_ACTION_SEARCH }
        // Shared by the keyboard's search key and the button. It clears the list first, so a blank
        // query leaves an empty list with no no-results row. The query is trimmed, so "  abba "
        // searches "abba". The intent's action is the same one that built this form.
        val submit = {
            list.removeAllViews()
            val query = field.text.toString().trim()
            if (query.isNotEmpty()) search(intent.getStringExtra(EXTRA_ACTION), request(kind.selectedItemPosition, query))
        }
        // Returning true for every editor action marks it handled.
        field.setOnEditorActionListener { _, _, _ -> submit(); true }
        form.addView(kind)
        form.addView(field)
        form.addView(Button(this).apply { setText(R.string.action_search); setOnClickListener { submit() } })
    }

    /** Runs the [action] search or look-up [data] and lists what comes back. */
    private fun search(action: String?, data: Parcelable) {
        val context: Context = this
        // Cancelling also drops the old coroutine's pending show, so a late reply cannot add rows
        // under the new query.
        searching?.cancel() // a new query's results replace the last one's
        searching = lifecycleScope.launch {
            // An action that does not match the data's type yields null, which lists the
            // no-results row.
            val result = when {
                action == ACTION_LASTFM && data is SearchRequest -> {
                    // The title is the first non-empty of artist, album and track. For example, an
                    // album request from lastFmRequest with album "X" and artist "Y" shows "Y",
                    // and with an empty artist it shows "X".
                    title = data.artist.ifEmpty { data.album }.ifEmpty { data.track }
                    // Suspends here until the reply arrives; a later search cancels the coroutine
                    // while it waits.
                    MusicInfoProvider(context, null, lifecycleScope, 0).fetchLastFmInfo(context, data).await()
                }
                action == ACTION_MUSICBRAINZ && data is InfoQuery -> {
                    title = getString(labelOf(data.type))
                    MusicInfoProvider(context, null, lifecycleScope, 1).fetchMusicBrainzInfo(context, data).await()
                }
                else -> null
            }
            // lifecycleScope resumes on the main thread, so rows can be added here after the
            // await.
            if (!show(result)) row(getString(R.string.msg_no_results))
        }
    }

    /** Lists [result]; false when there is nothing to show. */
    private fun show(result: Any?): Boolean {
        // Detail cases start with an unclickable summary row, then add clickable rows that look up
        // linked entities.
        when (result) {
            is LastFmSearchResultResponse -> {
                val results = result.results
                // A missing section becomes an empty list; one reply may fill several sections.
                results.artists?.artist.orEmpty().forEach { artist ->
                    row(artist.name) { showLastFm("artist", Artist(0, 0, -1, artist.name)) }
                }
                results.albums?.album.orEmpty().forEach { album ->
                    row("${album.name}\n${album.artist}") { showLastFm("album", Album(title = album.name, artistName = album.artist)) }
                }
                results.tracks?.track.orEmpty().forEach { track ->
                    row("${track.name}\n${track.artist}") {
                        // Only the title and artist come from the result.
                        showLastFm("song", Song(0, 0, -1, 0, 0, 0, -1, -1, track.name, "", null, track.artist, null, null))
                    }
                }
                // Counts the whole list, so this is false only when no section listed anything.
                return list.childCount > 0
            }
            is MusicBrainzSearchResultReleasesGroup -> result.releasesGroup.forEach { releaseGroup(it) }
            is MusicBrainzSearchResultReleases -> result.releases.forEach { release(it) }
            is MusicBrainzSearchResultArtists -> result.artists.forEach { artist(it) }
            is MusicBrainzSearchResultRecording -> result.recordings.forEach { recording(it) }
            is MusicBrainzRelease -> {
                // listOfNotNull drops a missing date, country or status, so separators fall only
                // between present values: date "2001" with status "Official" gives "2001 ·
                // Official".
                row("${result.title}\n${credit(result.artistCredit)}\n${listOfNotNull(result.date, result.country, result.status).joinToString(" · ")}")
                // Opens the release group's look-up as a new document.
                result.releaseGroup?.let { row("${getString(R.string.label_target_release_group)}: ${it.title}") { lookUp(MusicBrainzEntityType.ReleaseGroup, it.id) } }
                // Only entries that have a label get a row, with the catalog number appended when
                // present.
                result.labelInfo.forEach { info ->
                    info.label?.let { row(listOfNotNull(it.name, info.catalogNumber).joinToString(" · ")) }
                }
            }
            is MusicBrainzReleaseGroup -> {
                row("${result.title}\n${credit(result.artistCredit)}\n${listOfNotNull(result.primaryType, result.firstReleaseDate).joinToString(" · ")}")
                result.releases.forEach { release(it) }
            }
            is MusicBrainzArtist -> {
                // Begin "1970" with no end gives "1970", and both give "1970 – 1982". A life span
                // with neither gives an empty string, not null.
                val span = result.lifeSpan?.let { listOfNotNull(it.begin, it.end).joinToString(" – ") }
                // One line each for the name, the disambiguation when present, the type, country
                // and span facts, and the tags.
                row(listOfNotNull(result.name, result.disambiguation, listOfNotNull(result.type, result.country, span).joinToString(" · "), result.tags.joinToString(" · ") { it.name }).joinToString("\n"))
                result.releaseGroups.forEach { releaseGroup(it) }
            }
            is MusicBrainzRecording -> {
                // length is in milliseconds: 215000 gives 215000 / 60000 = 3 and 215000 / 1000 %
                // 60 = 35, shown as "3:35".
                row("${result.title}\n${credit(result.artistCredit)}\n${listOfNotNull(result.firstReleaseDate, result.length?.let { "%d:%02d".format(it / 60000, it / 1000 % 60) }).joinToString(" · ")}")
                result.releases.forEach { release(it) }
            }
            else -> return false
        }
        // For MusicBrainz searches, an empty result list adds no rows, so this returns false and
        // the no-results row follows.
        return list.childCount > 0
    }

    /**
     * A list row for a release group; a click opens that group's look-up as a new document.
     */
    private fun releaseGroup(it: MusicBrainzReleaseGroup) =
        row("${it.title}\n${listOfNotNull(it.primaryType, it.firstReleaseDate).joinToString(" · ")}") { lookUp(MusicBrainzEntityType.ReleaseGroup, it.id) }

    /**
     * A list row for a release; a click opens its look-up.
     */
    private fun release(it: MusicBrainzRelease) =
        row("${it.title}\n${listOfNotNull(it.date, it.country).joinToString(" · ")}") { lookUp(MusicBrainzEntityType.Release, it.id) }

    /**
     * A list row for an artist; a click opens its look-up.
     */
    private fun artist(it: MusicBrainzArtist) =
        row(listOfNotNull(it.name, it.disambiguation).joinToString("\n")) { lookUp(MusicBrainzEntityType.Artist, it.id) }

    /**
     * A list row for a recording with its credit; a click opens its look-up.
     */
    private fun recording(it: MusicBrainzRecording) =
        row("${it.title}\n${credit(it.artistCredit)}") { lookUp(MusicBrainzEntityType.Recording, it.id) }

    /**
     * Each credit carries its own join phrase: "A" with " & " then "B" with "" gives "A & B",
     * hence the empty separator.
     */
    private fun credit(credits: List<MusicBrainzArtistCredit>) = credits.joinToString("") { it.name + it.joinphrase }

    /**
     * Appends one text row. Rows without onClick stay plain, unclickable text.
     */
    private fun row(text: String, onClick: (() -> Unit)? = null) {
        list.addView(TextView(this).apply {
            // 16 dp in pixels, with half of it above and below: density 2 gives 32 px at the sides
            // and 16 px at the top and bottom.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            this.text = text
            if (onClick != null) setOnClickListener { onClick() }
        })
    }

    /**
     * type names the item's kind for the dialog: "artist", "album" or "song".
     */
    private fun showLastFm(type: String, item: Parcelable) = LastFmDialog.create(type, item).show(supportFragmentManager, "LastFmDialog")

    /**
     * Starts a look-up of the entity id through the musicBrainz intent, so it opens in a new
     * document.
     */
    private fun lookUp(type: MusicBrainzEntityType, id: String) = startActivity(musicBrainz(this, SecondaryEntityRelation(type, id)))

    companion object {
        // Intent extra key for the source action.
        const val EXTRA_ACTION = "ACTION"
        // Intent extra key for the search or look-up data.
        const val EXTRA_DATA = "DATA"
        // Action value that selects Last.fm.
        const val ACTION_LASTFM = "lastfm_search"
        // Action value that selects MusicBrainz.
        const val ACTION_MUSICBRAINZ = "musicbrainz_search"

        // The when is exhaustive over the enum, so a new MusicBrainzEntityType does not compile
        // until it gets a label here.
        fun labelOf(type: MusicBrainzEntityType) = when (type) {
            MusicBrainzEntityType.ReleaseGroup -> R.string.label_target_release_group
            MusicBrainzEntityType.Release -> R.string.label_target_release
            MusicBrainzEntityType.Artist -> R.string.label_target_artist
            MusicBrainzEntityType.Recording -> R.string.label_target_recording
        }

        /** The Last.fm search for an [Album], [Artist] or [Song]; with no item, its query form. */
        @JvmStatic
        fun lastFm(context: Context, item: Any?): Intent = Intent(context, WebSearchActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT).putExtra(EXTRA_ACTION, ACTION_LASTFM)
            .apply { if (item != null) putExtra(EXTRA_DATA, lastFmRequest(item)) }

        // Any item that is neither an Album nor a Song is cast to Artist, so other types throw
        // ClassCastException. A song with no artist name searches with an empty artist.
        fun lastFmRequest(item: Any): SearchRequest = when (item) {
            is Album -> SearchRequest(LastFmType.Album, album = item.title, artist = item.artistName)
            is Song -> SearchRequest(LastFmType.Track, artist = item.artistName ?: "", track = item.title)
            else -> SearchRequest(LastFmType.Artist, artist = (item as Artist).name)
        }

        /** Opens the MusicBrainz search or look-up [query] as its own document; with no query, its query form. */
        @JvmStatic
        fun musicBrainz(context: Context, query: InfoQuery?): Intent =
            Intent(context, WebSearchActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .putExtra(EXTRA_ACTION, ACTION_MUSICBRAINZ).apply { if (query != null) putExtra(EXTRA_DATA, query) }

        /** The MusicBrainz search for [song]'s recordings. */
        fun musicBrainz(context: Context, song: Song): Intent = musicBrainz(context, recordingQuery(song))

        /** [song]'s title quoted, with its artist's name when it has one, as the album's search has them. */
        fun recordingQuery(song: Song) = EntityRelation(
            MusicBrainzEntityType.Recording,
            buildString {
                // Quoting makes the title match as one phrase. For example, "Yesterday" by "The
                // Beatles" gives "Yesterday" AND artist:"The Beatles", with the quotes included.
                append("\"" + song.title + "\"")
                // With a null or empty artist name, only the quoted title is searched.
                if (!song.artistName.isNullOrEmpty()) append(" AND artist:\"" + song.artistName + "\"")
            })

        /** Shows the first commit's web search options for [item], a "song", "album" or "artist" by [type]. */
        fun searchOnline(activity: FragmentActivity, type: String, item: Parcelable) = WebSearchFragment().apply {
            // The fragment gets the kind and the item under the keys "type" and "data".
            arguments = Bundle().apply {
                putString("type", type)
                putParcelable("data", item)
            }
        }.show(activity.supportFragmentManager, "WEB_SEARCH_DIALOG")
    }
}
