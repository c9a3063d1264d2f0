package com.braze.requests

/** The Braze SDK's request f (com.braze.requests.f), under the name the app's code uses. */
typealias f_2 = com.braze.requests.f
