package com.braze.communication

/** The Braze SDK's HTTP connector (com.braze.communication.e), under the name the app's code uses. */
typealias e_2 = com.braze.communication.e
