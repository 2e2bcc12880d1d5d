package unnamed

/** Rounds a drawing coordinate to the nearest whole pixel, so edges drawn at rest stay crisp. */
fun Float.snapToPixel(): Float = Math.round(this).toFloat()
