package shapes

import units.DensityScale
import units.LayoutDir

/** A shape: gives its outline for a size (packed as a Compose Size), direction and density. */
interface OutlineShape {

    fun createModifierNode(v: Long, direction: LayoutDir, density: DensityScale): ShapeOutline
}
