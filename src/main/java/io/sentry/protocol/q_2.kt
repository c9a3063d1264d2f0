package io.sentry.protocol

/** The name and version of the Sentry SDK that sends an envelope. */
typealias q_2 = SdkVersion
