package androidx.concurrent.futures

/** The completer of a callback-backed future, under its renamed name. */
typealias b_2 = CallbackToFutureAdapter.Completer<Any?>
