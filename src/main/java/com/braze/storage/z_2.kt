package com.braze.storage

/**
 * The Braze SDK's storage z2 (com.braze.storage.z2: a context with the storage's names), under the
 * name the app's code uses; the dispatch helper g_2.a takes it.
 */
typealias z_2 = com.braze.storage.z2
