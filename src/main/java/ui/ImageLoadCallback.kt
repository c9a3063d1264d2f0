package ui

/** Told whether an image request was shown or failed. */
interface ImageLoadCallback {
    fun onSuccess()

    fun onError()
}
