package app.work

/** The token a work is started and stopped with. */
typealias WorkToken = work.RunToken
