package q3

/** Coil's handle on a queued image request, which can cancel it. */
typealias Disposable = coil.request.Disposable
