package A6

/** The settings a Play services API client is built with (account, scopes, package). */
typealias g_2 = com.google.android.gms.common.internal.ClientSettings
