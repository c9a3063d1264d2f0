package ad.detail

import logging.Logger
import reactive.BaseSubscriber

/**
 * Hears the end of a task the ad detail presenter ran. Kind 0 follows the full detail request:
 * once it ends the stored full detail is bound and the content shown, with the partial ad if it
 * failed. Kind 1 follows the task run
 * after a sign-in request: the navigation that waited for the login resumes.
 */
class PresenterTaskListener(
    private val presenter: AdDetailPresenter,
    private val kind: Int,
) : BaseSubscriber() {

    override fun onNext(data: Any?) = Unit

    override fun onCompleted() {
        when (kind) {
            0 -> presenter.bindStoredDetail()
            else -> presenter.handlePendingNavigation()
        }
    }

    override fun onError(throwable: Throwable) {
        when (kind) {
            0 -> {
                Logger.error(TAG, "Could not load the full ad detail", throwable)
                presenter.showContent()
            }
            else -> Logger.error(TAG, "The task after the sign-in request failed", throwable)
        }
    }

    private companion object {
        const val TAG = "PresenterTaskListener"
    }
}
