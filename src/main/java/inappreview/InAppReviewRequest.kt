package inappreview

import android.content.Intent

/**
 * A request to the Play Store's in-app review service, made once the installed Play Store is
 * verified; [logger] logs the request's progress.
 */
class InAppReviewRequest(val logger: ReviewLogger) {

    /** The intent that binds the Play Store's in-app review service. */
    val serviceIntent: Intent =
        Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending")
}
