package continuation

import consent.ConsentStepHandler

/**
 * Runs one step of [ConsentStepHandler]'s suspending work in the frame [continuation], in the
 * compiled form of a suspend function: a frame whose sign bit is set in
 * [SuspendingContinuation.stateBits] is a resumption, so the bit is cleared and the result it was
 * resumed with is the step's value (its failure is thrown); a fresh frame completes at once with
 * [step].
 */
fun ConsentStepHandler.handleStep(step: Any?, continuation: SuspendingContinuation): Any? {
    if (continuation.stateBits and Int.MIN_VALUE != 0) {
        continuation.stateBits = continuation.stateBits and Int.MAX_VALUE
        return continuation.result.getOrThrow()
    }
    return step
}
