package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.util.regex.Pattern

/**
 * Custom artist images: one file per artist in [secondary] (`custom_artist_images` of the external
 * files, else internal files), flagged in the preferences [primary] (`custom_artist_image`) under
 * the same name. This is the kind-10 branch of the first commit's merged `TaskHost`, which cannot
 * compile whole; [ResetArtistImageTask] resets an image with it.
 */
class CustomArtistImageStore(context: Context) {

    // Preferences come from the application context, so this store never holds the caller's context.
    @JvmField
    val primary: SharedPreferences =
        context.applicationContext.getSharedPreferences("custom_artist_image", Context.MODE_PRIVATE)

    // Falls back to internal storage when external files are unavailable.
    @JvmField
    val secondary: File =
        context.getExternalFilesDir("/custom_artist_images/") ?: File(context.filesDir, "/custom_artist_images/")

    private val resolver = context.applicationContext.contentResolver

    /** The custom image of the artist, or null when none is set. */
    fun file(artistName: String, artistId: Long): File? {
        val name = artworkFileName(artistName, artistId)
        return if (primary.getBoolean(name, false)) File(secondary, name).takeIf { it.exists() } else null
    }

    /** Copies the image at [uri] as the artist's custom image, flags it and tells the artists' observers. */
    fun setCustomArtistImage(artistId: Long, artistName: String, uri: Uri) {
        val name = artworkFileName(artistName, artistId)
        secondary.mkdirs()
        resolver.openInputStream(uri)?.use { input -> File(secondary, name).outputStream().use { input.copyTo(it) } }
            ?: return
        primary.edit().putBoolean(name, true).apply()
        resolver.notifyChange(MediaStore.Audio.Artists.getContentUri("external"), null)
    }

    companion object {
        @JvmStatic
        fun artworkFileName(albumArtistName: String, albumId: Long): String {
            // Each character outside ASCII letters and digits becomes one underscore. Artist
            // "AC/DC" with album 12 gives "#12#AC_DC.jpeg".
            val artwork = Pattern.compile("[^a-zA-Z0-9]").matcher(albumArtistName).replaceAll("_")
            return "#" + albumId + "#" + artwork + ".jpeg"
        }
    }
}
