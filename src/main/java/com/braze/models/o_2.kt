package com.braze.models

/** The Braze SDK's session id (com.braze.models.q), under the name the app's code uses. */
typealias o_2 = q
