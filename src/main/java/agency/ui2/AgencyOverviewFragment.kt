/*
 * Reads an AgencyDetailUiModel parcelable from the arguments and fills the overview card with the
 * name, an info line, a row of listing and sold counts, and website and map buttons. Each optional
 * part is hidden when its source value is missing, empty or not positive. Button clicks go to
 * OverviewClickListener, which uses this fragment's analytics and, for the map, its context. If
 * the arguments hold no detail, nothing is bound and the layout keeps its inflated state.
 */
package agency.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsManager
import app.math2.PickerIntents
import app.util3.AppUtils
import app.ui.binding.AgencyOverviewBinding
import extensions.hasText
import agency.detail.ResultsLabelFormatter
import fragmentbinding.FragmentViewBindings
import it.mivenia.android.R
import lambdas.FragmentLambdaWrapper
import app.model.AgencyDetailUiModel

class AgencyOverviewFragment : Fragment(R.layout.fragment_agency_overview) {

        val binding: AgencyOverviewBinding by FragmentViewBindings.viewBinding(this, ViewBindingFactory(5), ViewBindingFactory.overviewFactory)
        val analytics = AnalyticsManager
        /**
         * Created on first access, when the results label is built. Its value is then cast to
         * ResultsLabelFormatter, so whatever FragmentLambdaWrapper kind 9 returns must be one, or
         * the cast throws ClassCastException.
         */
        val addressFormatter = lazy(FragmentLambdaWrapper(this, 9))

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val args = arguments
            val agencyDetail = args?.let {
                AppUtils.readParcelable(it, "arg_agency_detail", AgencyDetailUiModel::class.java)
            }
            if (agencyDetail != null) {
                binding.nameText.text = agencyDetail.name

                val identityLabels = mutableListOf<String>()
                val agencyCaption = agencyDetail.caption
                if (agencyCaption.hasText()) {
                    val label = resources.getString(R.string.agency_caption_label, agencyCaption)
                    identityLabels.add(label)
                }
                // buildResultsLabel can return null, and then only the caption label, if any, goes
                // into the info line.
                val resultsLabel = (addressFormatter.value as ResultsLabelFormatter).buildResultsLabel(agencyDetail.address)
                if (resultsLabel != null) {
                    identityLabels.add(resultsLabel)
                }
                // A caption label "A" and a results label "B" give "A | B". With only one of them
                // there is no separator. With neither, the string is empty and the info view is
                // hidden.
                val text = identityLabels.joinToString(" | ")
                if (text.isNotEmpty()) {
                    binding.infoText.visibility = View.VISIBLE
                    binding.infoText.text = text
                } else {
                    binding.infoText.visibility = View.GONE
                }
                val statLabels = mutableListOf<String>()
                val rentCount = agencyDetail.rentCount
                // Null, zero and negative counts add no label.
                if (rentCount != null && rentCount > 0) {
                    // The count picks the plural form and is also the format argument. For
                    // example, in English 1 selects the singular text and 3 the plural, each
                    // filled with the number.
                    val rentText = resources.getQuantityString(R.plurals.agency_ads_count, rentCount, agencyDetail.rentCount)
                    statLabels.add(PickerIntents.createLabel(rentText))
                }
                val soldCount = agencyDetail.saleCount
                if (soldCount != null && soldCount > 0) {
                    val soldText = resources.getQuantityString(R.plurals.sold_text, soldCount, agencyDetail.saleCount)
                    statLabels.add(PickerIntents.createLabel(soldText))
                }
                // The stats layout is shown only when at least one of the listings or sold labels
                // was added.
                if (statLabels.isNotEmpty()) {
                    binding.statsLayout.visibility = View.VISIBLE
                    binding.statsLayout.setItems(statLabels, emptyList())
                } else {
                    binding.statsLayout.visibility = View.GONE
                }
                // The website and map listeners capture the same detail instance. Kind 0 opens the
                // website and kind 1 opens the map.
                if (agencyDetail.website.hasText()) {
                    binding.websiteButton.visibility = View.VISIBLE
                    binding.websiteButton.setOnClickListener(OverviewClickListener(this, agencyDetail, 0))
                } else {
                    binding.websiteButton.visibility = View.GONE
                }
                // The map button only needs a non-null location. The click handler passes the
                // whole detail on, not just the location.
                if (agencyDetail.location != null) {
                    binding.mapButton.visibility = View.VISIBLE
                    binding.mapButton.setOnClickListener(OverviewClickListener(this, agencyDetail, 1))
                } else {
                    binding.mapButton.visibility = View.GONE
                }
            }
        }

        companion object

}
