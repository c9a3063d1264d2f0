package app.util3

import it.mivenia.android.ad.domain.model.Ad

/** Maps the ads of the lists to the forms the other screens take. */
object AdMappers {

    /**
     * The ad of a list card as the detail screen opens it: the cards carry the full ad, so it is
     * passed on as it is.
     */
    @JvmStatic
    fun toDetailAd(ad: Ad): Ad = ad
}
