package app.ui.button

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Compose Lambda: LayoutCoordinates -> Unit that reads the measured height and stores it as Dp state
//. Used for measuring and observing composable layout coordinates.
// Properties: density (for Px-to-Dp conversion), state (MutableState<Dp>),
// mode (0 = full height, otherwise height divided by 11)
class CoordinateStateSetter(
    private val density: Density,
    private val state: MutableState<Dp>,
    private val mode: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * Writes the measured height into state on every layout pass, so observers recompose whenever
     * the node's height changes.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        when (mode) {
            0 -> {
                val px = coordinates.size.height
                state.value = with(density) { px.toDp() }
            }
            else -> {
                // Integer division on pixels before conversion: a 230 px height gives 20 px,
                // dropping the remainder of 10.
                val px = coordinates.size.height / 11
                state.value = with(density) { px.toDp() }
            }
        }
    }
}
