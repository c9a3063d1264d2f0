package app.usecase

import reactive.BaseSubscriber
import app.logging2.Logger3

/**
 * Empty subscriber that just logs an error
 */
class EmptySubscriber : BaseSubscriber() {

    override fun onStart() {}

    override fun onNext(data: Any?) {}

    override fun onError(throwable: Throwable) {
        // Errors are only logged; with no caller-supplied subscriber they are otherwise swallowed.
        Logger3.exception("BaseUseCase.EmptySubscriber", throwable)
    }
}
