package com.braze.requests.framework.queue

/** The Braze SDK's request queue helper (com.braze.requests.framework.queue.c), under the name the app's code uses. */
typealias c_2 = com.braze.requests.framework.queue.c
