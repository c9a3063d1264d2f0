package app.delegate

/**
 * The shape drawable whose elevation follows an app bar's lift animation, under the name the
 * animation listeners use.
 */
typealias ProgressDelegate = com.google.android.material.shape.MaterialShapeDrawable
