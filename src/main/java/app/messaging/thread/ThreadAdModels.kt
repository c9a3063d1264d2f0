package app.messaging.thread

import app.math2.PickerIntents
import it.mivenia.android.ad.domain.model.Ad
import model.AdInfo

/**
 * The ad a thread is about, as the detail screen loads it: its id, with the property type code
 * as the "rty" entry of the web-service query the detail is requested with.
 */
fun PickerIntents.Companion.toAdModel(adInfo: AdInfo): Ad =
    Ad(
        id = adInfo.id,
        city = adInfo.city,
        title = adInfo.title,
        webservices_query = hashMapOf<String, String?>("rty" to adInfo.typeCode),
    )
