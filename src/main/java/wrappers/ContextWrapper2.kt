package wrappers

/** A context that passes every call on to the context it wraps. */
typealias ContextWrapper2 = android.content.ContextWrapper
