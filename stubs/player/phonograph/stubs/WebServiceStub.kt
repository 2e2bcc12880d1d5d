// Stand-in for the Last.fm (ws.audioscrobbler.com/2.0/) and MusicBrainz (musicbrainz.org/ws/2/)
// web services, which cannot be reached here: an HTTP server on the loopback address that answers
// the requests the app sends (Last.fm's artist/album/track getinfo and search methods, MusicBrainz's
// searches and look-ups by id) in their JSON formats, computed from a small data file
// (web-services.json beside this file). Requests for unknown names or ids get the services' own
// error answers; a data file that cannot be read gives HTTP 500. Tests and the start command start
// it and point the app's `web_service_host` setting at it. Not part of the app.
package player.phonograph.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant

class WebServiceStub(private val dataFile: File) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** The scheme, host and port to put in the app's `web_service_host` setting. */
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (status, body) = try {
            val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
            when {
                // Last.fm calls read only the method, artist, album and track parameters; api_key,
                // mbid, limit and page are ignored, whereas the real service checks the key and
                // accepts an mbid in place of names.
                path.startsWith("/2.0") -> Data(data).lastFm(query)
                path.startsWith("/ws/2/") -> Data(data).musicBrainz(path.removePrefix("/ws/2/").trim('/'), query)
                else -> 404 to error("Not Found")
            }
        } catch (e: Exception) {
            500 to error("Internal Server Error: ${e.message}")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private class Data(data: JsonObject) {
        val artists = data["artists"]!!.jsonArray.map { it.jsonObject }
        val labels = data["labels"]!!.jsonArray.map { it.jsonObject }
        val albums = data["albums"]!!.jsonArray.map { it.jsonObject }
        val tracks = albums.flatMap { album -> album["tracks"]!!.jsonArray.map { album to it.jsonObject } }

        // ---- Last.fm: ?method=...&format=json, errors as {"error": n, "message": ...} with status 200

        fun lastFm(query: Map<String, String>): Pair<Int, JsonElement> {
            val artist = query["artist"].orEmpty()
            return when (query["method"]?.lowercase()) {
                "artist.getinfo" -> artists.find { it.s("name").equals(artist, true) }
                    ?.let { 200 to JsonObject(mapOf("artist" to lastFmArtist(it))) } ?: lastFmError("The artist you supplied could not be found")
                "album.getinfo" -> albums.find { it.s("name").equals(query["album"], true) && it.s("artist").equals(artist, true) }
                    ?.let { 200 to JsonObject(mapOf("album" to lastFmAlbum(it))) } ?: lastFmError("Album not found")
                "track.getinfo" -> tracks.find { (album, track) -> track.s("name").equals(query["track"], true) && album.s("artist").equals(artist, true) }
                    ?.let { (album, track) -> 200 to JsonObject(mapOf("track" to lastFmTrack(album, track))) } ?: lastFmError("Track not found")
                "artist.search" -> search("artists", "artist", query["artist"], artists.filter { it.s("name").contains(artist, true) }
                    .map { artistInfo(it) })
                "album.search" -> search("albums", "album", query["album"], albums.filter { it.s("name").contains(query["album"].orEmpty(), true) }
                    .map { buildJsonObject { put("name", it.s("name")); put("artist", it.s("artist")); put("url", url(it.s("artist"), it.s("name"))); put("mbid", it.s("mbid")) } })
                "track.search" -> search("tracks", "track", query["track"], tracks.filter { (album, track) ->
                    track.s("name").contains(query["track"].orEmpty(), true) && album.s("artist").contains(artist, true)
                }.map { (album, track) -> buildJsonObject { put("name", track.s("name")); put("artist", album.s("artist")); put("url", url(album.s("artist"), "_", track.s("name"))); put("image", JsonArray(emptyList())); put("mbid", track.s("mbid")) } })
                else -> 200 to buildJsonObject { put("error", 3); put("message", "Invalid Method - No method with that name in this package") }
            }
        }

        fun lastFmError(message: String) = 200 to buildJsonObject { put("error", 6); put("message", message) }

        fun search(key: String, itemKey: String, term: String?, items: List<JsonObject>) = 200 to buildJsonObject {
            put("results", buildJsonObject {
                put("@attr", buildJsonObject { put("searchTerms", term.orEmpty()); put("startPage", "1") })
                put("totalResults", items.size.toString())
                put("startIndex", "0")
                // Every match comes back in one page, with startPage fixed at 1 and itemsPerPage
                // at 30, whatever limit and page the request gives, unlike Last.fm, which pages
                // its search results by those parameters.
                put("itemsPerPage", "30")
                put(key, JsonObject(mapOf(itemKey to JsonArray(items))))
            })
        }

        fun artistInfo(artist: JsonObject) = buildJsonObject {
            put("name", artist.s("name")); put("mbid", artist.s("mbid")); put("url", url(artist.s("name")))
        }

        fun lastFmArtist(artist: JsonObject) = JsonObject(artistInfo(artist) + mapOf(
            "bio" to wiki(artist.s("bio")),
            "tags" to tags(artist),
        ))

        fun lastFmAlbum(album: JsonObject) = buildJsonObject {
            put("name", album.s("name")); put("artist", album.s("artist")); put("mbid", album.s("mbid"))
            put("url", url(album.s("artist"), album.s("name")))
            put("wiki", wiki(album.s("wiki")))
            put("tags", tags(album))
            put("tracks", JsonObject(mapOf("track" to buildJsonArray {
                album["tracks"]!!.jsonArray.forEach {
                    add(buildJsonObject {
                        put("name", it.jsonObject.s("name")); put("duration", it.jsonObject.s("length").toLong() / 1000)
                        put("url", url(album.s("artist"), "_", it.jsonObject.s("name")))
                    })
                }
            })))
        }

        fun lastFmTrack(album: JsonObject, track: JsonObject) = buildJsonObject {
            put("name", track.s("name")); put("mbid", track.s("mbid")); put("duration", track.s("length").toLong())
            put("url", url(album.s("artist"), "_", track.s("name")))
            put("artist", artistInfo(artists.first { it.s("name") == album.s("artist") }))
            put("album", buildJsonObject { put("title", album.s("name")); put("artist", album.s("artist")); put("url", url(album.s("artist"), album.s("name"))) })
            if (track["wiki"] != null) put("wiki", wiki(track.s("wiki")))
            put("toptags", tags(album))
        }

        fun wiki(text: String) = buildJsonObject {
            // Every wiki gets the same fixed published string and a summary cut at the first ". ",
            // not the dates and summaries Last.fm stores.
            put("published", "01 Jan 2020, 00:00"); put("summary", text.substringBefore(". ") + "."); put("content", text)
        }

        fun tags(item: JsonObject) = JsonObject(mapOf("tag" to buildJsonArray {
            item["tags"]?.jsonArray?.forEach { add(buildJsonObject { put("name", it.jsonPrimitive.content); put("url", "https://www.last.fm/tag/" + it.jsonPrimitive.content) }) }
        }))

        fun url(vararg parts: String) = "https://www.last.fm/music/" + parts.joinToString("/") { it.replace(' ', '+') }

        // ---- MusicBrainz: /<entity>?query=... searches, /<entity>/<mbid> look-ups, fmt=json

        fun musicBrainz(path: String, query: Map<String, String>): Pair<Int, JsonElement> {
            val entity = path.substringBefore('/')
            val id = path.substringAfter('/', "")
            if (id.isNotEmpty()) {
                // Look-ups ignore the inc parameter.
                val found = when (entity) {
                    "artist" -> artists.find { it.s("mbid") == id }?.let { mbArtist(it, true) }
                    "release-group" -> albums.find { it.s("group") == id }?.let { releaseGroup(it, true) }
                    "release" -> albums.find { it.s("mbid") == id }?.let { release(it, true) }
                    "recording" -> tracks.find { it.second.s("mbid") == id }?.let { (album, track) -> recording(album, track, true) }
                    else -> return 400 to error("Invalid entity")
                }
                return found?.let { 200 to it } ?: (404 to error("Not Found"))
            }
            val terms = terms(query["query"] ?: return 400 to error("Invalid query"))
            val (key, items) = when (entity) {
                "artist" -> "artists" to artists.filter { terms.matches(it.s("name"), null) }.map { mbArtist(it, false) }
                "release-group" -> "release-groups" to albums.filter { terms.matches(it.s("name"), it.s("artist")) }.map { releaseGroup(it, false) }
                "release" -> "releases" to albums.filter { terms.matches(it.s("name"), it.s("artist")) }.map { release(it, false) }
                "recording" -> "recordings" to tracks.filter { (album, track) -> terms.matches(track.s("name"), album.s("artist")) }
                    .map { (album, track) -> recording(album, track, false) }
                else -> return 400 to error("Invalid entity")
            }
            return 200 to buildJsonObject {
                // Offset is fixed at 0 and every match is returned, since limit and offset are
                // ignored, unlike MusicBrainz, which pages search results by them.
                put("created", Instant.now().toString()); put("count", items.size); put("offset", 0)
                put(key, JsonArray(items))
            }
        }

        /** A query's quoted or bare words, unfielded ("" key) or by field, e.g. `"Blue" AND artist:"Ann"`. */
        fun terms(query: String): List<Pair<String, String>> =
            Regex("""(?:(\w+):)?(?:"([^"]*)"|(\S+))""").findAll(query).map { match ->
                match.groupValues[1].lowercase() to match.groupValues[2].ifEmpty { match.groupValues[3] }
            }.filterNot { it.first.isEmpty() && it.second in setOf("AND", "OR") }.toList()

        /**
         * A term must occur as a case-insensitive substring, and all terms must match, so OR acts
         * like AND and hits carry no score; MusicBrainz's Lucene search honours OR and gives each
         * hit a score.
         */
        fun List<Pair<String, String>>.matches(name: String, artist: String?) = all { (field, value) ->
            if (field == "artist") artist?.contains(value, true) == true else name.contains(value, true)
        }

        fun credit(artistName: String) = buildJsonArray {
            val artist = artists.first { it.s("name") == artistName }
            add(buildJsonObject {
                put("name", artistName); put("joinphrase", "")
                put("artist", buildJsonObject { put("id", artist.s("mbid")); put("name", artistName) })
            })
        }

        fun mbArtist(artist: JsonObject, full: Boolean) = buildJsonObject {
            put("id", artist.s("mbid")); put("name", artist.s("name")); put("type", artist.s("type")); put("country", artist.s("country"))
            put("life-span", buildJsonObject { put("begin", artist.s("begin")); put("ended", false) })
            put("tags", buildJsonArray { artist["tags"]?.jsonArray?.forEach { add(buildJsonObject { put("name", it.jsonPrimitive.content); put("count", 1) }) } })
            // An artist look-up always lists its release groups, which MusicBrainz adds only when
            // inc asks for release-groups.
            if (full) put("release-groups", JsonArray(albums.filter { it.s("artist") == artist.s("name") }.map { releaseGroup(it, false) }))
        }

        fun releaseGroup(album: JsonObject, full: Boolean) = buildJsonObject {
            put("id", album.s("group")); put("title", album.s("name"))
            put("primary-type", album.s("type")); put("first-release-date", album.s("date"))
            put("artist-credit", credit(album.s("artist")))
            if (full) put("releases", buildJsonArray { add(release(album, false)) })
        }

        fun release(album: JsonObject, full: Boolean) = buildJsonObject {
            // The status is fixed at Official for every release.
            put("id", album.s("mbid")); put("title", album.s("name")); put("status", "Official")
            put("date", album.s("date")); put("country", album.s("country"))
            put("artist-credit", credit(album.s("artist")))
            put("release-group", buildJsonObject { put("id", album.s("group")); put("title", album.s("name")); put("primary-type", album.s("type")) })
            put("label-info", buildJsonArray {
                labels.filter { it.s("name") == album.s("label") }.forEach { label ->
                    add(buildJsonObject {
                        put("catalog-number", album.s("catalog"))
                        put("label", buildJsonObject { put("id", label.s("mbid")); put("name", label.s("name")) })
                    })
                }
            })
            if (full) put("media", buildJsonArray { add(buildJsonObject { put("track-count", album["tracks"]!!.jsonArray.size) }) })
        }

        fun recording(album: JsonObject, track: JsonObject, full: Boolean) = buildJsonObject {
            put("id", track.s("mbid")); put("title", track.s("name")); put("length", track.s("length").toLong())
            put("first-release-date", album.s("date"))
            put("artist-credit", credit(album.s("artist")))
            if (full) put("releases", buildJsonArray { add(release(album, false)) })
        }

        fun JsonObject.s(key: String): String = (this[key] as? JsonPrimitive)?.content.orEmpty()
    }

    companion object {
        private fun error(message: String) = buildJsonObject { put("error", message) }

        /** The data file beside this source, from the project's root. */
        val DATA_FILE = File("stubs/player/phonograph/stubs/web-services.json")
    }
}
