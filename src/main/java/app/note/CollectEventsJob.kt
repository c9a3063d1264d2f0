/*
 * Feeds each value from the view model's route flow to NoteEventCollector.
 */
package app.note

class CollectEventsJob(private val fragment: NoteFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.routeFlow.collect(
            NoteEventCollector(fragment)
        )
    }
}
