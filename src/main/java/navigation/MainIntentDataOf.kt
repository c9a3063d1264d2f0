package navigation

import app.analytics2.EntryPoint
import webpage.ContactSubmitResult
import app.ui.model2.ListingLoadParams
import app.ui.model2.MainScreenArgs

/**
 * What the main screen is opened with, given in full; [defaults] marks the arguments the caller
 * left out, which are passed as null.
 */
@Suppress("UNUSED_PARAMETER")
fun MainIntentData(
    listingLoadParams: ListingLoadParams?,
    threadId: String?,
    webPageArgs: ContactSubmitResult?,
    mainScreenArgs: MainScreenArgs?,
    entryPoint: EntryPoint?,
    defaults: Int,
): MainIntentData = MainIntentData(listingLoadParams, threadId, webPageArgs, mainScreenArgs, entryPoint)
