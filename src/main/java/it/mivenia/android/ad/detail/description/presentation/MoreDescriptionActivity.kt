/*
 * Shows an ad's description on its own screen. The activity reads a title, a description and a
 * reference from its launch intent and passes them to a fragment in an arguments bundle. The
 * fragment then fills a toolbar, a scrolling text view and an optional reference line. The
 * fragment reads only its arguments, so the extras must use the keys "title", "description" and
 * "reference". The description travels as a CharSequence rather than a String.
 */
package it.mivenia.android.ad.detail.description.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.FragmentMoreDescriptionBinding
import base.BaseSlidingActivity
import energy.view.ScrollListener
import it.mivenia.android.R
import ui.ContextUtils
import viewbinding.viewBinding

class MoreDescriptionActivity : BaseSlidingActivity() {
    /**
     * Each extra is read as nullable, and a missing key gives null. newInstance accepts null, and
     * the fragment then shows no title, empty text or a hidden reference.
     */
    override fun createContentFragment(): Fragment {
        val title = intent.getStringExtra("title")
        val description = intent.getCharSequenceExtra("description")
        val reference = intent.getStringExtra("reference")
        return DescriptionFragment.newInstance(title, description, reference)
    }

    class DescriptionFragment : Fragment(R.layout.fragment_more_description) {

        companion object {
            /**
             * The values go into the arguments bundle because the system recreates fragments
             * through the no-argument constructor and restores their arguments.
             */
            fun newInstance(title: String?, description: CharSequence?, reference: String?): DescriptionFragment {
                return DescriptionFragment().apply {
                    arguments = bundleOf(
                        "description" to description,
                        "title" to title,
                        "reference" to reference
                    )
                }
            }
        }

        private val binding by viewBinding(FragmentMoreDescriptionBinding::bind)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val appBarLayoutElevation =
                resources.getDimension(R.dimen.app_bar_layout_elevation)
            with(binding.toolbar) {
                setTitle(arguments?.getString("title"))
                setNavigationIcon(R.drawable.ic_chevron_left_24)
                setNavigationIconTint(ContextUtils.getThemeColor(requireContext(), R.attr.colorOnSurface))
                // Navigation closes the whole screen by finishing the host activity.
                setNavigationOnClickListener {
                    requireActivity().finish()
                }
            }
            // The toolbar reacts to scrolling through ScrollListener, which receives the elevation
            // dimension read above.
            binding.scrollView.setOnScrollChangeListener(
                ScrollListener(
                    binding.toolbar,
                    appBarLayoutElevation,
                    1
                )
            )
            with(binding.descriptionText) {
                text = arguments?.getCharSequence("description")
            }
            val reference = arguments?.getString("reference")
            // isNullOrBlank covers a missing, empty or whitespace-only reference, so " " hides the
            // view. VISIBLE is set again in the other branch because the view is not reset
            // anywhere else.
            if (reference.isNullOrBlank()) {
                binding.referenceText.visibility = View.GONE
            } else {
                binding.referenceText.visibility = View.VISIBLE
                binding.referenceText.text = reference
            }
        }
    }
}
