/*
 * Shows the map section for one ad read from the arguments under "ad", and implements
 * ErrorCallback by starting ad or agency detail screens or by finishing the host activity.
 * onViewCreated does the setup: it forwards onCreate to the embedded map view, gives the section
 * its ad, enables the map and installs the sub-ad click listener. The other lifecycle overrides
 * forward pause, resume, low memory, state saving and destroy to the same section.
 */
package admap

import ad.detail.SubAdDecorator
import app.agency.model.AgencyDetailParams
import app.analytics2.EntryPoint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import bindings.FragmentViewBindings
import app.callbacks.BackPressClickListener
import compat.Bundles
import databinding.AdDetailMapFragmentBinding
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import ad.mapping.AdMapper
import navigation.ErrorCallback
import themes.ThemeColors

class AdDetailMapFragment : Fragment(R.layout.fragment_ad_detail_map), ErrorCallback {

    /**
     * The factory binds requireView(), so the binding only works while the fragment has a view.
     */
    val binding: AdDetailMapFragmentBinding by FragmentViewBindings.viewBinding(
        this,
        { fragment: Fragment -> AdDetailMapFragmentBinding.bind(fragment.requireView()) },
        { }
    )

    companion object { @JvmField val companion = AdDetailMapFragmentCompanion() }

    override fun openAdDetail(ad: Ad, applinkId: Int?, entryPoint: EntryPoint?) {
        // The detail screen is always launched with EntryPoint.AdDetail, whatever entryPoint is
        // passed in.
        startActivity(AdDetailActivity.createIntent(requireContext(), ad, applinkId, EntryPoint.AdDetail))
    }

    override fun close() {
        activity?.finish()
    }

    override fun onSubAdSelected(subAd: Ad) = Unit

    override fun openAgencyDetail(params: AgencyDetailParams?) {
        // A null params returns early and starts nothing.
        startActivity(AgencyDetailActivity.createIntent(requireContext(), params ?: return))
    }

    override fun onDestroyView() {
        // Teardown runs before super while the binding is still usable. A null googleMapView or
        // mapView skips only the destroy call, not the listener clearing.
        with (binding.adMapSection) {
            // Tolgo esplicitamente i listener alla fine della vita del Fragment
            sectionBinding.recyclerView.clearOnScrollListeners()
            googleMapView?.mapView?.onDestroy()
        }
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.adMapSection.googleMapView?.mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.adMapSection.googleMapView?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.adMapSection.googleMapView?.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.adMapSection.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments bundle.
        val ad = Bundles.getParcelable(requireArguments(), "ad", Ad::class.java)

        // Inoltro il ciclo di vita alla mappa
        binding.adMapSection.googleMapView?.mapView?.onCreate(savedInstanceState)
        binding.adMapSection.ad = ad
        binding.adMapSection.isMapEnabled = true
        binding.adMapSection.onSubAdClickListener = SubAdDecorator(ad, this)

        activity?.let {
            // The cast means the host must be an AppCompatActivity for the toolbar to become its
            // support action bar.
            with (it as AppCompatActivity) {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.apply {
                    binding.toolbar.apply {
                        setNavigationIcon(R.drawable.ad_detail_toolbar)
                        setNavigationIconTint(ThemeColors.resolveColor(requireContext(), R.attr.colorIconAccent))
                        setNavigationOnClickListener(BackPressClickListener(it, 4))
                    }

                    setDisplayHomeAsUpEnabled(true)
                    // The title comes from the arguments again through AdMapper.formatTitle, not
                    // from the ad read above.
                    title = AdMapper.formatTitle(arguments?.let { args -> Bundles.getParcelable(args, "ad", Ad::class.java) })
                }
            }
        }
    }
}
