package unnamed

/**
 * What a Last.fm search looks for; the order is the one that the search requests follow.
 */
enum class LastFmType { Artist, Album, Track }
