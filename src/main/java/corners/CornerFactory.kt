package corners

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment

/** Builds the corner treatment of a corner family. */
object CornerFactory {

    // Corner family codes, as in the shapeAppearance cornerFamily attribute
    private const val CORNER_FAMILY_ROUNDED = 0
    private const val CORNER_FAMILY_CUT = 1

    /** A cut corner for family 1; a rounded one for family 0 and any unknown family. */
    @JvmStatic
    fun create(cornerFamily: Int): CornerTreatment = when (cornerFamily) {
        CORNER_FAMILY_ROUNDED -> RoundedCornerTreatment()
        CORNER_FAMILY_CUT -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}
