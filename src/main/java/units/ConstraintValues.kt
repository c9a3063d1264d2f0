package units

import androidx.compose.ui.unit.Constraints

/**
 * The four bounds of layout constraints packed in a Long (the value of Compose's [Constraints]);
 * an unbounded maximum reads as Int.MAX_VALUE.
 */
object ConstraintValues {

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
