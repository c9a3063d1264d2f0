package feedback

import it.mivenia.android.R

/*
 * The confirmations the ad detail shows in the feedback sheet once a request about the ad has
 * been sent.
 */

/** A message to the advertiser was sent. */
object ContactRequestSent : Feedback {
    override val animation: Int get() = R.raw.feedback_success
    override val title: Int get() = R.string.feedback_contact_sent_title
    override val message: Int get() = R.string.feedback_contact_sent_message
}

/** A visit of the property was requested. */
object VisitRequestSent : Feedback {
    override val animation: Int get() = R.raw.feedback_success
    override val title: Int get() = R.string.feedback_visit_sent_title
    override val message: Int get() = R.string.book_visit_message
}

/** A request made after signing in (such as a price proposal) was sent. */
object RequestSent : Feedback {
    override val animation: Int get() = R.raw.feedback_success
    override val title: Int get() = R.string.feedback_request_sent_title
    override val message: Int get() = R.string.book_visit_message
}

/** A report of an error in the ad was sent. */
object ReportSent : Feedback {
    override val animation: Int get() = R.raw.feedback_success
    override val title: Int get() = R.string.feedback_report_sent_title
    override val message: Int get() = R.string.feedback_report_sent_message
}
