package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

/**
 * Stand-in for Firebase Remote Config's client error (firebase-config is not served here): an
 * error of the Remote Config client itself, such as stored metadata that cannot be parsed.
 */
open class FirebaseRemoteConfigClientException(message: String, cause: Throwable?) : FirebaseException(message, cause ?: Exception(message))
