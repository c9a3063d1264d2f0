package it.mivenia.android.ad.detail.adv.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.b_2

@KeepGsonModel
enum class AdvPromoType {
    @b_2("gas")
    GAS,
    @b_2("luce")
    ELECTRICITY,
    /**
     * Has no serialized name, so it can only be set in code and never matched by name from JSON.
     */
    UNKNOWN
}
