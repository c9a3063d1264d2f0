package app.advertiser

import contact.ContactArguments

/**
 * The price proposal to the advertiser [mode] (the contact arguments of the ad's advertiser), for
 * an ad priced [previewImage] under contract [modeGroup] ("sale" or "rent").
 */
fun AdPriceProposalState(mode: ContactArguments, previewImage: Long, modeGroup: String?): app.proposal.AdTelreTroState =
    app.proposal.AdTelreTroState(mode, previewImage, modeGroup)
