package app.actions

/**
 * The tag-dispatched listener under the name the feature mappers import; the class itself is
 * [app.callbacks3.ActionClickListener].
 */
typealias ActionClickListener = app.callbacks3.ActionClickListener
