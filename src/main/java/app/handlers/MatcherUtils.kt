package app.handlers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A small key object whose role is picked by [kind]. Kind 11 is the creation-extras key under which
 * a view model's creation callback travels (DelegatingViewModelFactory.creationCallback, read back
 * by ViewModelFactory); other kinds serve as plain markers. Two keys are the same key only when
 * they are the same object, as creation extras expect.
 */
class MatcherUtils @JvmOverloads constructor(
    @JvmField val kind: Int = 0,
) : CreationExtras.Key<(Any?) -> ViewModel> {

    /** Holds the decimal helpers written as its extensions (parsing and rounding of decimal strings). */
    companion object
}
