package X6

import java.util.concurrent.Executor

/** Executors of the fused location client. */
object d_2 {

    /** Runs each step at once on the thread that completes the task before it. */
    @JvmField
    val b: Executor = Executor { command -> command.run() }
}
