package unnamed

import android.content.Context
import coil.ImageLoader
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import coil.request.Parameters
import player.phonograph.model.Song
import player.phonograph.model.coil.ImageSourceConfig

/**
 * Loads a [Song]'s cover from the enabled sources of [config], in their order, through the
 * loaders [ImageSourceMapper] picks for them; the first source that yields a picture wins.
 * Fails (so the request shows its error drawable) when none does.
 */
class SongCoverFetcher(
    private val song: Song,
    private val options: Options,
    private val config: ImageSourceConfig,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val parameters = Parameters.Builder().set("image_source", config).build()
        for (finder in ImageSourceMapper.createImageSources(parameters)) {
            val result = try {
                (finder as CoverFinder).loadArtwork(song.data, song.albumId, options.context, options.size, false)
            } catch (e: Exception) {
                null // an unreadable source counts as one without a picture
            } ?: continue
            return result
        }
        throw NoCoverException(song)
    }

    class Factory(private val config: () -> ImageSourceConfig) : Fetcher.Factory<Song> {
        override fun create(data: Song, options: Options, imageLoader: ImageLoader): Fetcher =
            SongCoverFetcher(data, options, config())
    }

    class NoCoverException(song: Song) : Exception("No cover for ${song.data}")

    companion object {
        /** The app's image loader: Coil with [SongCoverFetcher] for songs. */
        @JvmStatic
        fun createImageLoader(context: Context, config: () -> ImageSourceConfig = ImageSourceConfig::createDefault): ImageLoader =
            ImageLoader.Builder(context)
                .components { add(Factory(config)) }
                .build()
    }
}
