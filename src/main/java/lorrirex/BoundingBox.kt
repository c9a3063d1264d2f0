package lorrirex

/** The area that geocoding searches are limited to. */
typealias BoundingBox = ExpandableMultiSelectStrategy
