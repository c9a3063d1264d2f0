package settings

import app.helpers.MeasureHelper

/**
 * The measurement unit the user chose, sent with the app's requests.
 */
object MeasurementUnitSettings {

    @JvmStatic
    fun current(): String = MeasureHelper.getMeasureCode()
}
