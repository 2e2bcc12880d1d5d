package player.phonograph.model.version

import java.util.Locale
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [Version] as a catalog entry:
 * `{"versionName", "versionCode", "date", "channel", "releaseNote": {language: html}, "link": [{"name", "url"}]}`.
 * The channel is lower-cased on reading so that "Stable" counts as "stable"; notes and links may be absent.
 */
object VersionSerializer : KSerializer<Version> {

    @Serializable
    private class Entry(
        val versionName: String,
        val versionCode: Int,
        val date: Long,
        val channel: String,
        val releaseNote: Map<String, String> = emptyMap(),
        val link: List<Version.Link> = emptyList(),
    )

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        SerialDescriptor("player.phonograph.model.version.Version", Entry.serializer().descriptor)

    override fun serialize(encoder: Encoder, value: Version) {
        val entry = Entry(
            value.versionName, value.versionCode, value.date, value.channel, value.releaseNote.notes, value.link
        )
        encoder.encodeSerializableValue(Entry.serializer(), entry)
    }

    override fun deserialize(decoder: Decoder): Version {
        val entry = decoder.decodeSerializableValue(Entry.serializer())
        return Version(
            entry.versionName,
            entry.versionCode,
            entry.date,
            entry.channel.lowercase(Locale.ROOT),
            Version.ReleaseNote(entry.releaseNote),
            entry.link,
        )
    }
}
