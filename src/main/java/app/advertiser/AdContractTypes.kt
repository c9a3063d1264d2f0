package app.advertiser

import it.mivenia.android.ad.domain.model.Ad

/** The ad's contract: "sale" or "rent" ([Ad.getContractType]). */
val Ad.contractType: String
    get() = getContractType()
