package com.braze.storage

/** The Braze SDK's storage step v (com.braze.storage.v), under the name the app's code uses. */
typealias v_2 = com.braze.storage.v
