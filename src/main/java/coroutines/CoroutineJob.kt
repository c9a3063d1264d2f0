package coroutines

/**
 * The parent links of coroutine jobs, as the flow collector guards walk them up to find the
 * coroutine an emission comes from.
 */
object CoroutineJob {

    /** Reads the link of a job to its parent job. */
    val parentHandleUpdater: ParentHandleReader = ParentHandleReader()
}

/** Reads the link of a job to its parent job. */
class ParentHandleReader {

    /** The link of [job] to its parent; null when [job] is not a job or has no parent. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun get(job: Any?): ParentHandle? =
        (job as? kotlinx.coroutines.Job)?.parent?.let { parent -> ParentHandle(parent) }
}
