package com.braze.models.push

/** The Braze SDK's push delivery event (com.braze.models.push.a), under the name the app's code uses. */
typealias a_2 = a
