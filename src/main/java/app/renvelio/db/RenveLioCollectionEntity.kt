package app.renvelio.db

/** Saved ads collection as stored on disk. */
typealias RenveLioCollectionEntity = app.renvelio.RenveLioCollectionEntity
