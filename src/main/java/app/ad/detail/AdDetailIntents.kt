package app.ad.detail

import ad.detail.AdDetailCompanion
import android.content.Context
import android.content.Intent
import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad

/** The ad detail intents, for the screens that open the ad detail under this name. */
object AdDetailIntents {

    /**
     * The intent opening the detail of [ad]; arguments and the meaning of each [defaultsMask] bit
     * are those of [AdDetailCompanion.createIntent].
     */
    @JvmStatic
    fun newIntent(
        context: Context,
        ad: Ad?,
        status: Int?,
        entryPoint: EntryPoint?,
        imagePosition: Int?,
        deeplink: String?,
        pageNumber: Int?,
        enterTransition: Boolean,
        defaultsMask: Int,
    ): Intent = AdDetailCompanion.createIntent(
        context, ad, status, entryPoint, imagePosition, deeplink, pageNumber, enterTransition, defaultsMask,
    )
}
