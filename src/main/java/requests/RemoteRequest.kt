package requests

/** A request written into the parcel of a Play services call. */
typealias RemoteRequest = android.os.Parcelable
