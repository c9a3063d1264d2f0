package app.activity

/** Receives the result of a launched activity or request. */
interface ResultCallback {

    fun onResult(o: Any?)
}
