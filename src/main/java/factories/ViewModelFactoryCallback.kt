package factories

import accessors.Managers
import ad.report.user.BlockedStatusViewModel
import ad.report.user.ReportUserFragment
import androidx.core.os.BundleCompat
import app.ads.model.MessagingThread
import app.core.DataHolder
import app.messaging.MessagingServices
import it.mivenia.android.R

/**
 * Builds a screen's view model from the saved state handle its factory gets, with what the screen
 * [owner] holds; [kind] names the screen. 18: the report user screen, whose view model is built
 * with the messaging repository (the user manager and the messaging service), the thread of the
 * "messaging_thread" argument and the report reasons' titles.
 */
class ViewModelFactoryCallback(private val owner: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(handle: Any?): Any? = when (kind) {
        18 -> {
            val fragment = owner as ReportUserFragment
            val context = fragment.requireContext()
            // The screen is started with the thread; without it there is nothing to report.
            val thread = requireNotNull(
                BundleCompat.getParcelable(fragment.requireArguments(), "messaging_thread", MessagingThread::class.java)
            )
            val messagingRepository = DataHolder(
                Managers.userManager(context),
                MessagingServices.create(MessagingServices.defaultConfig()),
            )
            // Offensive, fraud and other, in the order the view model reads them.
            val reasonTitles = context.resources.getStringArray(R.array.report_user_reasons)
            BlockedStatusViewModel(messagingRepository, thread, reasonTitles)
        }

        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
