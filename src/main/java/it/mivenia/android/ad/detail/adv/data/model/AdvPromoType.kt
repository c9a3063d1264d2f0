/*
 * Promo kinds. Gson maps the JSON values gas and luce to GAS and ELECTRICITY, while UNKNOWN has no
 * serialized-name override.
 */
package it.mivenia.android.ad.detail.adv.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
enum class AdvPromoType {
    @SerializedName("gas")
    GAS,
    @SerializedName("luce")
    ELECTRICITY,
    UNKNOWN
}
