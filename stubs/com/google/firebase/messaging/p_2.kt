// Stand-in for the Firebase messaging instance: [c] is its channel to Play services.
package com.google.firebase.messaging

import android.content.Context

class p_2(context: Context) {
    @JvmField
    val c = MessagingRpc(context)
}
