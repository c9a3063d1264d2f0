package app.filter

/** The background work finished successfully. */
object WorkSucceeded {
    override fun toString(): String = "WorkSucceeded"
}

/** The background work failed, was cancelled or is not done. */
object WorkNotSucceeded {
    override fun toString(): String = "WorkNotSucceeded"
}
