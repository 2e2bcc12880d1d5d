package unnamed

import android.content.Context
import android.content.SharedPreferences
import player.phonograph.model.repo.loader.IArtists
import player.phonograph.model.repo.loader.IGenres

/**
 * The library settings the loaders read: where songs, albums, artists and genres come from
 * (`music_library_source`: `mediastore` or `internal_database`) and the saved sort modes.
 * They are read again on every call, so a change applies to the next query.
 */
object MusicLibrarySettings {

    const val SOURCE = "music_library_source"
    const val SOURCE_MEDIASTORE = "mediastore"
    const val SOURCE_DATABASE = "internal_database"

    private const val FILE_NAME = "music_library"

    private fun preferences(context: Context): SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Whether the library is read from the app's database rather than from MediaStore (the default). */
    @JvmStatic
    fun useDatabase(context: Context): Boolean =
        preferences(context).getString(SOURCE, SOURCE_MEDIASTORE) == SOURCE_DATABASE

    /** The artists of the chosen source (no delegate picks it, unlike songs and albums). */
    fun artists(context: Context): IArtists = if (useDatabase(context)) ArtistLoader else MediaStoreArtistLoader

    /** The genres of the chosen source. */
    fun genres(context: Context): IGenres = if (useDatabase(context)) GenreRepository2 else MediaStoreGenreLoader

    @JvmStatic
    fun setSource(context: Context, source: String) {
        preferences(context).edit().putString(SOURCE, source).apply()
    }

    /** The sort mode saved under [key] (such as `artist_sort_mode`), or [default]. */
    @JvmStatic
    fun sortMode(context: Context, key: String, default: SortMode): SortMode {
        val saved = preferences(context).getString(key, null) ?: return default
        val column = SongColumn.entries.firstOrNull { it.name == saved.substringBefore(':') } ?: return default
        return SortMode(column, saved.substringAfter(':', "") == "true")
    }

    @JvmStatic
    fun setSortMode(context: Context, key: String, sortMode: SortMode) {
        preferences(context).edit().putString(key, "${sortMode.sortRef.name}:${sortMode.revert}").apply()
    }
}
