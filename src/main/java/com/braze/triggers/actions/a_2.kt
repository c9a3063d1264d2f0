package com.braze.triggers.actions

/** The Braze SDK's triggered in-app message action (com.braze.triggers.actions.a), under the name the app's code uses. */
typealias a_2 = a
