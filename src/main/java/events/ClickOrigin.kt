package events

/** Where an ad of the search results was clicked from, the same as [app.search4.ParcelableEvent]. */
typealias ClickOrigin = app.search4.ParcelableEvent
