/*
 * Gives Compose's DrawScope a second name, DrawingScope; both names are the same type.
 */
package drawing

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
