package app.chat

/** The DAO of the contacts table, as the contact reads and writes name it. */
typealias QueryOwner = app.query.QueryOwner
