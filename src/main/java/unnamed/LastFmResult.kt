package unnamed

/**
 * The artist, album or track that a Last.fm request names.
 */
interface LastFmResult
