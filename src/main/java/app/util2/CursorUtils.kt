package app.util2

/** Column lookups for cursors read by hand-written DAO code. */
typealias CursorUtils = dbutil.CursorUtils
