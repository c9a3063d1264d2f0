package query

/** The stored agents; the main database hands it out as its agent DAO. */
typealias QueryOwner = app.query.QueryOwner
