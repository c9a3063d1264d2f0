package com.braze.push

import android.content.Intent

/** The message BrazePushReceiver logs when it receives a broadcast [action] carrying [intent] (the SDK keeps its copy private). */
fun BrazePushReceiver.Companion.y(action: String, intent: Intent): String =
    "Received broadcast with action $action and intent $intent"
