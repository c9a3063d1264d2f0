package app.ui.model2

import app.analytics2.EntryPoint

/**
 * Main screen destination shown by the fragment [destinationId] under the fragment [tag]; the
 * entry point tells where the user came from.
 */
abstract class ButtonSizes(destinationId: Int, tag: String?) : MainScreenArgs(destinationId, tag) {

    abstract val entryPoint: EntryPoint?

    override fun getInput(): EntryPoint? = entryPoint
}
