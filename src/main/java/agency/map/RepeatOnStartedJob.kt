/*
 * While the fragment is at least STARTED, it collects five view-model flows, each in its own
 * coroutine, and applies every emission to the agency map screen. Falling below STARTED cancels
 * all five collectors, and coming back to STARTED launches them again. The loading flow creates or
 * reuses the child map fragment and then adds the agency marker once its image has loaded. The
 * detail, suggestions and selection flows drive the contact button, the address text and ad
 * feedback, and the route flow turns navigation events into intents, calls or presenter calls. All
 * state lives in the fragment and its view model; this class keeps only the fragment reference.
 */
package agency.map

import agencydetail.AgencyInfo
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.advertiser.ContactAgencyResultInput
import app.map.model2.MapMarkerData
import app.navigation.CallAgency
import app.navigation.ContactAgency
import app.navigation.GeoMap
import app.navigation.HostActivity
import app.navigation.LocationTypeSwitchMap
import app.ui.controls.ReturnAdFeedback
import app.ui.controls.ReturnAdResultFeedback
import app.usecase.AppServiceLocator
import bitmap.toBitmapV3
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.gms.internal.measurement.LatLngConverter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import contact.invoke
import coroutine.executeOrPostpone
import it.mivenia.android.R
import it.mivenia.android.databinding.BubbleAgencyMapBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapview.MapViewFragment
import maps.MarkerIcon
import maps.bitmapDescriptorFromResource
import lorrirex.MarkerParams
import permissions.canLogCallAndSms
import phonelist.navigatePhoneListScreen
import ui.bitmapDescriptorFromBitmap
import ui.onFeedbackListener
import ui.screenMetrics

/**
 * run must be called from a coroutine tied to the fragment, because repeatOnLifecycle suspends the
 * caller until the lifecycle is destroyed.
 */
class RepeatOnStartedJob(private val fragment: AgencyMapFragment) {
    suspend fun run() {
        // The launches below are children of this block's scope, so they are cancelled and
        // restarted together.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.viewModel.loadingState.collect {
                    when (it) {
                        is LoadingState -> {
                            val mapHelper = AppServiceLocator.mapHelper()
                            val camera = it.cameraPosition
                            // These options are built on every LoadingState but are used only when
                            // no map fragment is found in agencyMapRoot, so a later camera
                            // position does not move an existing map.
                            val googleMapOptions = GoogleMapOptions()
                                .useViewLifecycleInFragment(false)
                                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                                .camera(
                                    CameraPosition(
                                        LatLngConverter.toGoogleLatLng(camera.position),
                                        camera.zoom,
                                        camera.tilt,
                                        camera.bearing
                                    )
                                )

                            // The map fragment is added once, as a child of the host fragment, into
                            // agencyMapRoot; a LoadingState emitted again when the screen starts
                            // again finds it there, and it goes with the host fragment.
                            val supportMapFragment =
                                fragment.childFragmentManager.findFragmentById(R.id.agencyMapRoot)
                                    ?: MapViewFragment.newInstance(googleMapOptions).also {
                                        // The fragment-ktx commit schedules the transaction rather
                                        // than running it at once.
                                        fragment.childFragmentManager.commit {
                                            add(R.id.agencyMapRoot, it)
                                        }
                                    }
                            // The map helper gets both the map fragment and the host fragment;
                            // markers added later go through fragment.mapController, not through
                            // this helper.
                            mapHelper.loadMapAsync(
                                supportMapFragment,
                                fragment
                            )
                        }

                        is LoadedAgencyMarker -> {
                            // return@collect leaves only this lambda call, so a marker state with
                            // no location is skipped and collection goes on with the next
                            // emission.
                            val agencyLocation = it.agencyLocation ?: return@collect

                            // With the fragment detached the context is null and no image is
                            // requested. Hardware bitmaps are turned off because the loaded
                            // drawable is drawn into a view that is rendered to a software bitmap.
                            fragment.context?.let { context ->
                                val request = ImageRequest.Builder(context)
                                    .data(it.markerAgencyImage)
                                    .allowHardware(false)
                                    .target(
                                        onSuccess = { result: Drawable ->
                                            fragment.executeOrPostpone {
                                                // The bubble is inflated without a parent and is
                                                // used only as a source for the marker bitmap.
                                                val bubbleView =
                                                    BubbleAgencyMapBinding.inflate(fragment.layoutInflater)
                                                bubbleView.bubbleLayout.arrowCoordinate = -1
                                                bubbleView.imageView.setImageDrawable(result)
                                                val holder = MapMarkerData()
                                                // The whole bubble root, image included, is rendered
                                                // to a bitmap sized with the activity's screen
                                                // metrics; that bitmap becomes the marker icon.
                                                val bitmap = bubbleView.root.toBitmapV3(
                                                    fragment.requireActivity().screenMetrics(),
                                                    Dispatchers.Default
                                                )
                                                // resolves the maps helper; fails if the provider is not initialized
                                                AppServiceLocator.mapHelper()
                                                holder.icon = MarkerIcon(
                                                    bitmapDescriptorFromBitmap(bitmap)
                                                )
                                                // The success path stores agencyLocation as it is in
                                                // MapMarkerData, while the fallback path converts it
                                                // with LatLngConverter for MarkerParams, so the two
                                                // addMarker calls take different argument types.
                                                holder.position = agencyLocation
                                                // If the map controller is still null, the marker is
                                                // dropped, and this emission does not try again.
                                                fragment.mapController?.addMarker(holder)
                                            }
                                        },
                                        onError = {
                                            // resolves the maps helper; fails if the provider is not initialized
                                            AppServiceLocator.mapHelper()
                                            val defaultImage = bitmapDescriptorFromResource(
                                                fragment.requireContext(),
                                                R.drawable.resources
                                            )
                                            fragment.mapController?.addMarker(
                                                MarkerParams().apply {
                                                    // The fallback marker is added shown and opaque,
                                                    // so a failed image load still marks the agency
                                                    // location with the default image.
                                                    position = LatLngConverter.toGoogleLatLng(agencyLocation)
                                                    icon = defaultImage
                                                    visible = true
                                                    alpha = 1.0F
                                                })
                                        }
                                    )
                                    .build()
                                // enqueue returns at once; one of the two target callbacks runs
                                // later, after this collect call has already returned.
                                context.imageLoader.enqueue(request)
                            }
                        }

                        else -> return@collect
                    }
                }
            }

            launch {
                fragment.viewModel.detailState.collect {
                    // Only VisibleAdState changes the contact button; any other detail state
                    // leaves it as it was.
                    if (it is VisibleAdState) {
                        val pagedAd = it.pagedAd
                        // A paged ad takes precedence: with an ad the presenter is bound to it,
                        // with only an AgencyInfo the agency contact is started, and with neither
                        // the button is hidden.
                        if (pagedAd != null) {
                            fragment.composableIdentifier.containerContactButton.isVisible = true
                            fragment.contactButtonPresenter.bind(pagedAd)
                        } else {
                            val agencyInfo = it.agencyDetail
                            if (agencyInfo is AgencyInfo) {
                                fragment.composableIdentifier.containerContactButton.isVisible = true

                                fragment.contactButtonPresenter.initiateContactAgency()
                            } else fragment.composableIdentifier.containerContactButton.isVisible =
                                false
                        }
                        // deepLink and entryPoint are assigned after bind or initiateContactAgency
                        // has run, so those calls still see the values left by the previous
                        // emission.
                        fragment.contactButtonPresenter.deepLink = it.deepLink
                        fragment.contactButtonPresenter.entryPoint = it.entryPoint
                    }
                }
            }

            launch {
                fragment.viewModel.suggestionsState.collect {
                    // The address view is only ever shown and filled here; no state hides it
                    // again.
                    if (it is VisibleAddress) {
                        val address = it.address
                        fragment.composableIdentifier.agencyMapAddress.isVisible = true
                        fragment.composableIdentifier.agencyMapAddress.text = address
                    }
                }
            }

            launch {
                fragment.viewModel.selectionState.collect {
                    // ReturnAdResultFeedback passes the ad even when it is null, while
                    // ReturnAdFeedback reaches the presenter only with a non-null ad; other
                    // feedback kinds skip the presenter.
                    if (it is VisibleAdFeedback) {
                        when (val feedback = it.feedback) {
                            is ReturnAdResultFeedback -> fragment.contactActionsPresenter?.returnAdResult(it.ad)
                            is ReturnAdFeedback -> it.ad?.let { ad ->
                                fragment.contactActionsPresenter?.returnAd(ad)
                            }

                            else -> {}
                        }

                        // Every VisibleAdFeedback reaches the listener, whatever its kind, before
                        // selectedFlag is set back to null.
                        fragment.onFeedbackListener(it.feedback)
                        // final reset
                        fragment.viewModel.selectedFlag.value = null
                    }
                }
            }

            launch {
                fragment.viewModel.routeFlow.collect {
                    when (it) {
                        is GeoMap -> {
                            // The URI is opened with ACTION_VIEW; requireContext throws if the
                            // fragment is no longer attached.
                            fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, it.uri))
                        }

                        is CallAgency -> {
                            // The phone count picks the path: null phones give 0 and open the
                            // phone list with an empty list, exactly 1 calls directly, and 2 or
                            // more open the list.
                            val count = it.phones?.size ?: 0
                            if (count == 1) {
                                val canLogCallAndSms =
                                    fragment.context?.canLogCallAndSms() == true

                                val presenter = fragment.callAdvertiserPresenter
                                // clientReport and leadParams are set before onCallClicked, so the
                                // call does not carry over values left by an earlier route.
                                presenter.clientReport = null
                                presenter.leadParams = it.advertiserInfo
                                // The count check above guarantees phones is non-null with exactly
                                // one entry here.
                                val phone = it.phones!!.first()
                                presenter.onCallClicked(phone, canLogCallAndSms)
                            } else {
                                // With no activity attached nothing happens; the phones are copied
                                // into a new ArrayList for the phone list screen.
                                fragment.activity?.navigatePhoneListScreen(
                                    ArrayList(it.phones.orEmpty()),
                                    null,
                                    it.advertiserInfo,
                                    it.entryPoint
                                )
                            }
                        }

                        is ContactAgency -> {
                            // A ContactAgency route without arguments is skipped and collection
                            // goes on; with arguments the contact launcher is started from the
                            // host activity.
                            fragment.contactLauncher.invoke(
                                ContactAgencyResultInput(it.arguments ?: return@collect),
                                fragment.requireActivity()
                            )
                        }

                        is HostActivity -> {
                            // HostActivity only clears the contact button presenter here; route
                            // types not listed in this when are ignored.
                            fragment.contactButtonPresenter.clear()
                        }

                        is LocationTypeSwitchMap -> {
                            // Switching the location type only refreshes the contact button
                            // presenter.
                            fragment.contactButtonPresenter.refresh()
                        }
                    }
                }
            }
        }
    }
}
