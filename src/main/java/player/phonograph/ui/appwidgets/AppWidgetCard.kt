/*
 * The card playback widget, filling in PlaybackWidget's hooks: its layout, title and artist
 * through AppWidgets.setSongText, and a 256-pixel cover request through AppWidgets.showCover.
 * Unlike the classic widget, it redraws the cover at the card's cover dimension and corner radius
 * before setting it. AppWidgets.getWidgetByName keeps a single instance, created under the
 * companion's lock.
 */
package player.phonograph.ui.appwidgets

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import player.phonograph.model.Song
import player.phonograph.plus.R
import unnamed.PlaybackWidget

/** The card widget: the classic layout on a card, its cover with rounded left corners. */
class AppWidgetCard : PlaybackWidget() {

    override fun getWidgetIds(): IntArray = intArrayOf(R.id.image, R.id.media_titles)

    override fun getLayoutId(): Int = R.layout.app_widget_card

    override fun setSongText(context: Context, views: RemoteViews, song: Song) = AppWidgets.setSongText(views, song)

    /**
     * showCover calls this only with a loaded bitmap. When loading fails, showCover sets the
     * default cover resource directly, so that cover is not redrawn with the radius here.
     */
    override fun setAlbumArt(context: Context, views: RemoteViews, bitmap: Bitmap?) {
        val size = context.resources.getDimensionPixelSize(R.dimen.app_widget_card_cover)
        val radius = context.resources.getDimension(R.dimen.app_widget_card_radius)
        val drawable = PlaybackWidget.getAlbumArtDrawable(context.resources, bitmap)
        views.setImageViewBitmap(R.id.image, PlaybackWidget.createRoundedBitmap(drawable, size, size, radius, radius))
    }

    override fun updateSongDetails(context: Context, appWidgetIds: IntArray?, views: RemoteViews, request: Song, circularCoverCenter: Boolean) =
        AppWidgets.showCover(this, context, appWidgetIds, views, request, circularCoverCenter, 256)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var instance: AppWidgetCard? = null
    }
}
