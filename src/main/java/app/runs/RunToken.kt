package app.runs

/** The token of one run of a work spec; the same type as [work.RunToken]. */
typealias RunToken = work.RunToken
