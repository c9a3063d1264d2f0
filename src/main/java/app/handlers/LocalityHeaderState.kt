package app.handlers

import androidx.compose.ui.graphics.Shape

/**
 * A shape as the app's composer-level code names it, such as the top app bar's surface shape
 * ([graphics.ShapeDefaults.shape]).
 */
interface LocalityHeaderState : Shape
