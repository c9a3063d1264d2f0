/*
 * Shows an agency's name and description taken from the fragment arguments, and hides each text
 * view whose value is absent. The action button gets a click listener that holds both values. The
 * binding is declared through FragmentViewBindings with ViewBindingFactory(4), which looks up this
 * layout's views, and the shared descriptionFactory instance.
 */
package agency.ui2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.AgencyDescriptionBinding
import extensions.hasText
import fragmentbinding.FragmentViewBindings
import app.dispatch3.DispatchClickListener
import it.mivenia.android.R

class AgencyDescriptionFragment : Fragment(R.layout.fragment_agency_description) {

        val binding: AgencyDescriptionBinding by FragmentViewBindings.viewBinding(this, ViewBindingFactory(4), ViewBindingFactory.descriptionFactory)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                val args = arguments
                val agencyName = args?.getString("arg_agency_name")
                val agencyDescription = args?.getString("arg_agency_description")
                // If arguments is null, both values are null. Each view is shown only when hasText
                // accepts its value and is set to GONE otherwise, so one missing field does not
                // hide the other.
                if (agencyName.hasText()) {
                        binding.nameText.visibility = View.VISIBLE
                        binding.nameText.text = agencyName
                } else {
                        binding.nameText.visibility = View.GONE
                }
                if (agencyDescription.hasText()) {
                        binding.descriptionText.visibility = View.VISIBLE
                        binding.descriptionText.text = agencyDescription
                } else {
                        binding.descriptionText.visibility = View.GONE
                }

                // The listener receives the raw argument values, which may be null, along with
                // this fragment and kind 7.
                binding.actionButton.setOnClickListener(DispatchClickListener(agencyName, agencyDescription, this, 7))
        }

        companion object

}
