package locality

import android.content.Context
import android.content.Intent
import app.locality.flow.SearchModeFragmentFactory
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Intents opening the locality picker.
 */
object SelectLocalityIntents {

    /**
     * The locality picker starting from [location]; [flags] are read as by
     * [SearchModeFragmentFactory.createIntent] (bit 8 drops the entry point, bit 0x10 clears the
     * metro-from-home flag).
     */
    fun create(context: Context, location: Location?, flags: Int): Intent =
        SearchModeFragmentFactory.createIntent(context, location, flags)

    /** The locality picker starting from [location], with no flags. */
    fun create(context: Context, location: Location?): Intent = create(context, location, 0)
}
