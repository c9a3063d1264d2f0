package Hb

/** The ad detail intents, under the name the home screen lambdas use. */
typealias AdDetailIntents = app.ad.detail.AdDetailIntents
