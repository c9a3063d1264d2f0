package com.braze.models.outgoing

/** The Braze SDK's device field helper (com.braze.models.outgoing.g), under the name the app's code uses. */
typealias g_2 = g
