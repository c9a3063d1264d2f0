package r3

import coil.size.Dimension
import coil.size.Size

/** The original size of the image, with both dimensions left open ([Size.ORIGINAL]). */
val Size.Companion.c: Size
    get() = Size.ORIGINAL
