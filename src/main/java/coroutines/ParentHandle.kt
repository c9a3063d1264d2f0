package coroutines

/** The link of a coroutine job to its [parent] job. */
class ParentHandle(val parent: Job?)
