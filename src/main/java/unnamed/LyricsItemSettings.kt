package unnamed

/** How [LyricsViewHolder] draws a line: its text size in sp (the time is 4 sp smaller). */
class LyricsItemSettings(@JvmField val textSize: Float)
