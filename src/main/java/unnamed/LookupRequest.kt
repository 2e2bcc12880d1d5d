package unnamed

/**
 * A Last.fm request, for an artist's, album's or track's info in the language [lang] (the
 * server's default when null), or a search.
 */
abstract class LookupRequest(@JvmField val lang: String?) {
    abstract fun getResult(): LastFmResult?
}
