package timers

/** Work due at [dueNanos] (System.nanoTime). */
class TimedEntry(@JvmField val dueNanos: Long, @JvmField val action: Runnable)
