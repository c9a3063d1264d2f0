package panels

/** The state of a panel (0 hidden); [onStateChanged] is told each change. */
open class ViewController(private val onStateChanged: (Int) -> Unit = {}) {

    var state: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onStateChanged(value)
        }
}
