package app.navigation

import android.os.Parcelable
import app.analytics2.EntryPoint
import app.ui.model2.ListingLoadParams
import app.ui.model2.MainScreenArgs
import kotlinx.parcelize.Parcelize
import webpage.ContactSubmitResult

/**
 * Parcelable so it can travel in a Bundle; every field defaults to null, so callers set only what
 * their destination needs.
 */
@Parcelize
data class Extra(
    // listing load params
    val listingLoadParams: ListingLoadParams? = null,
    // threadId (if any)
    val threadId: String? = null,
    // webPage info (if any)
    val webPageArgs: ContactSubmitResult? = null,
    // main screen args (if any)
    val mainScreenArgs: MainScreenArgs? = null,
    // entry point (if any)
    val entryPoint: EntryPoint? = null
) : Parcelable {
    /** The main screen opened on the web page [contactResult]. */
    constructor(contactResult: ContactSubmitResult?) : this(webPageArgs = contactResult)
}
