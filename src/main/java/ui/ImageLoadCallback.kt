package ui

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Told whether an image request was shown or failed; usable as the request's Coil listener. */
interface ImageLoadCallback : ImageRequest.Listener {
    fun onSuccess()

    fun onError()

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        onSuccess()
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        onError()
    }
}
