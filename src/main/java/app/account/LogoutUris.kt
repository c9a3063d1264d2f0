package app.account

import android.net.Uri
import it.mivenia.android.database.ImmoContentProvider

/*
 * The content uris the logout notifies, under the names it reads them by.
 */

/** The saved searches: [ImmoContentProvider.searchUri]. */
internal val ImmoContentProvider.Companion.a: Uri
    get() = ImmoContentProvider.searchUri

/** The users, whose contacts and settings a logout swaps: [ImmoContentProvider.userUri]. */
internal val ImmoContentProvider.Companion.c: Uri
    get() = ImmoContentProvider.userUri
