/*
 * Checks kotlinx.serialization of the backup model with the default Json. The manifest keys files
 * by BackupItem name, and exported queues, favorites and internal playlists round-trip to equal
 * values. A path filter decodes from literal JSON text, and ExportedSong, built from a Song,
 * exposes its path.
 */
package player.phonograph.model.backup

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import player.phonograph.model.Song

class BackupSerializationTest {

    /**
     * The default Json is neither lenient nor set to ignore unknown keys, so every key must match
     * exactly.
     */
    private val json = Json

    private val song = ExportedSong(
        Song(1, 2020, 7, 1000, 0, 0, 3, 4, "Title", "/music/a.mp3", "Album", null, null, null)
    )

    @Test
    fun manifestUsesItemNamesAsKeys() {
        val manifest = BackupManifestFile(
            mapOf(BackupItem.Settings to "setting.json", BackupItem.FavoriteDatabase to "favorite.db")
        )
        val text = json.encodeToString(BackupManifestFile.serializer(), manifest)
        val files = json.parseToJsonElement(text).jsonObject["files"]!!.jsonObject
        // Map keys are written as the enum's name, so the Settings entry is found under the string
        // Settings.
        assertEquals("setting.json", files["Settings"]!!.jsonPrimitive.content)
        assertEquals(manifest, json.decodeFromString(BackupManifestFile.serializer(), text))
    }

    @Test
    fun exportedItemsRoundTrip() {
        assertEquals("/music/a.mp3", song.path)
        val queue = ExportedPlayingQueue(0, listOf(song), emptyList())
        val queueText = json.encodeToString(ExportedPlayingQueue.serializer(), queue)
        val queueObject = json.parseToJsonElement(queueText).jsonObject
        // version is written as a plain number, and the queue list is stored under the field name
        // playingQueue.
        assertEquals(0, queueObject["version"]!!.jsonPrimitive.int)
        assertEquals(1, queueObject["playingQueue"]!!.jsonArray.size)
        assertEquals(queue, json.decodeFromString(ExportedPlayingQueue.serializer(), queueText))

        val favorites = ExportedFavorites(0, listOf(song), listOf(ExportedPlaylist("-", "Pinned")))
        assertEquals(
            favorites,
            json.decodeFromString(ExportedFavorites.serializer(), json.encodeToString(ExportedFavorites.serializer(), favorites))
        )

        // A playlist that holds the same song twice must come back with both entries.
        val playlists = ExportedInternalPlaylists(0, listOf(ExportedInternalPlaylist("Mix", listOf(song, song), 10, 20)))
        assertEquals(
            playlists,
            json.decodeFromString(ExportedInternalPlaylists.serializer(), json.encodeToString(ExportedInternalPlaylists.serializer(), playlists))
        )
    }

    @Test
    fun pathFilterDecodesFromFile() {
        val filter = json.decodeFromString(
            ExportedPathFilter.serializer(),
            """{"version":0,"blacklist":["/sdcard/Ringtones"],"whitelist":[]}"""
        )
        // The JSON sets every field, so decoding needs no defaults, and an empty whitelist decodes
        // to an empty list.
        assertEquals(listOf("/sdcard/Ringtones"), filter.blacklist)
        assertEquals(emptyList<String>(), filter.whitelist)
    }
}
