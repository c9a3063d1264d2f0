package app.parcel

/** The base of the safe parcelables, under the name used by the FIDO extensions. */
typealias BaseSafeParcelable = AbstractSafeParcelable
