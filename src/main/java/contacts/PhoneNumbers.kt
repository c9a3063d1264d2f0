package contacts

import app.model.Phone

/** This agency phone as the advertiser phone that a call or lead carries: its type and its number, as dialled. */
fun Phone.number(): it.mivenia.android.ad.detail.advertiser.domain.model.Phone =
    it.mivenia.android.ad.detail.advertiser.domain.model.Phone(type, num)
