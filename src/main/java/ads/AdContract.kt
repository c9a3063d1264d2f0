package ads

/** A sort option of the listings, under the name the home cards pick it by; the class itself is [ad.mapping.SortOrderItem]. */
typealias AdContract = ad.mapping.SortOrderItem
