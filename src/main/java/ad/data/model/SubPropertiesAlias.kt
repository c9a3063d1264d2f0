package ad.data.model

/**
 * The sub-properties of an ad, under the name [AdData] gives them.
 */
typealias PickerCollectorStep = SubProperties
