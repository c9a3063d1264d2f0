package it.mivenia.android.app.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.ui.controls.ComposeContentLambda
import app.update.status.NotAvailableReason

/**
 * The screen shown instead of the app when it cannot be used as it is: an update is required, or
 * the service is down. The reason comes in the "not_available_reason" extra; the content (kind 7 of
 * [ComposeContentLambda]) reads it from the intent and shows nothing without one.
 */
class AppNotAvailableActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = ComposeContentLambda(this, 7)
        setContent {
            content(currentComposer, 0)
        }
    }

    companion object {
        /** Extra holding the [NotAvailableReason] the screen shows. */
        const val EXTRA_REASON = "not_available_reason"

        /**
         * Opens the screen for [reason] in a task of its own, replacing whatever the app showed,
         * so the user cannot go back to the app from it.
         */
        @JvmStatic
        fun start(context: Context, reason: NotAvailableReason) {
            val intent = Intent(context, AppNotAvailableActivity::class.java)
                .putExtra(EXTRA_REASON, reason)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
