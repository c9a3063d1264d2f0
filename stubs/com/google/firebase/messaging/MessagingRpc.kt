// Stand-in for Firebase messaging's channel to Play services: the context [b] it sends from and
// the Play services metadata [c].
package com.google.firebase.messaging

import android.content.Context

class MessagingRpc(@JvmField val b: Context) {
    @JvmField
    val c = MessagingMetadata(b)
}
