/*
 * Compose fragment that shows the tag-separator settings screen for one MusicTagsViewModel
 * supplied by a subclass. Content collects the separators as state and passes the view model,
 * title, summary and separators to TagSeparatorsScreen in the default theme. The summary depends
 * on the view model's kind character: 'A' gives artists, 'F' the featuring-artists abbreviation,
 * 'G' genres, and any other letter the unknown message.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import player.phonograph.plus.R

abstract class TagSettingsBase(): ComposeFragment() {
    abstract fun getTagSettings(): MusicTagsViewModel
    /**
     * The three owner classes differ only in class; each gets its own view model from the
     * fragment's default factory.
     */
    class TagPrefsOwnerOne(): TagSettingsBase(){
        private val viewModel: MusicTagsViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
        override fun getTagSettings(): MusicTagsViewModel = viewModel
    }

    class TagPrefsOwnerTwo(): TagSettingsBase(){
        private val viewModel: MusicTagsViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
        override fun getTagSettings(): MusicTagsViewModel = viewModel
    }

    class TagPrefsOwnerThree(): TagSettingsBase(){
        private val viewModel: MusicTagsViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
        override fun getTagSettings(): MusicTagsViewModel = viewModel
    }

    @Composable
    override fun Content() {
        // Recomposes whenever the deferred separators flow emits a new value.
        val separators by getTagSettings().separators.wrapDeferred().collectAsState()
        val title = stringResource(id = R.string.label_music_tags)
        val summary =
            when (getTagSettings().kind) {
                'A' -> stringResource(id = R.string.pref_summary_music_tags_artists_separators)
                'F' -> stringResource(id = R.string.pref_summary_music_tags_featuring_artists_abbr)
                'G' -> stringResource(id = R.string.pref_summary_music_tags_genres_separators)
                else -> stringResource(id = R.string.msg_unknown)
            }
        DefaultThemed { TagSeparatorsScreen(getTagSettings(), title, summary, separators) }
    }
}
