package player.phonograph.ui.appwidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import player.phonograph.model.Song
import player.phonograph.plus.R
import player.phonograph.service.MusicService
import unnamed.AppWidgetUpdateReceiver
import unnamed.PlaybackWidget
import unnamed.ThemeUtil

/**
 * The home-screen widgets by name ([AppWidgetUpdateReceiver.widgetClasses]) and their updates:
 * MusicService registers the [AppWidgetUpdateReceiver] and asks each kind of widget placed to show
 * the current song ([notifyWidgets]); a widget then shows the song's cover once loaded ([showCover]).
 */
object AppWidgets {

    const val ACTION_UPDATE_WIDGETS = "player.phonograph.plus.update_widgets"
    const val ACTION_CONNECT_WIDGETS = "player.phonograph.plus.connect_widgets"

    /** The single instance of the widget named [name] (a key of `widgetClasses`), or null. */
    @JvmStatic
    fun getWidgetByName(name: String?): PlaybackWidget? = when (name) {
        "app_widget_classic" -> synchronized(AppWidgetClassic.lock) {
            AppWidgetClassic.instance ?: AppWidgetClassic().also { AppWidgetClassic.instance = it }
        }
        "app_widget_card" -> synchronized(AppWidgetCard.lock) {
            AppWidgetCard.instance ?: AppWidgetCard().also { AppWidgetCard.instance = it }
        }
        "app_widget_small" -> synchronized(AppWidgetSmall.lock) {
            AppWidgetSmall.instance ?: AppWidgetSmall().also { AppWidgetSmall.instance = it }
        }
        "app_widget_big" -> synchronized(AppWidgetBig.lock) {
            AppWidgetBig.instance ?: AppWidgetBig().also { AppWidgetBig.instance = it }
        }
        else -> null
    }

    /** Registers the receiver of [notifyWidgets]' broadcasts, which only registered receivers get. */
    @JvmStatic
    fun register(context: Context) = synchronized(AppWidgetUpdateReceiver.lock) {
        if (AppWidgetUpdateReceiver.instance == null) {
            val receiver = AppWidgetUpdateReceiver()
            val filter = IntentFilter(ACTION_UPDATE_WIDGETS).apply { addAction(ACTION_CONNECT_WIDGETS) }
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            AppWidgetUpdateReceiver.instance = receiver
        }
    }

    @JvmStatic
    fun unregister(context: Context) = synchronized(AppWidgetUpdateReceiver.lock) {
        AppWidgetUpdateReceiver.instance?.let { context.unregisterReceiver(it) }
        AppWidgetUpdateReceiver.instance = null
    }

    /** Tells each kind of widget that is placed to show the current song ([action]: update or connect). */
    @JvmStatic
    @JvmOverloads
    fun notifyWidgets(service: MusicService, isPlaying: Boolean, action: String = ACTION_UPDATE_WIDGETS) {
        val appWidgetManager = AppWidgetManager.getInstance(service)
        for ((key, widgetClass) in AppWidgetUpdateReceiver.widgetClasses) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(service, widgetClass as Class<*>))
            if (appWidgetIds.isEmpty()) continue
            val intent = Intent(action)
            intent.setPackage(service.packageName)
            intent.putExtra("player.phonograph.plus.app_widget_name", key as String)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            intent.putExtra("player.phonograph.plus.app_widget_is_playing", isPlaying)
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
            service.sendBroadcast(intent)
        }
    }

    /** Loads [song]'s cover ([size] pixels) and shows it in [widget]'s [views], or the default cover. */
    @JvmStatic
    fun showCover(widget: PlaybackWidget, context: Context, ids: IntArray?, views: RemoteViews, song: Song, isPlaying: Boolean, size: Int) {
        val appContext = context.applicationContext
        widget.requestArtwork(appContext, song, size, object : Target {
            override fun onSuccess(result: Drawable) = show(result.toBitmap())
            override fun onError(error: Drawable?) = show(null)

            fun show(bitmap: Bitmap?) {
                widget.albumArt = bitmap
                if (bitmap != null) {
                    widget.setAlbumArt(appContext, views, PlaybackWidget.downscaleBitmap(bitmap))
                } else {
                    views.setImageViewResource(R.id.image, R.drawable.default_album_art)
                }
                val tint = ThemeUtil.secondaryTextColor(appContext, widget.isNightMode(appContext.resources))
                PlaybackWidget.updateButtons(appContext, views, isPlaying, tint)
                widget.pushWidgetUpdate(appContext, ids, views)
            }
        })
    }

    /** The song's title and artist in the widget's text views. */
    @JvmStatic
    fun setSongText(views: RemoteViews, song: Song) {
        views.setTextViewText(R.id.title, song.title)
        views.setTextViewText(R.id.text, song.artistName)
    }
}
