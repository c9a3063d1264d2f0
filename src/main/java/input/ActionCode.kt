package input

/**
 * An IME action (the key the keyboard shows for "done", "search", "go" and the like) by its code,
 * such as 7 for done.
 */
@JvmInline
value class ActionCode(val value: Int)
