package imagerequest

/**
 * Told how an image load ended: [onSuccess] once the image is shown, [onError] when it failed.
 */
interface LoadCallback {

    fun onSuccess()

    fun onError()
}
