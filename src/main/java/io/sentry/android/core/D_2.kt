package io.sentry.android.core

/**
 * Device and build facts read by the Sentry integrations.
 */
typealias D_2 = BuildInfoProvider
