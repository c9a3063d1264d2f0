package layout

import androidx.compose.foundation.layout.Arrangement

/** The arrangements of a column's children along its height. */
object ColumnLayout {

    /** The children packed together in the middle of the column. */
    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
