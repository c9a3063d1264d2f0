package com.braze.storage

/** The Braze SDK's storage p (com.braze.storage.p), under the name the app's code uses. */
typealias p_2 = com.braze.storage.p
