package app

/**
 * The resource ids the map drawing and messaging screens read under the name app.R; each one is
 * the app's own resource id from it.mivenia.android.R.
 */
object R {

    object string {
        const val btn_cancel: Int = it.mivenia.android.R.string.btn_cancel
        const val location_drawn_on_map: Int = it.mivenia.android.R.string.location_drawn_on_map
        const val missed_location: Int = it.mivenia.android.R.string.missed_location
        const val msg_document_download_failed: Int = it.mivenia.android.R.string.msg_document_download_failed
        const val msg_document_download_success: Int = it.mivenia.android.R.string.msg_document_download_success
        const val retry_text: Int = it.mivenia.android.R.string.retry_text
    }

    object drawable {
        const val ic_bike: Int = it.mivenia.android.R.drawable.ic_bike
        const val ic_car_green: Int = it.mivenia.android.R.drawable.ic_car_green
        const val ic_point_green: Int = it.mivenia.android.R.drawable.ic_point_green
        const val ic_walking: Int = it.mivenia.android.R.drawable.ic_walking
    }
}
