package app.ad.datasource

import android.net.Uri
import app.util.CommonHelpers

/** [uri] with [segment] appended as one more encoded path segment, such as an ad's uri from the ads uri and its id. */
fun CommonHelpers.Companion.appendPath(uri: Uri, segment: String): Uri =
    uri.buildUpon().appendPath(segment).build()

/** The price of the ad, as the saved ad detail stores it: [it.mivenia.android.ad.domain.model.Ad.prezzo]. */
internal val it.mivenia.android.ad.domain.model.Ad.price: Long
    get() = prezzo

/** The variant (flavor) of the app build, from the app configuration. */
internal val com.fenrorix.android.FenroRixApplication.Companion.appVariant: String
    get() = app.usecase.AppServiceLocator.config.flavor()
