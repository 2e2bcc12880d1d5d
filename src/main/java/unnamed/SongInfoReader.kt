/*
 * Parses the song's file with jaudiotagger, then fills an AudioMetadata in three parts: file
 * properties from the File and the song's dates, audio properties from the parsed header, and tag
 * data from the parsed tag. tagFormat names the tag's class. musicMetadata maps the tag by each
 * ConventionalMusicMetadataKey and, when asked, by raw field id, and field collapses each list of
 * values. A failed parse leaves header and tag null, so each later step falls back to an empty
 * default instead of failing.
 */
package unnamed

import android.graphics.BitmapFactory
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.Tag
import org.jaudiotagger.tag.TagTextField
import org.jaudiotagger.tag.asf.AsfTag
import org.jaudiotagger.tag.flac.FlacTag
import org.jaudiotagger.tag.id3.ID3v1Tag
import org.jaudiotagger.tag.id3.ID3v22Tag
import org.jaudiotagger.tag.id3.ID3v23Tag
import org.jaudiotagger.tag.id3.ID3v24Tag
import org.jaudiotagger.tag.mp4.Mp4Tag
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag
import org.jaudiotagger.tag.wav.WavTag
import player.phonograph.model.Song
import player.phonograph.model.metadata.AudioMetadata
import player.phonograph.model.metadata.AudioProperties
import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.model.metadata.FileProperties
import player.phonograph.model.metadata.Metadata
import player.phonograph.model.metadata.MusicTagFormat
import java.io.File

/** Reads a song's file into a [SongDetail]: its file and audio properties and its tags. */
object SongInfoReader {

    /**
     * A file that can't be read gives empty properties and tags, and the reason in
     * [SongDetail.errors]; [withRaw] also keeps every raw tag field. The image is the embedded artwork.
     */
    fun readInfo(song: Song, withRaw: Boolean): SongDetail {
        val file = File(song.data)
        val errors = ArrayList<Error>()
        // On failure audioFile is null, so the format becomes "", the length, bitrate and sample
        // rate 0, the tag format Unknown and both maps empty.
        val audioFile = try {
            AudioFileIO.read(file)
        } catch (e: Exception) {
            errors.add(Error(e.message ?: e.toString(), e))
            null
        }
        // The song's dates are multiplied by 1000, so 5 becomes 5000.
        val fileProperties = FileProperties(file.name, file.path, file.length(), song.dateAdded * 1000, song.dateModified * 1000)
        val header = audioFile?.audioHeader
        // preciseTrackLength is in seconds: 3.5 becomes 3500 ms, and toLong truncates any fraction
        // of a millisecond.
        val audioProperties = AudioProperties(
            header?.format.orEmpty(),
            ((header?.preciseTrackLength ?: 0.0) * 1000).toLong(),
            header?.bitRateAsNumber ?: 0,
            header?.sampleRateAsNumber?.toLong() ?: 0,
        )
        val tag = audioFile?.tag
        val metadata = AudioMetadata(fileProperties, audioProperties, tagFormat(tag), musicMetadata(tag, withRaw))
        // Reading the artwork may throw, and any failure counts as no artwork; bytes that can't be
        // decoded give a null bitmap.
        val artwork = runCatching { tag?.firstArtwork?.binaryData }.getOrNull()
        val image = artwork?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        return SongDetail(song, metadata, errors, image, null)
    }

    /**
     * Null and any tag class not listed here give Unknown.
     */
    fun tagFormat(tag: Tag?): MusicTagFormat = when (tag) {
        is ID3v24Tag -> MusicTagFormat.ID3v24
        is ID3v23Tag -> MusicTagFormat.ID3v23
        is ID3v22Tag -> MusicTagFormat.ID3v22
        is ID3v1Tag -> MusicTagFormat.ID3v1
        is FlacTag -> MusicTagFormat.Flac
        is VorbisCommentTag -> MusicTagFormat.VorbisComment
        is Mp4Tag -> MusicTagFormat.Mp4
        is AsfTag -> MusicTagFormat.Asf
        is WavTag -> MusicTagFormat.WavInfo
        else -> MusicTagFormat.Unknown
    }

    private fun musicMetadata(tag: Tag?, withRaw: Boolean): MappedMusicMetadata {
        val fields = LinkedHashMap<ConventionalMusicMetadataKey, Metadata.Field>()
        val extras = LinkedHashMap<String, Metadata.Field>()
        if (tag != null) {
            for (key in ConventionalMusicMetadataKey.entries) {
                // a format may lack a key
                val values = runCatching { tag.getAll(key.fieldKey) }.getOrNull().orEmpty().filter { it.isNotEmpty() }
                // Empty strings are dropped, so a key whose values are all empty is left out of
                // fields.
                if (values.isNotEmpty()) fields[key] = field(values.map { Metadata.TextualField(it) })
            }
            if (withRaw) {
                // Grouping keeps the order in which ids first appear; an id that occurs twice
                // becomes one MultipleField.
                tag.fields.asSequence().groupBy { it.id }.forEach { (id, list) ->
                    extras[id] = field(list.map {
                        if (it.isBinary) Metadata.BinaryField(it.rawContent)
                        else Metadata.TextualField((it as? TagTextField)?.content ?: it.toString())
                    })
                }
            }
        }
        return MappedMusicMetadata(fields, extras)
    }

    /**
     * One value is stored as itself and two or more as a MultipleField; callers pass only
     * non-empty lists.
     */
    private fun field(values: List<Metadata.Field>): Metadata.Field =
        values.singleOrNull() ?: Metadata.MultipleField(values)
}
