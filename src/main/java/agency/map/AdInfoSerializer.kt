package agency.map

/** Address state with no address to show. */
data object AdInfoSerializer : AdInfo
