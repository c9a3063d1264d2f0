package com.braze.requests.util

/**
 * The Braze SDK's request target (its URL, as the SDK's request classes hold it), under the name
 * the app's code uses; the SDK on the class path calls it com.braze.requests.util.d.
 */
typealias c_2 = com.braze.requests.util.d
