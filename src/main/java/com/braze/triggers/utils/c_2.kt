package com.braze.triggers.utils

/** The Braze SDK's trigger JSON log messages (com.braze.triggers.utils.c), under the name the app's code uses. */
typealias c_2 = com.braze.triggers.utils.c
