package credentials

import java.util.concurrent.Executor

/**
 * An executor chosen by [kind]. Kind 0 (app.task.TaskUtils' direct executor) runs each command on
 * the calling thread, at once, so task listeners run where the task completes.
 */
class BindingFactory(@JvmField val kind: Int) : Executor {

    override fun execute(command: Runnable) {
        command.run()
    }
}
