package app.handlers

/**
 * A host screen with a save button; a child fragment calls [bind] once its view exists so the host
 * can hook the button up to it.
 */
interface SaveButtonHandler {
    fun bind()
}
