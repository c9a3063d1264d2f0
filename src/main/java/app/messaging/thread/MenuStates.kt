package app.messaging.thread

/** [MenuState]'s constructor, reached by its own name from the factory below. */
private typealias MenuStateOf = MenuState

/**
 * The thread's menu state under the names the thread's state mapper passes the flags by: delete
 * is the unblock action; each flag left out stays hidden. Positional calls with three flags keep
 * reaching [MenuState]'s own constructor, which is the more specific one.
 */
internal fun MenuState(
    deleteVisible: Boolean? = null,
    blockVisible: Boolean? = null,
    callUserVisible: Boolean? = null,
): MenuState = MenuStateOf(deleteVisible == true, blockVisible == true, callUserVisible == true)
