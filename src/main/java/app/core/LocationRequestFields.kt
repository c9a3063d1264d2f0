package app.core

import android.os.WorkSource
import com.google.android.gms.location.CurrentLocationRequest

// The settings of a current-location request that Play services keeps without public getters.

/** Whether the request bypasses the device's location settings. */
internal val CurrentLocationRequest.bypass: Boolean get() = zza()

/** How the request is throttled while the app is in the background (ThrottleBehavior). */
internal val CurrentLocationRequest.throttleBehavior: Int get() = zzb()

/** Who the location is requested for, for power blame. */
internal val CurrentLocationRequest.workSource: WorkSource get() = zzc()
