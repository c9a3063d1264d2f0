package app.detail

/** The anchor the note screen reports back under "position". */
typealias AnchorType = ad.detail2.OpeningMode
