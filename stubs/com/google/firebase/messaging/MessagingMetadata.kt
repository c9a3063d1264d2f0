// Stand-in for Firebase messaging's view of the installed Play services: [n] is its version code,
// -1 when Play services isn't installed.
package com.google.firebase.messaging

import android.content.Context
import android.content.pm.PackageManager

class MessagingMetadata(private val context: Context) {
    fun n(): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}
