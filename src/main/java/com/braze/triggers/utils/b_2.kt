package com.braze.triggers.utils

/**
 * The Braze SDK's triggered-action ordering (com.braze.triggers.utils.b, whose static a compares
 * two triggered actions by priority), under the name the app's comparators use.
 */
typealias b_2 = b
