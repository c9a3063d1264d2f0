package com.braze.triggers.managers

/** The Braze SDK's trigger manager f (com.braze.triggers.managers.f), under the name the app's code uses. */
typealias f_2 = com.braze.triggers.managers.f
