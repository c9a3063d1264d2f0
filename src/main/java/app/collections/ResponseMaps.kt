package app.collections

import app.events.ResponseMap
import util.AreaShape

/** A response map holding [pairs] in their order; null values are kept as entries. */
fun responseMapOf(vararg pairs: Pair<String, Any?>): ResponseMap = AreaShape.responseMapOf(*pairs)
