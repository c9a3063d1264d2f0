package locator

import android.content.Context
import app.helpers.CountryHelper

/** Builds the stores that screens' view models are made from, out of a context alone. */
object ServiceLocator {

    /** The country and language settings, kept with the application context. */
    fun settingsStore(context: Context): CountryHelper = CountryHelper(context.applicationContext)

    /** The filters form's controller factory, kept with the application context. */
    fun formControllerFactory(context: Context, geoManager: search2.FeatureSource?) =
        filterform.FormControllerFactory(context.applicationContext, geoManager)
}
