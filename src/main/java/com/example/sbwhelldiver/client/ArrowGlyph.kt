package com.example.sbwhelldiver.client

/** A 12 px arrow: a head six rows deep over a four-wide shaft, turned to direction 0 up, 1 right, 2 down, 3 left. */
object ArrowGlyph {
    fun forEachPixel(direction: Int, pixel: (Int, Int) -> Unit) {
        for (y in 0..11) for (x in 0..11) {
            if (if (y < 6) x in 5 - y..6 + y else x in 4..7) {
                when (direction) {
                    1 -> pixel(11 - y, x)
                    2 -> pixel(11 - x, 11 - y)
                    3 -> pixel(y, 11 - x)
                    else -> pixel(x, y)
                }
            }
        }
    }
}
