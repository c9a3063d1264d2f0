package app.ui.common

/** A view binding, [bindings.ArgumentBundle]. */
typealias ArgumentBundle = bindings.ArgumentBundle
