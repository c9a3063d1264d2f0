package navigation

import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

/** What the ad detail navigates with: the screen hosting the detail. */
interface AdNavigator {

    /** Closes the detail shown now. */
    fun close()

    /** Opens the detail of [ad]; [adStatus] and [entryPoint] are passed on when known. */
    fun openAd(ad: Ad, adStatus: Int? = null, entryPoint: EntryPoint? = null)
}
