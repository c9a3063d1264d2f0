package search3

import com.google.firebase.messaging.x_2
import remote.SearchApi

/** The holder a remote search call takes: this API in its first slot. */
val SearchApi.service: x_2
    get() = x_2(this, null, null, null, null)
