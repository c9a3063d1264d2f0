package actions

/**
 * An [ErrorMessage] whose follow-up is [action]: running the message runs the action again.
 * [kind] tells the groups that make such messages apart (2: a keyframe group).
 */
class ActionWrapper(@JvmField val action: Action, @JvmField val kind: Int) : ErrorMessage, Action {

    override fun run() {
        action.call()
    }

    override fun call() {
        action.call()
    }
}
