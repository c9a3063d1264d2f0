package app.helpers

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hears one kind of change of the session state the ws client sees ([changed]) and passes it to
 * the observers added with [addObserver]; the last change stays readable in [lastCode].
 */
class ViewStateListener {

    private val observers = CopyOnWriteArrayList<(Int) -> Unit>()

    /** The HTTP code of the last change heard, 0 before any. */
    @Volatile
    var lastCode: Int = 0
        private set

    fun addObserver(observer: (Int) -> Unit) {
        observers.add(observer)
    }

    /** Records the change, answered with HTTP [code], and tells every observer. */
    fun changed(code: Int) {
        lastCode = code
        for (observer in observers) {
            observer(code)
        }
    }
}
