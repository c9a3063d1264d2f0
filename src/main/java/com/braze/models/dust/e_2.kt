package com.braze.models.dust

/** The Braze SDK's content card channel (com.braze.models.dust.g), under the name the app's code uses. */
typealias e_2 = g
