package results

/** The note screen's view model, built from the ad repository and the note parameters. */
typealias ResultsViewModel = app.note.NoteViewModel
