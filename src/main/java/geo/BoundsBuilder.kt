package geo

/** Builds the smallest map bounds that hold every point included; same as [bounds.BoundsBuilder]. */
typealias BoundsBuilder = bounds.BoundsBuilder
