package player.phonograph.model.coil

import kotlinx.serialization.Serializable

/**
 * The cover image sources, tried in list order; disabled ones are skipped. Stored as JSON under
 * "image_source_config"; a config without any source is not valid.
 */
@Serializable
data class ImageSourceConfig(val sources: List<Item>) {

    @Serializable
    data class Item(
        val imageSource: ImageSource,
        val enabled: Boolean,
    )

    companion object {
        @JvmStatic
        fun createDefault(): ImageSourceConfig = ImageSourceDefaults.create()
    }
}
