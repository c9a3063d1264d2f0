package app.callbacks

import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox

/** What a tap on the info button of an advertising box does with that box. */
typealias Action = (AdvPromoBox) -> Unit
