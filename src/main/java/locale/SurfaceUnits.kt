package locale

import app.helpers.MeasureHelper

/**
 * The unit surfaces are shown in, from the user's measure setting.
 */
object SurfaceUnits {

    /** The symbol of the user's surface unit, m² unless the user chose another. */
    @JvmStatic
    fun unit(): String = MeasureHelper.measureSymbol
}
