package addetail

/** The stored ad details; the main database hands it out as its search DAO. */
typealias AdDetailDao = app.ad.datasource.AdDetailDao
