package player.phonograph.ui.modules.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import player.phonograph.model.pages.PagesConfig
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R
import unnamed.ActivityEvent
import unnamed.DrawerMenuBuilder
import unnamed.EventHub
import unnamed.HomeTabConfigSerializer
import unnamed.LifecycleCollector
import unnamed.MainActivityBinding
import unnamed.NavigationDrawerCollector
import unnamed.PagerViewModel
import unnamed.PlaybackViewModel
import unnamed.SlidingPanelActivity
import unnamed.SwitchPageLambda
import unnamed.ThemeUtil

/**
 * The main screen: a drawer (library pages of the pages config, theme toggle, settings, about,
 * header with the current song) over a toolbar and the pager of library pages, all inside the
 * sliding music panel. The selected page is shared with the drawer through [pagerViewModel] and
 * remembered across starts.
 */
class MainActivity : SlidingPanelActivity() {

    lateinit var viewBinding: MainActivityBinding

    /** The drawer header with the current song; null while nothing is queued. */
    @JvmField
    var navigationHeader: View? = null

    @JvmField
    val pagerViewModel: Lazy<PagerViewModel> =
        ViewModelLazy(PagerViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    /** The pager state: selected page and the pages config shown by the drawer. */
    val viewModel: PagerViewModel get() = pagerViewModel.value

    @JvmField
    val playbackViewModel: Lazy<PlaybackViewModel> =
        ViewModelLazy(PlaybackViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    private val eventHub = EventHub()

    fun eventHub(): EventHub = eventHub

    private val drawerBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = closeDrawer()
    }

    /** Back closes the drawer while it is open. */
    @JvmField
    val drawerListener: DrawerLayout.DrawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            drawerBackCallback.isEnabled = true
        }

        override fun onDrawerClosed(drawerView: View) {
            drawerBackCallback.isEnabled = false
        }
    }

    override fun createContentView(): View {
        viewBinding = MainActivityBinding.inflate(layoutInflater)
        return wrapSlidingMusicPanel(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar()
        setUpDrawer()
        // The pages of the home tabs setting; a change made in the settings rebuilds the screen.
        setUpPager(HomeTabConfigSerializer.HOME_TAB_CONFIG.read(this) as PagesConfig)
        lifecycleScope.launch { HomeTabConfigSerializer.HOME_TAB_CONFIG.flow(this@MainActivity).drop(1).collect { recreate() } }

        // The drawer header follows the current song of the player.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModelDelegate.value.songState.collect { playbackViewModel.value.currentSong.value = it }
            }
        }
    }

    private fun setUpToolbar() {
        val toolbar = viewBinding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.app_name)
        toolbar.navigationIcon =
            DrawerMenuBuilder.tintedIcon(this, R.drawable.ic_menu_white_24dp, ThemeUtil.iconColor(this))
        toolbar.setNavigationOnClickListener { toggleDrawer() }
    }

    private fun setUpDrawer() {
        onBackPressedDispatcher.addCallback(this, drawerBackCallback)
        // Each pages config rebuilds the drawer menu (NavigationDrawerCollector kind 0), which also
        // adds the drawerListener.
        lifecycleScope.launch(
            block = LifecycleCollector(
                lifecycle, Lifecycle.State.CREATED, viewModel.pendingPageFlow, NavigationDrawerCollector(this, 0)
            )
        )
    }

    private fun setUpPager(config: PagesConfig) {
        val pager = viewBinding.pager
        pager.adapter = MainPagesAdapter(this, config)
        val last = SwitchPageLambda.lastPage(this).coerceIn(0, config.size() - 1)
        viewModel.currentPage.value = last
        pager.setCurrentItem(last, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (viewModel.currentPage.value != position) viewModel.switchPageTo(this@MainActivity, position)
            }
        })
        // Page switches from the drawer move the pager.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.currentPageFlow.collect { page ->
                    if (page is Int && pager.currentItem != page) pager.currentItem = page
                }
            }
        }
        viewModel.pendingPage.value = config
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val color = ThemeUtil.iconColor(this)
        // Search has no target yet: the search screen (J23) is still missing.
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.action_search).apply {
            icon = DrawerMenuBuilder.tintedIcon(this@MainActivity, R.drawable.ic_search_white_24dp, color)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        menu.add(Menu.NONE, R.id.action_refresh, Menu.NONE, R.string.action_refresh).apply {
            icon = DrawerMenuBuilder.tintedIcon(this@MainActivity, R.drawable.ic_refresh_white_24dp, color)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_refresh -> {
            eventHub.events.tryEmit(ActivityEvent.Refresh)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun closeDrawer() {
        viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun toggleDrawer() {
        val drawer = viewBinding.drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
        else drawer.openDrawer(GravityCompat.START)
    }

    /** Closes the drawer and expands the player panel (drawer header click). */
    fun openPlayer() {
        closeDrawer()
        slidingPanel.panelState = PanelState.EXPANDED
    }

    /** The intent that opens this screen with the upgrade sheet for [catalog]. */
    fun createUpgradeIntent(catalog: VersionCatalog): Intent = checkUpgrade(this, catalog)

    companion object {
        const val REQUEST_CODE = 1

        /**
         * The intent of the upgrade notification: (re)opens MainActivity (NEW_TASK for a non-activity
         * [context], CLEAR_TOP for activities above it) with "upgradable" and the "versionInfo" catalog.
         */
        @JvmStatic
        fun checkUpgrade(context: Context, catalog: VersionCatalog): Intent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("upgradable", true)
                putExtra("versionInfo", catalog)
            }
    }
}
