package threading

/** Shared threading state: the main thread, found once and cached by its first reader. */
object CollectionUtils {
    @JvmField
    var mainThread: Thread? = null
}
