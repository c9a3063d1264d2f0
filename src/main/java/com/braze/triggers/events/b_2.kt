package com.braze.triggers.events

/** The Braze SDK's trigger event interface (com.braze.triggers.events.b), under the name the app's code uses. */
typealias b_2 = com.braze.triggers.events.b
