package app.events

/** A collection an ad can be saved to, as the collection list hands it to its click action. */
typealias CollectionItem = app.count.CollectionItem
