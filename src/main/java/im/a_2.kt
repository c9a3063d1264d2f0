package im

import java.util.concurrent.Executor

/** The executor that runs each task at once on the thread that hands it over. */
object a_2 {

    /** Runs the task directly, so a completion listener runs on the thread completing the task. */
    @JvmField
    val a: Executor = Executor { command -> command.run() }
}
