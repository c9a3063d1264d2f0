package actions

/** The entry a [Group2] makes an [ErrorMessage] for: the item whose step failed, by its key. */
interface EntryViewModel {
    val entryKey: String?
}
