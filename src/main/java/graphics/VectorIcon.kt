package graphics

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A vector icon as the compiled (Java) composable callbacks hold it: a class of its own around
 * Compose's [imageVector], which Java code cannot name through a type alias.
 */
class VectorIcon(val imageVector: ImageVector)
