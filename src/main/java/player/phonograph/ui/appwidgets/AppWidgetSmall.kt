/*
 * The small playback widget, filling in PlaybackWidget's hooks: its layout, title and artist
 * through AppWidgets.setSongText, the cover set unchanged into the image view, and a 128-pixel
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

/** The small widget: a small cover, title and artist beside the buttons, on one row. */
class AppWidgetSmall : PlaybackWidget() {

    override fun getWidgetIds(): IntArray = intArrayOf(R.id.image, R.id.media_titles)

    override fun getLayoutId(): Int = R.layout.app_widget_small

    override fun setSongText(context: Context, views: RemoteViews, song: Song) = AppWidgets.setSongText(views, song)

    override fun setAlbumArt(context: Context, views: RemoteViews, bitmap: Bitmap?) {
        views.setImageViewBitmap(R.id.image, bitmap)
    }

    /**
     * Requests the cover at 128 pixels, half the size the classic and card widgets ask for. The
     * flag reaches showCover as isPlaying and sets the play/pause button.
     */
    override fun updateSongDetails(context: Context, appWidgetIds: IntArray?, views: RemoteViews, request: Song, circularCoverCenter: Boolean) =
        AppWidgets.showCover(this, context, appWidgetIds, views, request, circularCoverCenter, 128)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: AppWidgetSmall? = null
    }
}
