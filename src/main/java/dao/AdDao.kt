package dao

/** The stored ad details, under the name the translation step casts its DAO to; same as [app.ad.datasource.AdDetailDao]. */
typealias AdDao = app.ad.datasource.AdDetailDao
