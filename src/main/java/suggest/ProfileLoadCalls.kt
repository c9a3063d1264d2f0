package suggest

import app.core.ProfileHelper
import app.handlers.ProfileData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads the signed-in user's profile through the account repository [ProfileHelper] holds (see
 * [ProfileData]), in the JVM calling form a continuation frame uses: [continuation] receives the
 * result when the request suspends, and COROUTINE_SUSPENDED is returned then; otherwise the
 * result is returned at once. [input] is unused (the frame passes null).
 */
internal fun ProfileHelper.loadProfileWithContinuation(input: Any?, continuation: Continuation<Any?>): Any? =
    (suspend { (source as ProfileData).entryPointMap.fetchProfile() }).startCoroutineUninterceptedOrReturn(continuation)
