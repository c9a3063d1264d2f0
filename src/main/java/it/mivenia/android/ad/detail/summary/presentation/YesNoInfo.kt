package it.mivenia.android.ad.detail.summary.presentation

import app.summary.LocalizedFormatter
import it.mivenia.android.R

/**
 * Adds a [type] entry reading the localized "yes" or "no" for [value]. An unknown (null) value
 * adds nothing, so the summary shows only features the ad states.
 */
fun MutableList<in DetailInfo>.addYesNoInfo(
    adHelper: LocalizedFormatter,
    value: Boolean?,
    type: DetailInfo.Type,
) {
    if (value == null) return
    val text = adHelper.getStringResource(if (value) R.string.global_yes else R.string.global_no)
    add(DetailInfo(type, text))
}
