package app.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The image of a promoted card: a drawable of the app or a remote picture. */
sealed interface Collector : Parcelable

/** A drawable resource of the app. */
@Parcelize
data class ResourceImage(val resId: Int) : Collector

/** A picture at [url]. */
@Parcelize
data class UrlImage(val url: String) : Collector

/** A card image, [Collector]. */
typealias ImageRef = Collector

/** A card's remote picture, [UrlImage]. */
typealias AdCardImage = UrlImage
