/*
 * Checks for a newer release: a request is executed on a shared OkHttp client, the JSON body is
 * parsed into a VersionCatalog, and the chosen release is compared with a fixed current version
 * code and with an ignore date kept in preferences. runInBackground delivers at most one catalog
 * through a channel, isUpgradeNeeded decides whether to act on it, ignoreUpgrade records the
 * ignore date from the same release choice, and showUpgradeNotification posts a notification whose
 * tap and Download action open the given intent.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import player.phonograph.plus.R
import player.phonograph.App
import player.phonograph.model.version.Version
import player.phonograph.model.version.VersionCatalog
import java.io.IOException
import java.text.DateFormat
import java.util.Locale

object UpdateChecker {

    /**
     * The client is built on first use and then reused by every checkForUpdate call.
     */
    val lazyHolder = lazy { OkHttpClient() }

    /**
     * run in background.
     */
    suspend fun Request.runInBackground() =
        CoroutineScope(Dispatchers.IO).produce {
            // A response that is no catalog is logged, and the channel closes with nothing in it.
            val catalog = checkForUpdate()?.use { response ->
                if (response.isSuccessful) withContext(Dispatchers.Default) { parseCatalog(response.body!!.string()) } else null
            }
            if (catalog == null) Log.w("UpdateChecker", "Failed to check new version from $url!") else send(catalog)
        }

    /**
     * Unknown keys are skipped, so extra fields in the served JSON don't fail the parse.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Any decoding failure gives null, which runInBackground treats like a failed request.
     */
    private fun parseCatalog(text: String): VersionCatalog? =
        try {
            json.decodeFromString(VersionCatalog.serializer(), text)
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * Only an IOException yields null; an HTTP error status still returns the Response, which the
     * caller must close, as runInBackground does with use.
     */
    suspend fun Request.checkForUpdate(): Response? =
        try {
            withContext(Dispatchers.IO) { lazyHolder.value.newCall(this@checkForUpdate).execute() }
        } catch (e: IOException) {
            Log.w("UpdateChecker", "Failed to connect $url: ${e.message}")
            null
        }

    var enabled: Boolean = false

    fun isUpgradeNeeded(catalog: VersionCatalog, configChange: Boolean): Boolean {

        if (catalog.versions.isEmpty()) {
            Log.e("UpdateChecker", "VersionCatalog seems corrupted: $catalog")
            return false
        }

        // Prefers the newest release on the stable channel and falls back to the catalog's overall
        // latest; with neither, no upgrade is reported.
        val version =
            catalog.latest("stable".lowercase(Locale.ROOT))
                ?: catalog.latest
        ?: kotlin.run {
            Log.e("UpdateChecker", "Empty VersionCatalog: $catalog")
            return false
        }


        // Dates are in seconds, as the log below multiplies by 1000 for milliseconds; with nothing
        // stored, the default 0 lets every release dated after 0 through.
        val ignoreAfter = (PreferenceStore(App.instance).get(IGNORE_UPGRADE_DATE).data as Number).toLong()

        // A release dated at or before the ignore mark is skipped when [configChange] is set (the
        // main screen's check); without it (About's manual check) the ignore mark is passed over.
        if (ignoreAfter >= version.date && configChange) {
            Log.d(
                "UpdateChecker",
                "ignore this upgrade: ${version.date}(${DateFormat.getDateTimeInstance().format(version.date * 1000L)})"
            )
            return false
        }

        // Current version
        val current = 20002

        // New version
        val latest = version.versionCode

        // Strictly greater: a release with versionCode 20002 gives false, 20003 gives true.
        return latest > current
    }

    private val IGNORE_UPGRADE_DATE = ResultPair2(PreferenceKey2("ignore_upgrade_date")) { 0L }

    /** The release sheet's Ignore: the release that [isUpgradeNeeded] weighs, and older ones, are not notified again. */
    fun ignoreUpgrade(catalog: VersionCatalog) {
        val version = catalog.latest("stable".lowercase(Locale.ROOT)) ?: catalog.latest ?: return
        PreferenceStore(App.instance).set(IGNORE_UPGRADE_DATE, version.date)
    }

    // fetch versions
    suspend fun fetchVersions() =
        withContext(Dispatchers.IO, UpdateTask())

    /**
     * make notification, contain [version.releaseNote] and download [NotificationCompat.Action]
     *
     * @param context
     * @param catalog
     * @param actionIntent
     */
    fun showUpgradeNotification(context: Context, catalog: VersionCatalog, actionIntent: Intent) {

        // Takes the highest versionCode among stable releases; unlike isUpgradeNeeded there is no
        // fallback, so a catalog with no stable release posts nothing.
        val version =
            catalog.versions.filter { version: Version ->
                version.channel == "stable".lowercase(Locale.ROOT)
            }.maxByOrNull { version: Version ->
                version.versionCode
            } ?: return

        val verName = version.versionName
        val releaseNote = version.releaseNote.parsed(context.resources)

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call reuses the same PendingIntent
        // and replaces its extras with the new intent's; FLAG_IMMUTABLE stops receivers from
        // changing the intent.
        val activity = PendingIntent.getActivity(
            context,
            0,
            actionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        NotificationUtil.showNotification(
            NotificationChannelInfo.UPGRADE,
            context,
            "upgrade_notification",
            8747233,
        ) {
            this.setContentTitle(context.getString(R.string.new_version_x, verName))
            this.setContentText(context.getString(R.string.new_release_available))
            // a tap opens the same release sheet as Download
            this.setContentIntent(activity)
            this.setLargeIcon(context.getDrawable(R.drawable.ic_phonograph_ringtone)?.toBitmap())
            // release note
            this.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(releaseNote)
            )

            // action->download
            this.addAction(
                R.drawable.ic_favorite_white_24dp,
                context.getString(R.string.download),
                activity
            )
        }
    }
}
