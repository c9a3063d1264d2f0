package app.note

// The collectors observeNote starts; each suspends for as long as its flow runs.

/** Shows the note text and the count of characters left as they change. */
suspend fun collectNoteUiState(fragment: NoteFragment) = CollectCharCountJob(fragment)()

/** Handles the navigation events the view model sends. */
suspend fun collectNoteEvents(fragment: NoteFragment) = CollectEventsJob(fragment)()

/** Shows when the note was last changed. */
suspend fun collectNoteUpdates(fragment: NoteFragment) = CollectUpdatedAtJob(fragment)()
