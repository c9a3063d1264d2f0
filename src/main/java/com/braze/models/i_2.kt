package com.braze.models

/** The Braze SDK's model serializer i (com.braze.models.i), under the name the app's code uses. */
typealias i_2 = com.braze.models.i
