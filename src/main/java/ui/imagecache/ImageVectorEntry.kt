/*
 * Holds a built ImageVector together with an integer of configuration flags.
 */
package ui.imagecache

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
