package activity

import result.ActivityOutcome

/**
 * What a screen does with the result of an activity it launched for a result.
 */
fun interface ResultLauncherAction {
    operator fun invoke(outcome: ActivityOutcome)
}
