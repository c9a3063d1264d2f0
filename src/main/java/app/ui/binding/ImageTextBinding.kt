package app.ui.binding

/** The image and text row binding, under the name the view binding functions use. */
typealias ImageTextBinding = ConstraintImageTextBinding
