package com.braze.triggers.actions

/** The Braze SDK's base triggered action (com.braze.triggers.actions.g), under the name the app's code uses. */
typealias g_2 = com.braze.triggers.actions.g
