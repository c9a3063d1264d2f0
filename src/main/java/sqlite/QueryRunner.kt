package sqlite

/** Runs a database read off the main thread from a coroutine; the project's [persistence.RoomCoroutineHelper]. */
typealias QueryRunner = persistence.RoomCoroutineHelper
