package com.braze.support.delegates

/** The Braze SDK's property delegate a (com.braze.support.delegates.a), under the name the app's code uses. */
typealias a_2 = com.braze.support.delegates.a
