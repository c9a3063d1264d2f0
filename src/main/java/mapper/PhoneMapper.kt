package mapper

import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/** The agency model's phone as the advertiser's phone of the contact screens: its type and number. */
fun app.model.Phone.fromModel(): Phone = Phone(type, num)
