package metro

/** How the metro picker takes a tapped station. */
sealed interface MetroSelectionMode

/** Several stations may be picked: a tapped station is added to those already picked. */
data object MultiSelectionMode : MetroSelectionMode
