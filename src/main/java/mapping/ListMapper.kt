package mapping

/** Maps a list of items to what a screen shows, under the name the note screens use. */
typealias ListMapper = app.mapping.ListMapper
