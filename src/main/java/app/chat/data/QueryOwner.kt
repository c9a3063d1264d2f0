package app.chat.data

/** The DAO of the contacts table, as the entity adapters name it. */
typealias QueryOwner = app.query.QueryOwner
