package layout

import androidx.compose.foundation.layout.Arrangement

/** The arrangements of a column's children along its height. */
object ColumnLayout {

    /** The children packed together in the middle of the column. */
    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** The lines of a flow layout packed at its top, as the token field page reads it. */
    @JvmField
    val instance: ButtonElevationSpec = object : ButtonElevationSpec, Arrangement.Vertical by Arrangement.Top {}
}
