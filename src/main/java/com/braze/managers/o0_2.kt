package com.braze.managers

/** The Braze SDK's state of a content refresh (com.braze.managers.d1), under the name the app's code uses. */
typealias o0_2 = d1
