package shape

/** How one corner of a shape appearance is drawn (rounded or cut). */
typealias Corner = com.google.android.material.shape.CornerTreatment
