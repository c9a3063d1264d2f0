package android.support.v4.media

import android.media.MediaDescription

/**
 * The media compat calls that the app's shared parcel creator makes under their short names. The
 * library keeps these constructors and fields package-private; they are reached here, from the
 * library's own package.
 */

/** A rating of [ratingStyle] holding [rating]; the value comes first, as the creator passes it. */
fun RatingCompat(rating: Float, ratingStyle: Int): RatingCompat = RatingCompat(ratingStyle, rating)

/**
 * The platform description that this compat description was built from. Reading it builds one
 * when none is kept; setting it keeps [MediaDescription] on the instance, so it is not rebuilt.
 */
var MediaDescriptionCompat.i: MediaDescription?
    get() = getMediaDescription() as MediaDescription?
    set(value) {
        MediaDescriptionCompat::class.java.getDeclaredField("mDescriptionFwk").apply { isAccessible = true }.set(this, value)
    }
