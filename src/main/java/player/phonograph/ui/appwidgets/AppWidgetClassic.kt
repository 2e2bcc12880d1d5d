/*
 * The classic playback widget, filling in PlaybackWidget's hooks: its layout, title and artist
 * through AppWidgets.setSongText, the cover set unchanged into the image view, and a 256-pixel
 * cover request through AppWidgets.showCover. AppWidgets.getWidgetByName keeps a single instance,
 * created under the companion's lock.
 */
package player.phonograph.ui.appwidgets

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import player.phonograph.model.Song
import player.phonograph.plus.R
import unnamed.PlaybackWidget

/** The classic widget: cover, title and artist above the previous, play/pause and next buttons. */
class AppWidgetClassic : PlaybackWidget() {

    override fun getWidgetIds(): IntArray = intArrayOf(R.id.image, R.id.media_titles)

    override fun getLayoutId(): Int = R.layout.app_widget_classic

    override fun setSongText(context: Context, views: RemoteViews, song: Song) = AppWidgets.setSongText(views, song)

    override fun setAlbumArt(context: Context, views: RemoteViews, bitmap: Bitmap?) {
        views.setImageViewBitmap(R.id.image, bitmap)
    }

    /**
     * The flag arrives in showCover as isPlaying and sets the play/pause button state.
     */
    override fun updateSongDetails(context: Context, appWidgetIds: IntArray?, views: RemoteViews, request: Song, circularCoverCenter: Boolean) =
        AppWidgets.showCover(this, context, appWidgetIds, views, request, circularCoverCenter, 256)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: AppWidgetClassic? = null
    }
}
