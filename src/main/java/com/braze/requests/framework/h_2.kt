package com.braze.requests.framework

/** The Braze SDK's request-framework record h (com.braze.requests.framework.h), under the name the app's code uses. */
typealias h_2 = com.braze.requests.framework.h
