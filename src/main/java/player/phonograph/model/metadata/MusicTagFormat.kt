package player.phonograph.model.metadata

/**
 * The tag format a file's music tags are stored in; [id] is the name shown to the user.
 */
enum class MusicTagFormat(val id: String) {
    ID3v1("ID3v1"),
    ID3v22("ID3v2.2"),
    ID3v23("ID3v2.3"),
    ID3v24("ID3v2.4"),
    VorbisComment("Vorbis Comment"),
    Flac("FLAC"),
    Mp4("MP4"),
    Asf("ASF"),
    WavInfo("WAV RIFF INFO"),
    Unknown("Unknown"),
}
