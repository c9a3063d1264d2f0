package app.fragments

/**
 * The screens' shared text watcher that picks its branch by kind ([app.note.FieldTextWatcher]), under
 * the name these callers use; kind 9 drives the locality search query.
 */
typealias FragmentCallback = app.note.FieldTextWatcher
