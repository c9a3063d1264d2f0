package R

import com.google.android.gms.internal.measurement.z1_2
import drawing.DrawingScope
import measure.Placeable
import measure.PlacementScope
import motion.MotionState
import runtime.ValueState

/** Draws with an animated value (kind 0) or places a placeable centered in a size (kind 1). */
class DrawLambda private constructor(
  /** 0 draws, 1 places. */
  @JvmField val kind: Int,
  /** Packed color for kind 0, packed size for kind 1. */
  @JvmField val packed: Long,
  /** Animated state for kind 0, the placeable for kind 1. */
  @JvmField val value: Any?,
) : (Any?) -> Unit {

  constructor(color: Long, state: ValueState) : this(0, color, state)

  constructor(motion: MotionState, placeable: Placeable, size: Long) : this(1, size, placeable)

  override fun invoke(target: Any?) {
    when (kind) {
      0 -> {
        val scope = target as DrawingScope
        // The state's value is read as a number at draw time, so each draw uses the current value.
        DrawingScope.drawRect(((value as ValueState).value as Number).toFloat(), 118, packed, 0L, scope)
      }
      else -> {
        val placementScope = target as PlacementScope
        val placeable = value as Placeable
        // Both packed values are split the same way: the upper 32 bits are compared with each
        // other, and the lower 32 bits with each other.
        val placeableSize = z1_2.d(placeable.width, placeable.height)
        val size = packed
        // The offset on each axis is scale times half the size difference, packed as the sizes
        // are (x high): a size of 200 by 100 and a placeable of 100 by 50 give (50, 25).
        val scale = 1f
        Placements.place(
          placementScope,
          placeable,
          z1_2.d(
            Math.round(scale * (((size shr 32).toInt() - (placeableSize shr 32).toInt()) / 2.0f)),
            Math.round(scale * (((size and 0xffffffffL).toInt() - (placeableSize and 0xffffffffL).toInt()) / 2.0f)),
          ),
        )
      }
    }
  }
}
