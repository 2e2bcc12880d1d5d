package player.phonograph.model.metadata

/**
 * Properties of the audio stream: format name, length in milliseconds, bit rate in kb/s and
 * sampling rate in Hz (zero or less when unknown).
 */
data class AudioProperties(
    val audioFormat: String,
    val trackLength: Long,
    val bitRate: Long,
    val samplingRate: Long,
) {
    enum class Key : Metadata.Key { AudioFormat, TrackLength, BitRate, SamplingRate }
}
