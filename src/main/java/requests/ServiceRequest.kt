package requests

/** A request sent to a Play services remote service, written into the call parcel. */
typealias ServiceRequest = com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
