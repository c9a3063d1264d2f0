package work

/**
 * The job is enqueued or running.
 */
interface InProgress : WorkStatus
