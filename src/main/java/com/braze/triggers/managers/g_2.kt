package com.braze.triggers.managers

/**
 * The Braze SDK's triggered-action re-eligibility manager (com.braze.triggers.managers.h in
 * Braze 41), under the name the app's code uses.
 */
typealias g_2 = com.braze.triggers.managers.h
