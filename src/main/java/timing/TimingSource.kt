package timing

/**
 * A source of timings that a map adapter keeps for its timed work.
 */
interface TimingSource
