package com.braze.storage

/** The Braze SDK's storage b (com.braze.storage.b), under the name the app's code uses. */
typealias b_2 = com.braze.storage.b
