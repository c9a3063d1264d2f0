package review

import inappreview.ReviewLogger

/** Shared values of the in-app review flow. */
object ReviewConstants {

    /** The logger of the review service requests. */
    @JvmField
    val logger = ReviewLogger("ReviewService")
}
