package app.core

/** The app's Room database, as the DAOs of this package name it. */
typealias AppDatabase = persistence.AppDatabase
