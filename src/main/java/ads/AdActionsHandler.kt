package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.agency.model.AgencyDetailParams
import app.analytics2.EntryPoint
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad

/**
 * Opens the ads listed on a screen (an agency's ads among them) in the ad detail, started from
 * [context].
 */
class AdActionsHandler(private val context: Context) {

    /**
     * Opens the detail of [ad], reached from [entryPoint]. When the ad is listed by an agency, its
     * [agency] parameters go along under "arg_agency", so the detail knows the agency it came from.
     */
    fun openAd(ad: Ad, entryPoint: EntryPoint?, agency: AgencyDetailParams? = null) {
        val extras = agency?.let { Bundle().apply { putParcelable("arg_agency", it) } }
        val intent = AdDetailActivity.createIntent(context, ad, null, entryPoint, extras)
        // Outside an activity the detail needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
