package player.phonograph.model.coil

import kotlinx.serialization.Serializable

/**
 * Where a cover image can be read from. The names are the keys the cover loaders are chosen by.
 */
@Serializable
enum class ImageSource {
    MediaStore,
    MediaMetadataRetriever,
    JAudioTagger,
    ExternalFile,
}
