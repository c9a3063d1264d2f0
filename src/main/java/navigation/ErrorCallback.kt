package navigation

import app.agency.model.AgencyDetailParams
import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

/**
 * What the map of an ad detail asks its screen to do: open an ad or an agency, report a selected
 * sub-ad, or close.
 */
interface ErrorCallback {

    /** Opens the detail of [ad], at the image [applinkId] when given, reached from [entryPoint]. */
    fun openAdDetail(ad: Ad, applinkId: Int?, entryPoint: EntryPoint?)

    /** Closes the map screen. */
    fun close()

    /** A sub-ad of the project shown on the map was selected. */
    fun onSubAdSelected(subAd: Ad)

    /** Opens the detail of the agency of [params]. */
    fun openAgencyDetail(params: AgencyDetailParams?)
}
