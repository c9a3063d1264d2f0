package scheduling

/**
 * Changes where a task's stream runs: which threads it does its work on and reports its values
 * on; the ad tasks apply it to the stream they build.
 */
fun interface SchedulerTransformer {
    fun apply(source: Pm.h_2<*>): Pm.h_2<*>
}
