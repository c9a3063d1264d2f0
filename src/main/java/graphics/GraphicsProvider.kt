package graphics

/** Makes and releases the graphics layers that drawing nodes record into. */
typealias GraphicsProvider = androidx.compose.ui.graphics.GraphicsContext
