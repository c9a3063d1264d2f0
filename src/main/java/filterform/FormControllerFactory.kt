package filterform

import android.content.Context
import search2.FeatureSource

/**
 * Makes the filters screen's [FormController], each one over [context] and the [geoManager]; a factory
 * made without a geo manager fails at [create].
 */
class FormControllerFactory(private val context: Context, private val geoManager: FeatureSource?) {

    fun create(): FormController =
        FormController(context, checkNotNull(geoManager) { "The filters form needs a geo manager" })
}
