package jobs

/**
 * Listens to the jobs of a pool of workers (the listeners of the job and of its resources, which
 * the job presenter keeps for the jobs it builds).
 */
interface JobListener
