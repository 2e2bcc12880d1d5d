package player.phonograph.model.metadata

/**
 * Everything read from one audio file: file and audio properties and the music tags.
 */
data class AudioMetadata(
    val fileProperties: FileProperties,
    val audioProperties: AudioProperties,
    val tagFormat: MusicTagFormat,
    val musicMetadata: MusicMetadata,
)
