package it.mivenia.android.ad.detail.domain.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.RowItem

/**
 * A [RowItem] which identifies the spam ad.
 *
 * @param sourceCode the source code refers to the ad id.
 * @param rowHeight  the height of the spam ad item.
 */
@KeepGsonModel
data class SpamAd(
        val sourceCode: String,
        override val rowHeight: Int
) : RowItem
