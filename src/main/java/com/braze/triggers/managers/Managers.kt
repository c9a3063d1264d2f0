package com.braze.triggers.managers

/** Braze's trigger-manager helpers (file names and keys), under the name the app's code uses. */
typealias a_2 = com.braze.triggers.managers.a
