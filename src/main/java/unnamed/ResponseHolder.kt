package unnamed

/**
 * A decoded Last.fm answer: an artist's, album's or track's info, or search results.
 */
interface ResponseHolder
