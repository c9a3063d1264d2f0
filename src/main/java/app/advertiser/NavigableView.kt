package app.advertiser

import contact.ContactArguments

/**
 * What the advertiser contact view answers to: the contact clicks, the sheet being opened, and the
 * back, retry, dismiss and close steps of its contact flow.
 */
interface NavigableView : AdvertiserActions {

    /** The phone contact of [contact] was clicked. */
    fun onPhoneClick(contact: ContactArguments?)

    /** The email contact of [contact] was clicked. */
    fun onEmailClick(contact: ContactArguments?)

    /** The website contact of [contact] was clicked. */
    fun onWebsiteClick(contact: ContactArguments?)

    /** The sheet holding the view was opened. */
    fun onSheetOpened()

    /** The user stepped back in the contact flow. */
    override fun onBack()

    /** The user asked to try the failed step again. */
    override fun onRetry()

    /** The empty state is hidden. */
    fun hideContent()

    /** The contact flow was dismissed. */
    override fun onDismiss()

    /** The contact flow was closed. */
    override fun onClose()
}
