package database

/** Hands out pooled Room queries; the project's [app.sql.QueryPool]. */
typealias QueryPool = app.sql.QueryPool
