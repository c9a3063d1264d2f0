package app.callbacks2

/** Told when a view is attached to or detached from its window. */
typealias AttachListener = android.view.View.OnAttachStateChangeListener
