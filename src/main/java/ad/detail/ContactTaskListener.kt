package ad.detail

import app.analytics2.EntryPoint
import logging.Logger
import reactive.BaseSubscriber

/**
 * Hears the request that enables the price proposal (flag 4) or the mortgage (flag 8) of the ad.
 * Once it ends the flag joins the presenter's pending flags, so the action is not requested
 * again; if it fails the toolbar menu goes back to the flags held before.
 */
class ContactTaskListener(
    private val presenter: AdDetailPresenter,
    private val entryPoint: EntryPoint,
    private val flag: Int,
) : BaseSubscriber() {

    override fun onNext(data: Any?) = Unit

    override fun onCompleted() {
        presenter.pendingFlags = presenter.pendingFlags or flag
    }

    override fun onError(throwable: Throwable) {
        Logger.error(TAG, "Could not enable the action $flag from $entryPoint", throwable)
        presenter.updateMenuState(presenter.pendingFlags, true)
    }

    private companion object {
        const val TAG = "ContactTaskListener"
    }
}
