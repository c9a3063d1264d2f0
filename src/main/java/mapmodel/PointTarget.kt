package mapmodel

/** A point the map camera moves to, with its zoom level; the same as [ad.parcel.MapPoint]. */
typealias PointTarget = ad.parcel.MapPoint
