package Db

import it.mivenia.android.ad.domain.model.Ad
import tracking.AdSource

/**
 * The actions of the agency detail screen: [close] leaves it, [P] opens an ad at an image
 * position, [k] opens a sub-ad, [l] hears an entry of the agency's list.
 */
interface c_2 {

    fun close()

    fun P(ad: Ad, integer: Int?, source: AdSource?)

    fun k(subAd: Ad)

    fun l(entry: Ec.c_2)
}
