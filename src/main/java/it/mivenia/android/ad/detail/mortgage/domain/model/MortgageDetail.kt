package it.mivenia.android.ad.detail.mortgage.domain.model

import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import json.JsonKey
import kotlinx.parcelize.Parcelize
import strings.isNullOrBlank

/**
 * Field names come from the JSON keys; the keep annotation preserves the model for Gson after
 * minification.
 */
@KeepGsonModel
@Parcelize
data class MortgageDetail(
    @JsonKey("durata") val duration: String,
    @JsonKey("rata") val payment: String,
    @JsonKey("tasso") val rate: String,
    @JsonKey("importo") val amount: String,
    @JsonKey("perc_mutuo") val loanPercentage: String,
    @JsonKey("perc_anticipo") val depositPercentage: String,
    @JsonKey("prezzo") val price: String,
    val url: String,
    private val visibility: String,
    @JsonKey("widget_version") val widgetVersion: String?,
    @JsonKey("url_banner") val bannerUrl: String?,
    @JsonKey("secondaryUrl") val secondaryUrl: String?,
) : Parcelable {

    /**
     * Return TRUE if at least one of the mortgage fields is not empty, FALSE otherwise.
     */
    fun hasContent(): Boolean =
        sequenceOf(
            this.duration,
            this.payment,
            this.rate,
            this.amount,
            this.loanPercentage,
            this.depositPercentage,
            this.price,
            this.url,
        ).any { it.isNotEmpty() }

    /**
     * Returns TRUE if both [bannerUrl] and [secondaryUrl] are null or blank, FALSE otherwise.
     */
    fun hasBlankUrls(): Boolean = isNullOrBlank(this.bannerUrl) && isNullOrBlank(this.secondaryUrl)

    /**
     * Returns TRUE if the entire section related to [MortgageDetail] should be shown to the user,
     * FALSE otherwise.
     */
    fun isVisible(): Boolean = VISIBILITY_SHOW == visibility

    /**
     * Visibility is shown only when the raw value equals "1"; any other value, including empty,
     * hides the section.
     */
    companion object {
        private const val VISIBILITY_SHOW = "1"
        const val WIDGET_TYPE_BUTTON = "2"
    }
}
