package app.core

/** Runs cancellable Room reads from coroutines, as the DAOs of this package name it. */
typealias RoomCoroutineHelper = persistence.RoomCoroutineHelper
