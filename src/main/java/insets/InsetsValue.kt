package insets

/** A set of four insets (left, top, right, bottom): AndroidX's Insets. */
typealias InsetsValue = androidx.core.graphics.Insets
