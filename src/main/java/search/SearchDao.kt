package search

/** The stored searches; the main database hands it out as its greylist DAO. */
typealias SearchDao = app.db.SearchDao
