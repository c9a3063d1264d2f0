package actions

/** An action kept to run later. */
class PendingAction(private val action: () -> Unit) {

    operator fun invoke() {
        action()
    }
}
