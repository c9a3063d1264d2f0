package roomdb

/** The settings of a Room database to build. */
typealias DatabaseBuilder = room.DatabaseBuilder
