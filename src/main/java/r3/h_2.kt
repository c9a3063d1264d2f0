package r3

import coil.size.Size

/**
 * The size an image request is loaded at (Coil's [Size]): a width and a height, each a number of
 * pixels ([a_2]) or left open ([b_2]).
 */
typealias h_2 = Size

/** The original size of the image, with both dimensions left open ([Size.ORIGINAL]). */
val Size.Companion.c: Size
    get() = Size.ORIGINAL
