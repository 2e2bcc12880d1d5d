package player.phonograph.ui.modules.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import player.phonograph.model.pages.PagesConfig
import unnamed.AlbumAdapter
import unnamed.ArtistAdapter
import unnamed.FallbackPage
import unnamed.GenresPage
import unnamed.LibraryPage
import unnamed.SongsPage

/**
 * One page per page name of [config], in order: the library lists for songs, albums
 * ([AlbumAdapter]), artists ([ArtistAdapter]) and genres, the file browser for files; the other
 * pages (playlists, folders) are still missing and show a [FallbackPage] with the page's name.
 */
class MainPagesAdapter(activity: FragmentActivity, val config: PagesConfig) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = config.size()

    override fun createFragment(position: Int): Fragment {
        val page = config[position]
        return when (page) {
            PagesConfig.SONG -> LibraryPage.newInstance(SongsPage(), page)
            PagesConfig.ALBUM -> LibraryPage.newInstance(AlbumAdapter(), page)
            PagesConfig.ARTIST -> LibraryPage.newInstance(ArtistAdapter(), page)
            PagesConfig.GENRE -> LibraryPage.newInstance(GenresPage(), page)
            PagesConfig.FILES -> unnamed.FileBrowserFragment()
            else -> FallbackPage.newInstance(page)
        }
    }
}
