package W1

/** The connection of an input method to the edited text; deletions run inside a batch edit. */
typealias BatchEditConnection = android.view.inputmethod.InputConnection
