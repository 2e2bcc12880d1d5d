package player.phonograph.ui.modules.setting

import android.Manifest
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.phonograph.model.pages.PagesConfig
import player.phonograph.service.registerMusicServiceBinding
import player.phonograph.ui.modules.main.MainActivity
import unnamed.HomeTabConfigSerializer
import unnamed.PageItemBuilder

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeTabsSettingChoosesTheMainPagesAndAnInvalidOneFallsBackToTheDefault() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        registerMusicServiceBinding(app)
        HomeTabConfigSerializer.HOME_TAB_CONFIG.write(app, PagesConfig(listOf(PagesConfig.ALBUM, PagesConfig.SONG)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val activity = controller.get()
        assertEquals(2, activity.viewBinding.pager.adapter!!.itemCount)
        val menu = activity.viewBinding.navigationView.menu
        assertEquals(PageItemBuilder.pageTitle(activity.resources, PagesConfig.ALBUM), menu.findItem(1000).title.toString())
        controller.destroy()

        HomeTabConfigSerializer.HOME_TAB_CONFIG.write(app, PagesConfig(emptyList()))
        assertEquals(PagesConfig.DEFAULT_CONFIG, HomeTabConfigSerializer.HOME_TAB_CONFIG.read(app))
    }
}
