package app.consistency

/** The surface consistency table of an ad: header, one list of cells per row, and the total row. */
typealias Consistency = it.mivenia.android.ad.detail.surface.data.model.Consistency
