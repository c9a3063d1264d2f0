package ad.data.model

/**
 * Same as the geography microzone.
 */
typealias Microzone2 = Microzone
