package player.phonograph.ui.modules.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import player.phonograph.model.pages.PagesConfig
import unnamed.FallbackPage

/**
 * One page per page name of [config], in order. The library page fragments (songs, albums, ...)
 * are still missing, so every page is a [FallbackPage] with the page's name.
 */
class MainPagesAdapter(activity: FragmentActivity, val config: PagesConfig) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = config.size()

    override fun createFragment(position: Int): Fragment = FallbackPage.newInstance(config[position])
}
