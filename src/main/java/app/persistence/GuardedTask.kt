package app.persistence

/** Work run against the database inside a transaction; returns what the work produced. */
interface GuardedTask {

    fun runDatabaseTask(): Any?
}
