package interaction

/**
 * The interaction state of a control that is not pressed, dragged or focused.
 */
class IdleState private constructor() {

    override fun toString(): String = "Idle"

    companion object {
        @JvmField
        val INSTANCE: IdleState = IdleState()
    }
}
