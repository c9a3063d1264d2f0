package io.sentry.android.fragment

import holders.ProfileHolder
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.util.TracingUtils

/**
 * A scope callback of [kind]; kind 2 stores in [holder] the scope's propagation context, with
 * its baggage brought up to date from [options].
 */
fun c_2(kind: Int, holder: ProfileHolder, options: SentryOptions): ScopeCallback = when (kind) {
    2 -> ScopeCallback { scope -> holder.content = TracingUtils.maybeUpdateBaggage(scope, options) }
    else -> throw IllegalArgumentException("Unknown scope callback kind $kind")
}
