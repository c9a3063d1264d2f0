package actions

/**
 * The tag-dispatched listener of the home sections, the task wrappers and the tagged delegates
 * under the name those files import; the class itself is [app.callbacks3.ActionClickListener].
 */
typealias ActionClickListener = app.callbacks3.ActionClickListener
