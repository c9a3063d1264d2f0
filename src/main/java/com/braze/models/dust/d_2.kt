package com.braze.models.dust

/** The Braze SDK's kind of a content card channel (com.braze.models.dust.f), under the name the app's code uses. */
typealias d_2 = f
