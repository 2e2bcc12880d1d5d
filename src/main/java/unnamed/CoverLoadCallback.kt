package unnamed

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import player.phonograph.model.Song

/**
 * Receives the cover that [NotificationPresenter.update] asks for below API 30: posts the
 * notification again with it as large icon (and its colour while the manager is active), then
 * keeps it in the presenter for the next update of the same song. A missing cover changes nothing.
 * [variant] is the presenter's selector of this callback; there is one.
 */
class CoverLoadCallback(
    private val presenter: NotificationPresenter,
    private val builder: NotificationCompat.Builder,
    private val holder: PlaybackNotificationManager,
    private val song: Song,
    variant: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(bitmap: Any?, color: Any?) {
        if (bitmap !is Bitmap) return
        val colorValue = color as Int
        builder.setLargeIcon(bitmap)
        if (holder.active && colorValue != 0) builder.setColor(colorValue)
        PlaybackNotificationManager.`_access$postNotification`(holder, builder.build())
        presenter.currentSong = song
        presenter.cover = bitmap
        presenter.progress = colorValue
    }
}
