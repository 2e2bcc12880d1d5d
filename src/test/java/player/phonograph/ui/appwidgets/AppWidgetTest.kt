/*
 * Places the classic app widget through the AppWidgetManager shadow, plays a song in a real
 * MusicService, and checks the link both ways. The song's title and artist must reach the widget's
 * views, and each of its three buttons must start MusicService with its own action. The widget
 * view is read only after the main looper idles, because the update arrives through a broadcast
 * handled on that looper.
 */
package player.phonograph.ui.appwidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.service.MusicService
import unnamed.AppWidgetUpdateReceiver

@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {

    @Test
    fun aPlacedWidgetShowsThePlayingSongAndItsButtonsSendTheServiceActions() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetClassic::class.java, R.layout.app_widget_classic)
        val song = Song(1, 0, 5, 1000, 0, 0, 0, 0, "Title", "/music/a.mp3", "Album", "Artist", null, null)
        // The MediaPlayer shadow is given a 1000 ms duration for the song's path, so preparing it
        // for playback can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.data), ShadowMediaPlayer.MediaInfo(1000, 0))
        // Services of earlier tests (in this same process) are not destroyed: their receiver stays.
        AppWidgetUpdateReceiver.instance = null
        val controller = Robolectric.buildService(MusicService::class.java).create()

        // Playing updates the widgets through the service's broadcast.
        controller.get().playQueue(listOf(song), 0, shuffle = false)
        shadowOf(Looper.getMainLooper()).idle()

        val view = widgets.getViewFor(id)
        assertEquals("Title", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Artist", view.findViewById<TextView>(R.id.text).text.toString())
        // Drains the services started during playback, so that inside the loop nextStartedService
        // returns the intent from the click just made.
        while (shadowOf(app).nextStartedService != null) continue
        for ((button, action) in listOf(
            R.id.button_prev to MusicService.ACTION_SKIP_TO_PREVIOUS,
            R.id.button_toggle_play_pause to MusicService.ACTION_TOGGLE_PAUSE,
            R.id.button_next to MusicService.ACTION_SKIP_TO_NEXT,
        )) {
            // Each click fires the button's pending intent. The shadow records it as a started
            // service, whose target and action are then compared.
            view.findViewById<View>(button).performClick()
            val started = shadowOf(app).nextStartedService
            assertEquals(ComponentName(app, MusicService::class.java), started.component)
            assertEquals(action, started.action)
        }
        // The service is destroyed at the end, since services left alive keep their receivers in
        // later tests run in this process.
        controller.destroy()
    }
}
