package unnamed

/**
 * A media id of the browse tree: a [path] of segments (`["SONGS", "42"]`, `["ALBUMS", "7", "ALL"]`)
 * and optional [params] (`shuffle=true`), encoded as `SONGS/42?shuffle=true`.
 */
class SongQuery(val path: List<String>, val params: Map<String, String>?) {

    fun encode(): String {
        val query = params?.entries?.joinToString("&") { "${it.key}=${it.value}" }
        return path.joinToString("/") + if (query.isNullOrEmpty()) "" else "?$query"
    }

    override fun toString(): String = encode()

    companion object {
        /** The root of the tree. */
        @JvmField
        val DEFAULT = SongQuery(emptyList(), null)

        /** The "Play" item of genre [genreId]'s songs, as the album's and artist's. */
        fun genreKey(genreId: Long) = SongQuery(listOf("GENRES", genreId.toString(), "ALL"), mapOf("shuffle" to false.toString()))
    }
}
