package material

/** The alpha content is drawn with, as the material-level code names it. */
typealias ContentAlphaHolder = R.ContentAlphaHolder
