package actions

/** A group of steps that answers a failed entry with the [ErrorMessage] to act on. */
interface Group2 {
    fun createErrorMessage(entryViewModel: EntryViewModel): ErrorMessage
}
