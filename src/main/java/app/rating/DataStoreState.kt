package app.rating

/** The app rater dialog's state, under the name its collector reads it by. */
typealias DataStoreState = ad.State
