package database

/** Runs Room queries for the hand-written DAOs, as the work tasks name it. */
typealias DbQueries = app.dbutil.DbUtils
