package roomquery

/** Hands out pooled Room queries, released after use. */
typealias QueryFactory = app.sql.QueryPool
