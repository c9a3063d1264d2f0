package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Children placed with [space] dp between each two, packed at the start or the top. */
class SpacedArrangement(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
