package com.braze.dispatch

/** The Braze SDK's dispatch g (com.braze.dispatch.g), under the name the app's code uses. */
typealias g_2 = com.braze.dispatch.g
