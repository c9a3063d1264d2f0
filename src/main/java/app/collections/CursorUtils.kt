package app.collections

/** Column lookups for the hand-written DAO queries: the project's [db.CursorUtils]. */
typealias CursorUtils = db.CursorUtils
