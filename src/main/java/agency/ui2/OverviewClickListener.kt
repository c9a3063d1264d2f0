/*
 * Handles the overview fragment's website and map clicks, chosen by kind. Kind 0 tracks an
 * AgencyDetailLoadingState event and opens the website URI with a view intent. Any other kind
 * tracks an AdDetailDao event and starts AgencyMapActivity with the detail and the AgencyDetail
 * entry point as extras. Both branches build their event from agencyDetail.id() and send it
 * through the fragment's analytics before navigating.
 */
package agency.ui2

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import app.analytics2.EntryPoint
import events.AdDetailDao
import events.AgencyDetailLoadingState
import extensions.launchActivity
import it.mivenia.android.agency.presentation.map.AgencyMapActivity
import app.model.AgencyDetailUiModel
import navigation.startActivitySafely

class OverviewClickListener(
   private val fragment: AgencyOverviewFragment,
   private val agencyDetail: AgencyDetailUiModel,
   private val kind: Int
) : View.OnClickListener {
        override fun onClick(v: View) {
            // Only 0 is checked explicitly, so kind 1 and every other value take the map branch.
            when (kind) {
                0 -> {
                    val event = AgencyDetailLoadingState(agencyDetail.id())
                    fragment.analytics.trackEvent(event)
                    // The website is parsed as given. A URI no app can handle (a website without
                    // its scheme) opens nothing.
                    val uri = Uri.parse(agencyDetail.website)
                    startActivitySafely(fragment, Intent(Intent.ACTION_VIEW, uri))
                }

                else -> {
                    val event = AdDetailDao(agencyDetail.id())
                    fragment.analytics.trackEvent(event)
                    val context = fragment.requireContext()
                    val source = EntryPoint.AgencyDetail
                    val intent = Intent(context, AgencyMapActivity::class.java)
                    intent.putExtra("AgencyMapActivity.AgencyDetail", agencyDetail)
                    // The cast makes putExtra resolve to its Parcelable overload for the entry
                    // point.
                    intent.putExtra("AgencyMapActivity.EntryPoint", source as Parcelable)
                    fragment.launchActivity(intent)
                }
            }
        }


}
