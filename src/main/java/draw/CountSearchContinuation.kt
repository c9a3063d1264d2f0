package draw

/** The scope a modifier draws in around its content, as the highlight draw lambda receives it. */
typealias CountSearchContinuation = androidx.compose.ui.graphics.drawscope.ContentDrawScope
