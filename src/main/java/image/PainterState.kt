package image

import coil.compose.AsyncImagePainter
import coil.request.ErrorResult

/** The state of an async image load (empty, loading, success, error); Coil's AsyncImagePainter.State. */
typealias PainterState = AsyncImagePainter.State

/** The failed request's result of an error state. */
val AsyncImagePainter.State.Error.a: ErrorResult
    get() = result

/** The error that made the request fail. */
val ErrorResult.c: Throwable
    get() = throwable
