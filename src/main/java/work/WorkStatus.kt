package work

/**
 * Status of a tagged background job as the screens observe it.
 */
interface WorkStatus
