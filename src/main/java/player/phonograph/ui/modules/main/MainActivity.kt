package player.phonograph.ui.modules.main

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import player.phonograph.model.version.VersionCatalog
import player.phonograph.plus.R
import player.phonograph.service.MusicService
import player.phonograph.ui.modules.search.SearchActivity
import unnamed.ActivityEvent
import unnamed.ComposeHelpers
import unnamed.DrawerMenuBuilder
import unnamed.EventHub
import unnamed.HomeTabConfigSerializer
import unnamed.LifecycleCollector
import unnamed.MainActivityTask
import unnamed.MainActivityBinding
import unnamed.MainFragment
import unnamed.MenuClickAction
import unnamed.MenuItemsListener
import unnamed.NavDrawerClickListener
import unnamed.Module
import unnamed.NavigationDrawerCollector
import unnamed.PagerViewModel
import unnamed.PassThroughModule
import unnamed.PlaybackViewModel
import unnamed.SlidingPanelActivity
import unnamed.ThemeUtil
import unnamed.ToolbarAction
import unnamed.ToolbarHelper
import unnamed.ToolbarMenuConfigurator
import unnamed.UiHelpers2
import unnamed.VersionCatalogSheet
import unnamed.isUpdateCheckDue

/**
 * The main screen: a drawer (library pages of the pages config, theme toggle, settings, about,
 * header with the current song) over a toolbar and the pager of library pages ([MainFragment]), all
 * inside the sliding music panel. The selected page is shared with the drawer through [pagerViewModel].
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
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, MainFragment()).commit()
            if (intent.getBooleanExtra("upgradable", false)) showUpgradeSheet()
        }
        // The update check (MainActivityTask 0) runs once the check interval has passed.
        if (isUpdateCheckDue(this)) lifecycleScope.launch(Dispatchers.IO, block = MainActivityTask(this, 0))
        // A change of the home tabs made in the settings rebuilds the screen (MainFragment shows them).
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
            UiHelpers2.getTintedDrawable(this, R.drawable.ic_menu_white_24dp, ThemeUtil.iconColor(this), 6)
        toolbar.setNavigationOnClickListener(NavDrawerClickListener(this, 1))
        // The app bar takes the theme's primary colour, its title and icons readable on it.
        ToolbarHelper.applyToolbarColor(this, toolbar, ThemeUtil.themeColor(this))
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

    /** The toolbar's search (ToolbarAction 8: the search screen) and refresh items, the list options of the page on screen, and More in its overflow. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val color = ComposeHelpers.primaryColorForTheme(this, ThemeUtil.themeColor(this))
        val builder = DrawerMenuBuilder(menu, this)
        val onAction = { action: Module ->
            if (action is PassThroughModule) eventHub.events.tryEmit(ActivityEvent.Refresh)
            if (action is ToolbarAction && action.kind == 8) startActivity(Intent(this, SearchActivity::class.java))
        }
        builder.item(ToolbarMenuConfigurator(this, color, onAction, 0))
        builder.item(ToolbarMenuConfigurator(this, color, onAction, 1))
        builder.item {
            it.itemId = R.id.action_list_options
            it.setTitle(R.string.action_list_options)
            it.onClick = MenuItem.OnMenuItemClickListener {
                (supportFragmentManager.fragments.firstOrNull { fragment -> fragment is MainFragment } as? MainFragment)?.showListOptions() ?: false
            }
        }
        builder.item {
            it.setTitle(R.string.action_more)
            it.onClick = MenuItem.OnMenuItemClickListener { showMoreTools(builder) }
        }
        return true
    }

    /**
     * The More menu's tools in a list dialog (DispatchingLambda case 6): database maintenance,
     * storage permission, app info, restart, web search, external files and exit.
     */
    private fun showMoreTools(holder: DrawerMenuBuilder): Boolean {
        val entries = listOf<Pair<String, () -> Any?>>(
            getString(R.string.label_database_maintenance) to MenuClickAction(this, 5),
            getString(R.string.action_grant_storage_permission) to MenuClickAction(this, 6),
            getString(R.string.label_app_info) to MenuClickAction(this, 7),
            getString(R.string.action_reboot) to MenuClickAction(this, 8),
            getString(R.string.action_search_online) to MenuClickAction(this, 9),
            holder.context.getString(R.string.action_view_external_files) to MenuClickAction(this, 10),
            // DispatchedAction case 0: the service's exit_or_stop, sent with this screen closed on the main thread (MainThreadTask case 7)
            holder.context.getString(R.string.action_exit) to {
                val intent = Intent(MusicService.ACTION_EXIT_OR_STOP).setComponent(ComponentName(holder.context, MusicService::class.java))
                val service = PendingIntent.getService(holder.context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                Handler(Looper.getMainLooper()).post {
                    service.send()
                    finishAffinity()
                }
            },
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.action_more)
            .setItems(entries.map { it.first }.toTypedArray(), MenuItemsListener(entries, 1))
            .create().show()
        return true
    }

    fun closeDrawer() {
        viewBinding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /** Closes the drawer and expands the player panel (drawer header click). */
    fun openPlayer() {
        closeDrawer()
        slidingPanel.panelState = PanelState.EXPANDED
    }

    /**
     * The release sheet for the "versionInfo" catalog of an "upgradable" intent (the upgrade
     * notification's), as SwitchTask case 19 (src/pending) shows it.
     */
    private fun showUpgradeSheet() {
        val versionCatalog = IntentCompat.getParcelableExtra(intent, "versionInfo", VersionCatalog::class.java) ?: return
        VersionCatalogSheet().apply {
            arguments = Bundle().apply { putParcelable("VERSION_CATALOG", versionCatalog) }
        }.show(supportFragmentManager, "UpgradeDialog")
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
