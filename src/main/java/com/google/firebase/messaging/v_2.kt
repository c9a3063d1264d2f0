package com.google.firebase.messaging

/** A message from Firebase Cloud Messaging, under the name the push code uses. */
typealias v_2 = RemoteMessage
