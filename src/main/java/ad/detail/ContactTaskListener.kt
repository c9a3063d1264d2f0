package ad.detail

import app.analytics2.EntryPoint
import logging.Logger
import reactive.BaseSubscriber

/**
 * Hears the request that toggles a state flag of the ad (4 saved, 8 blacklisted) on the device
 * and on the server. Once it ends the flag is toggled in the presenter's pending flags, as the
 * stored state toggles it; if it fails the toolbar menu goes back to the flags held before.
 */
class ContactTaskListener(
    private val presenter: AdDetailPresenter,
    private val entryPoint: EntryPoint,
    private val flag: Int,
) : BaseSubscriber() {

    override fun onNext(data: Any?) = Unit

    override fun onCompleted() {
        presenter.pendingFlags = presenter.pendingFlags xor flag
    }

    override fun onError(throwable: Throwable) {
        Logger.error(TAG, "Could not enable the action $flag from $entryPoint", throwable)
        presenter.updateMenuState(presenter.pendingFlags, true)
    }

    private companion object {
        const val TAG = "ContactTaskListener"
    }
}
