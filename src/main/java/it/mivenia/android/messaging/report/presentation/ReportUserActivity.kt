/*
 * Shows ReportUserFragment in a sliding screen, passing on the messaging thread found in the
 * launching intent.
 */
package it.mivenia.android.messaging.report.presentation

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import base.BaseSlidingActivity
import app.ads.model.MessagingThread
import ad.report.user.ReportUserFragment

class ReportUserActivity : BaseSlidingActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Fails with IllegalArgumentException when the "messaging_thread" extra is missing, and gives
     * the thread to the fragment under the same key.
     */
    override fun createContentFragment(): Fragment {
        val arguments = requireNotNull(
                intent.extras?.let { BundleCompat.getParcelable(it, "messaging_thread", MessagingThread::class.java) }
        )

        return ReportUserFragment().also {
            it.arguments = bundleOf("messaging_thread" to arguments)
        }
    }
}
