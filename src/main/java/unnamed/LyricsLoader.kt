package unnamed

import android.util.Log
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import player.phonograph.mechanism.lyrics.LyricsParser
import player.phonograph.model.lyrics.AbsLyrics
import player.phonograph.model.lyrics.LyricsInfo
import player.phonograph.model.lyrics.LyricsSource
import java.io.File
import java.util.regex.Pattern

/**
 * Finds the lyrics of an audio file, in the order of [LyricsSource]: those in its tags, the `.lrc`
 * and `.txt` files with its base name beside it, then the other `.lrc`/`.txt` files there whose
 * names mention its base name or the song's title. The first is selected.
 */
object LyricsLoader {

    @JvmStatic
    fun search(songFile: File, songTitle: String): LyricsInfo {
        val found = ArrayList<AbsLyrics>()
        try {
            AudioFileIO.read(songFile).tag?.getFirst(FieldKey.LYRICS)
                ?.let { LyricsParser.parse(it, LyricsSource.Embedded) }?.let(found::add)
        } catch (e: Exception) {
            Log.v("LyricsLoader", "No tags read from $songFile: ${e.message}")
        }
        val baseName = songFile.name.substringBeforeLast('.')
        for (extension in arrayOf("lrc", "txt")) {
            val file = File(songFile.absoluteFile.parentFile, "$baseName.$extension")
            if (file.isFile) LyricsParser.parse(file.readText(), LyricsSource.ExternalPrecise)?.let(found::add)
        }
        found.addAll(decorated(songFile, songTitle))
        return LyricsInfo(found, 0)
    }

    /**
     * The lyrics of the files beside [file] that mention its base name or [fileName]: the first
     * commit's `DispatchLambda3` default branch (that hub cannot compile whole), written alone.
     */
    private fun decorated(file: File, fileName: String): List<AbsLyrics> {
        var defaultList: List<File> = emptyList()
        val parentFile = file.absoluteFile.parentFile
        if (parentFile != null && parentFile.exists() && parentFile.isDirectory) {
            val baseName = file.name.substringBeforeLast('.')
            // Flag 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64).
            val pattern = Pattern.compile(
                ".*[-;]?(" + Pattern.quote(baseName) + "|" + Pattern.quote(fileName) + ")[-;]?.*\\.(lrc|txt)", 66
            )
            try {
                val names = parentFile.list()
                if (names != null) {
                    // Exact base-name files are the precise ones, skipped here.
                    val listed = names.filter { name ->
                        "$baseName.lrc" != name && "$baseName.txt" != name && pattern.matcher(name).matches()
                    }.map { File(parentFile, it) }
                    if (listed.isNotEmpty()) defaultList = listed
                }
            } catch (ex: Exception) {
                Log.v("LyricsLoader", "Failed to list files: " + ex.message)
            }
        }
        return defaultList.mapNotNull { candidate ->
            val content = candidate.readText()
            if (content.isNotEmpty()) LyricsParser.parse(content, LyricsSource.ExternalDecorated) else null
        }
    }
}
