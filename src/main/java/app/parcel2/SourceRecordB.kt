package app.parcel2

import android.os.Parcel

/**
 * A parcelable resource (a file descriptor or a bitmap) with its MIME type, as a Facebook Graph
 * request attaches it: the Facebook SDK's GraphRequest.ParcelableResourceWithMimeType, which
 * the app.ui.model2 parcel creator builds for every type it does not list.
 */
typealias SourceRecordB = com.facebook.GraphRequest.ParcelableResourceWithMimeType<*>

/**
 * Reads a [SourceRecordB] back from [parcel], in the layout its writeToParcel wrote. The library's
 * own parcel constructor is private, so this goes through its CREATOR.
 */
fun SourceRecordB(parcel: Parcel?): SourceRecordB =
    checkNotNull(
        com.facebook.GraphRequest.ParcelableResourceWithMimeType.CREATOR.createFromParcel(requireNotNull(parcel))
    )
