package r3

import coil.size.Dimension

/** A dimension of an image request's size left open, so the image keeps its own (Coil's [Dimension.Undefined]). */
typealias b_2 = Dimension.Undefined
