package callbacks

/**
 * The tag-dispatched listener under the name the contact screen imports; the class itself is
 * [app.callbacks3.ActionClickListener].
 */
typealias ActionClickListener = app.callbacks3.ActionClickListener
