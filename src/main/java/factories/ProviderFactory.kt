package factories

import java.util.concurrent.Executor

/**
 * Runs the work handed to it at once, on the calling thread; [kind] tells which of the app's
 * providers asked for it (15: the main screen's in-app review). Task runners are built on it.
 */
class ProviderFactory(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
