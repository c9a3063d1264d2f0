package com.braze.triggers.managers

/** The Braze SDK's trigger manager b (com.braze.triggers.managers.b), under the name the app's code uses. */
typealias b_2 = com.braze.triggers.managers.b
