package agencyfilters

/**
 * A filter offered on the agency detail, read from its [map] (see searchfilters.FilterMapBuilder):
 * its [key], its count of ads and the fixed [chipLabel] its chip shows, if any.
 */
class AgencyFilter(val map: Map<String, Any?>) {

    val key: String
        get() = map["key"] as String

    val count: Int?
        get() = map["count"] as Int?

    val chipLabel: String?
        get() = map["chip_label"] as String?

    val hasFixedLabel: Boolean
        get() = chipLabel != null
}
