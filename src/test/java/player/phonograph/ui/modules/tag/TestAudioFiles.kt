/*
 * Builds small untagged audio files byte by byte for tests that need real MP3 and MP4 input. mp3
 * writes one frame buffer many times, where only the first four bytes are set and the rest stay
 * zero. m4a nests boxes with box and full, each prefixed by its big-endian size, and puts the
 * single zeroed sample in a trailing mdat box. The sample table's chunk offset must point at that
 * sample, so moov is built twice: once to measure it and once with the real offset.
 */
package player.phonograph.ui.modules.tag

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

/** Tiny untagged audio files for the tag tests: silent MPEG frames, and an AAC track's MP4 boxes. */
object TestAudioFiles {

    /** 40 silent MPEG-1 Layer III frames, 128 kb/s, 44.1 kHz, mono. */
    fun mp3(file: File): File {
        val frame = ByteArray(417)
        byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x90.toByte(), 0xC0.toByte()).copyInto(frame)
        // The same 417-byte buffer is written 40 times, giving a 16680-byte file.
        file.outputStream().use { out -> repeat(40) { out.write(frame) } }
        return file
    }

    /** An MP4 audio file: one AAC track of one second at 44.1 kHz, its one sample zeroed. */
    fun m4a(file: File): File {
        val sample = ByteArray(64)
        val ftyp = box("ftyp", "M4A ".toByteArray(), int(0), "M4A mp42isom".toByteArray())
        fun moov(dataOffset: Int) = box(
            "moov",
            full("mvhd", int(0), int(0), int(1000), int(1000), int(0x10000), short(0x100), ByteArray(10), matrix(), ByteArray(24), int(2)),
            box(
                "trak",
                full("tkhd", int(0), int(0), int(1), int(0), int(1000), ByteArray(8), short(0), short(0), short(0x100), short(0), matrix(), int(0), int(0), flags = 7),
                box(
                    "mdia",
                    full("mdhd", int(0), int(0), int(44100), int(44100), short(0x55c4), short(0)),
                    full("hdlr", int(0), "soun".toByteArray(), ByteArray(12), byteArrayOf(0)),
                    box(
                        "minf",
                        full("smhd", short(0), short(0)),
                        box("dinf", full("dref", int(1), full("url ", flags = 1))),
                        box(
                            "stbl",
                            full("stsd", int(1), box("mp4a", ByteArray(6), short(1), ByteArray(8), short(2), short(16), short(0), short(0), int(44100 shl 16), esds())),
                            full("stts", int(1), int(1), int(44100)),
                            full("stsc", int(1), int(1), int(1), int(1)),
                            full("stsz", int(0), int(1), int(sample.size)),
                            full("stco", int(1), int(dataOffset)),
                        ),
                    ),
                ),
            ),
        )
        // The int and short helpers always give the same widths, so moov(0) is the same size as
        // the final moov, and head is the offset where mdat starts.
        val head = ftyp.size + moov(0).size
        // The +8 skips mdat's size and type fields, so the chunk offset lands on the first sample
        // byte: with mdat at head H, the 64 sample bytes start at H + 8.
        file.writeBytes(ftyp + moov(head + 8) + box("mdat", sample))
        return file
    }

    private fun esds(): ByteArray {
        val decoderSpecific = byteArrayOf(5, 2, 0x12, 0x10)
        // The length byte counts the bytes after it: 13 fixed bytes (three single bytes, three
        // zeros and two 4-byte ints) plus the nested decoder-specific descriptor.
        val decoderConfig = byteArrayOf(4, (13 + decoderSpecific.size).toByte(), 0x40, 0x15, 0, 0, 0) + int(128000) + int(128000) + decoderSpecific
        // The length here counts the 3 bytes before the nested descriptor, the descriptor itself
        // and the 3 trailing bytes.
        val es = byteArrayOf(3, (3 + decoderConfig.size + 3).toByte(), 0, 1, 0) + decoderConfig + byteArrayOf(6, 1, 2)
        return full("esds", es)
    }

    private fun matrix() = int(0x10000) + int(0) + int(0) + int(0) + int(0x10000) + int(0) + int(0) + int(0) + int(0x40000000)

    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        // Parts are concatenated in order, and an empty parts list gives a body of zero bytes, so
        // the box is 8 bytes.
        val body = parts.fold(ByteArray(0)) { a, b -> a + b }
        // The size includes the 8 header bytes, so a 4-byte body gives 12; this assumes every type
        // name is four single-byte characters, which is why "url " keeps its trailing space.
        return int(8 + body.size) + type.toByteArray() + body
    }

    /**
     * The flags int is written as the first four bytes of the body, ahead of the parts.
     */
    private fun full(type: String, vararg parts: ByteArray, flags: Int = 0): ByteArray = box(type, int(flags), *parts)

    /**
     * DataOutputStream writes big-endian, so int(1) gives the bytes 0, 0, 0, 1.
     */
    private fun int(value: Int) = ByteArrayOutputStream().also { DataOutputStream(it).writeInt(value) }.toByteArray()

    private fun short(value: Int) = ByteArrayOutputStream().also { DataOutputStream(it).writeShort(value) }.toByteArray()
}
