package X6

import com.google.android.gms.common.api.GoogleApi

/**
 * The fused location client as the location code holds it: Play services' implementation of
 * FusedLocationProviderClient is a [GoogleApi], whose listener registration calls the code uses.
 */
typealias a_2 = GoogleApi<*>
