package com.braze.requests

/** The Braze SDK's request base (com.braze.requests.d), under the name the app's code uses. */
typealias d_2 = com.braze.requests.d
