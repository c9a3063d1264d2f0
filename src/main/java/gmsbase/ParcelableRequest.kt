package gmsbase

/** A request written into a one-way call parcel of a Play services remote service. */
typealias ParcelableRequest = com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
