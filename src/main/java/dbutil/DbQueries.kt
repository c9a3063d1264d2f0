package dbutil

/** Runs Room queries for the hand-written DAOs. */
typealias DbQueries = app.dbutil.DbUtils
