package app.delegate

/** The rounded corner, the treatment every new shape appearance starts with. */
typealias AgencyDetailLoadingState = com.google.android.material.shape.RoundedCornerTreatment
