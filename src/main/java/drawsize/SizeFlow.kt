package drawsize

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import coil.size.Dimension
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * The sizes an image painter is drawn at, as Coil sizes: an unspecified draw size asks for the
 * original size, a size under half a pixel either way is skipped (the painter is not laid out
 * yet), any other is rounded to whole pixels. [kind] only records which caller built it.
 */
class SizeFlow(private val drawSize: Flow<Size>, val kind: Int) : Flow<coil.size.Size> {

    override suspend fun collect(collector: FlowCollector<coil.size.Size>) {
        drawSize.collect { size ->
            val coilSize = when {
                size.isUnspecified -> coil.size.Size.ORIGINAL
                size.width >= 0.5f && size.height >= 0.5f ->
                    coil.size.Size(Dimension(size.width.roundToInt()), Dimension(size.height.roundToInt()))
                else -> null
            }
            if (coilSize != null) collector.emit(coilSize)
        }
    }
}
