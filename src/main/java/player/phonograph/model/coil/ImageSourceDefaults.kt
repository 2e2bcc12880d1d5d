package player.phonograph.model.coil

object ImageSourceDefaults {

    /**
     * Every [ImageSource] enabled, in declaration order: MediaStore first, files on disk last.
     */
    @JvmStatic
    fun create(): ImageSourceConfig =
        ImageSourceConfig(ImageSource.entries.map { ImageSourceConfig.Item(it, true) })
}
