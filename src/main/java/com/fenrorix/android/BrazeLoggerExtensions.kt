package com.fenrorix.android

import com.braze.support.BrazeLogger

/** Sets the Braze SDK's log level, as [BrazeLogger.logLevel] does. */
fun BrazeLogger.setLogLevel(logLevel: Int) {
    BrazeLogger.logLevel = logLevel
}
