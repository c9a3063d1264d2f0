package roomquery

/** Hands out pooled Room queries for a SQL text and argument count, released after use. */
typealias QueryAcquirer = app.sql.QueryPool
