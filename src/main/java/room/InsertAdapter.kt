package room

/** Inserts entities of the work database; the kind given with the database names the entity. */
typealias InsertAdapter = inserts.InsertAdapter
