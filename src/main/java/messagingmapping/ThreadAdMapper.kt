package messagingmapping

import app.ads.model.AdInfo
import it.mivenia.android.ad.domain.model.Ad

/**
 * Turns the ad a messaging thread is about into an [Ad], so the thread screen's analytics events
 * describe it as the detail does. Only what the thread carries is set; the rest keeps the
 * defaults of an ad.
 */
object ThreadAdMapper {

    fun toAd(info: AdInfo): Ad = Ad(
        id = info.id,
        city = info.city,
        title = info.title,
        prezzo_formatted_label = info.price,
        immagini = listOfNotNull(info.imageUrl),
        tipologia = info.rty,
        rooms = info.rooms,
        brokerageId = info.brokerageId,
        floor = info.floor,
        site_url = info.url,
    )
}
