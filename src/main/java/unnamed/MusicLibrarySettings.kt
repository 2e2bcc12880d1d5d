package unnamed

import android.content.Context
import player.phonograph.model.repo.loader.IArtists
import player.phonograph.model.repo.loader.IGenres

/**
 * Where songs, albums, artists and genres come from (`music_library_source`: `mediastore` or, by
 * default, `internal_database`, the app's database kept in sync with MediaStore). It is read again
 * on every call, so a change applies to the next query.
 */
object MusicLibrarySettings {

    const val SOURCE_MEDIASTORE = "mediastore"
    const val SOURCE_DATABASE = "internal_database"

    @JvmField
    val SOURCE = ResultPair2(PreferenceKey2("music_library_source"), { SOURCE_DATABASE })

    /** Whether the library is read from the app's database (the default) rather than from MediaStore. */
    @JvmStatic
    fun useDatabase(context: Context): Boolean = PreferenceStore(context).get(SOURCE).data == SOURCE_DATABASE

    /** The artists of the chosen source (no delegate picks it, unlike songs and albums). */
    fun artists(context: Context): IArtists = if (useDatabase(context)) ArtistLoader else MediaStoreArtistLoader

    /** The genres of the chosen source. */
    fun genres(context: Context): IGenres = if (useDatabase(context)) GenreRepository2 else MediaStoreGenreLoader

    @JvmStatic
    fun setSource(context: Context, source: String) = PreferenceStore(context).get(SOURCE).set(source)
}
