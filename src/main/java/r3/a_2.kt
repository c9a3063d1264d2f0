package r3

import coil.size.Dimension

/** A dimension of an image request's size given as a number of pixels (Coil's [Dimension.Pixels]). */
typealias a_2 = Dimension.Pixels
