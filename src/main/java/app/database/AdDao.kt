package app.database

/** The ads' DAO, [app.ad.datasource.AdDetailDao]. */
typealias AdDao = app.ad.datasource.AdDetailDao
