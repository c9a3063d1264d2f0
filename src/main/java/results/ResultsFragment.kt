package results

/** The note screen, named by the dispatcher that builds its view model from the note parameters. */
typealias ResultsFragment = app.note.NoteFragment
