package android.support.v4.media.session

import android.os.Parcelable
import android.os.ResultReceiver

/**
 * The library's package-private [MediaSessionCompat.ResultReceiverWrapper], made and typed here,
 * in its own package, for creators outside it.
 */

/** A wrapper that carries [resultReceiver] across a parcel. */
fun resultReceiverWrapper(resultReceiver: ResultReceiver): Parcelable = MediaSessionCompat.ResultReceiverWrapper(resultReceiver)

/** An array of [size] empty slots typed for the wrapper, as its creator's newArray gives. */
fun resultReceiverWrapperArray(size: Int): Array<out Parcelable?> = arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
