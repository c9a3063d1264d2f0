package app.lambdas

/**
 * The Compose shape as the button composables name it.
 */
interface Shape : androidx.compose.ui.graphics.Shape
