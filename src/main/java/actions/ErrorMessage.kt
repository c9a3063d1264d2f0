package actions

/**
 * A message about a failed step, made by a [Group2] for the entry that failed; [run] carries out
 * what the message stands for (shows it, or retries the step).
 */
interface ErrorMessage {
    fun run()
}
