package unnamed

import android.content.Context
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.map.Mapper
import coil.request.Options
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import player.phonograph.model.Album
import player.phonograph.model.Artist
import player.phonograph.model.Song
import player.phonograph.model.coil.ImageSourceConfig
import player.phonograph.model.file.FileItem

/**
 * Loads the cover of [data] (a [SongImageRequest], or an [ImageFileSource]'s songs, one after
 * another) from the enabled sources of [config], in their order, each through an
 * [ImageCacheFactory] (the loader [ImageSourceMapper] picks for it, behind the database's cover
 * cache); the first source that yields a picture wins. An artist's
 * custom image ([CustomArtistImageStore]) comes before its songs' covers.
 * Fails (so the request shows its error drawable) when none does.
 */
class SongCoverFetcher(
    private val data: Any,
    private val options: Options,
    private val config: ImageSourceConfig,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        if (data is ArtistImageRequest) {
            CustomArtistImageStore(options.context).file(data.artistName, data.artistId)?.let {
                return SourceResult(ImageSource(it.toOkioPath(), FileSystem.SYSTEM), null, DataSource.DISK)
            }
        }
        val songs = if (data is ImageFileSource) data.album(options.context) else listOf(data as SongImageRequest)
        // The cover cache in the database is read and written only with the image_cache setting on.
        val cached = PreferenceStore(options.context).get(IMAGE_CACHE).data
        val fetchers = config.sources.filter { it.enabled }.map { ImageCacheFactory(options.context, it.imageSource) }
        for (song in songs) {
            for (fetcher in fetchers) {
                val result = try {
                    fetcher.fetch(song, options.context, options.size, false, cached) as FetchResult?
                } catch (e: Exception) {
                    null // an unreadable source counts as one without a picture
                } ?: continue
                return result
            }
        }
        throw NoCoverException(data)
    }

    class Factory<T : Any>(private val config: () -> ImageSourceConfig) : Fetcher.Factory<T> {
        override fun create(data: T, options: Options, imageLoader: ImageLoader): Fetcher =
            SongCoverFetcher(data, options, config())
    }

    class NoCoverException(data: Any) : Exception("No cover for $data")

    companion object {
        /** Whether covers are kept in the database's cover cache (off by default). */
        @JvmField
        val IMAGE_CACHE = ResultPair2(PreferenceKey2("image_cache"), BooleanDefault(4))

        /**
         * The app's image loader: Coil with [SongCoverFetcher] for songs, albums, artists and the
         * file browser's song files, which kinds 0 to 2 and 4 of the first commit's CoverSourceMapper
         * map to their image requests (the rest of that merged mapper, Coil's own mappers and
         * Last.fm's, can't compile whole).
         */
        @JvmStatic
        fun createImageLoader(context: Context, config: () -> ImageSourceConfig = ImageSourceConfig::createDefault): ImageLoader =
            ImageLoader.Builder(context)
                .components {
                    add(Mapper<Album, AlbumImage> { album, _ -> AlbumImage(album.title, album.id) })
                    add(Mapper<Artist, ArtistImageRequest> { artist, _ -> ArtistImageRequest(artist.name, artist.id) })
                    // A song whose file does not exist maps to nothing, so no image request is made for it.
                    add(Mapper<Song, SongImageRequest> { song, _ ->
                        if (File(song.data).exists()) SongImageRequest(song.data, song.id, song.albumId) else null
                    })
                    // CoverSourceMapper case 4: a file entry's song; a folder or an unmatched file maps to nothing.
                    add(Mapper<FileItem, SongImageRequest> { item, _ ->
                        (item.content as? FileItem.SongContent)?.song?.let { SongImageRequest(it.data, it.id, it.albumId) }
                    })
                    add(Factory<SongImageRequest>(config))
                    add(Factory<AlbumImage>(config))
                    add(Factory<ArtistImageRequest>(config))
                }
                .build()
    }
}
