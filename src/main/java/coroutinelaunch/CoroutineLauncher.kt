package coroutinelaunch

/**
 * Entry points for starting coroutines; same as [coroutines.CoroutineLauncher].
 */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
