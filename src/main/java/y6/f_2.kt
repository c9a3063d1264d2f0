package y6

import com.google.android.gms.common.api.GoogleApi

/** A Play services API client (its base class, [GoogleApi]). */
typealias f_2 = GoogleApi<*>
