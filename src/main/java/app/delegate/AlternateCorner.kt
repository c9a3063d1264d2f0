package app.delegate

/** The cut (bevelled) corner, the other corner family next to the rounded one. */
typealias AlternateCorner = com.google.android.material.shape.CutCornerTreatment
