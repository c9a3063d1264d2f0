package com.google.firebase.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Turns notification delegation to Google Play services on or off ([enabled]) and records in the
 * messaging preferences that it was set up ("proxy_notification_initialized"); [completion] gets a
 * null result when done. Delegation needs API 29; below it only the completion is set.
 */
class t_2(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Void>,
) : Runnable {
    override fun run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                    .edit().putBoolean("proxy_notification_initialized", true).apply()
                val notificationManager = context.getSystemService(NotificationManager::class.java)!!
                if (enabled) {
                    notificationManager.notificationDelegate = "com.google.android.gms"
                } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                    // Only a delegation to Play services is taken back; another delegate stays.
                    notificationManager.notificationDelegate = null
                }
            }
        } finally {
            completion.trySetResult(null)
        }
    }
}
