package roomutil

/** Runs Room queries for the hand-written DAOs. */
typealias DbUtil = app.dbutil.DbUtils
