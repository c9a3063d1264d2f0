package ads.list

import androidx.activity.result.ActivityResultCallback

/**
 * Receives the result of a screen or sheet launched from the ads list; every activity result is
 * handed to [onResult].
 */
interface BottomSheetRequestCallback : ActivityResultCallback<Any?> {

    fun onResult(result: Any?)

    override fun onActivityResult(result: Any?) {
        onResult(result)
    }
}
