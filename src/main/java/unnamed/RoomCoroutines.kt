package unnamed

import android.content.Context

/** The list rows' text helpers that the first commit calls on this name (`YearAlbumItem`). */
object RoomCoroutines {

    /** [first] and [second] as one secondary line ("1999 · 3 songs"), empty parts left out. */
    @JvmStatic
    fun joinInfo(first: String?, second: String?): String = join(first, second)

    /** "[count] songs", in the app's plural. */
    @JvmStatic
    fun songCountText(context: Context, count: Int): String = context.songCount(count)
}
