package localityintents

/** The intents of the locality selection screen, under the name the deep links use. */
typealias SelectLocalityIntents = locality.SelectLocalityIntents
