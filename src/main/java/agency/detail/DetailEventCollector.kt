/*
 * Routes values from the agency detail view model's flows into the fragment's UI, and the kind
 * fixed at construction decides how each emitted value is read. Kind 0 handles navigation events,
 * 1 ad-loading errors, 2 screen actions, 3 and 4 saved and removed ads, 5 agency state, 6 ad-list
 * state, 7 the agents carousel, and 8 and 9 flip favorite or hidden on a visible ad card. Any
 * other kind falls to a branch built from R.string.action_failed_message. Every branch runs inside
 * fragment.run, so it works directly on the fragment's view model, binding, adapters and
 * launchers. Values are cast per kind, so a value of the wrong type throws ClassCastException.
 */
package agency.detail

import D7.b_2
import adlist.AdCardView
import adlist.checked
import adlist.favoriteToggle
import adlist.hideToggle
import adlist.setFavorite
import adlist.setHidden
import agencyargs.AgentArgs
import agencyevents.ChatClicked
import agencyevents.ContactClicked
import agencyevents.MessageClicked
import agencyevents.OpenAd
import agencyevents.OpenLogin
import agencyevents.OpenPicker
import agencyevents.OpenThread
import agencyevents.PhonesClicked
import agencyevents.ReviewClicked
import agencyevents.ReviewsClicked
import agentcard.AgentCardItem
import ads.MessageFormInput
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import device.hasTelephony
import app.analytics2.EntryPoint
import it.mivenia.android.R
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailSlidingActivity
import it.mivenia.android.widget.picker.PickerActivity
import k.d_2
import kotlinx.coroutines.flow.FlowCollector
import launcher.launchSafely
import app.login3.LoginActivityResultInput
import messages.AdRemovedMessage
import messages.AdSavedMessage
import navigation.startActivitySafely
import phonepicker.showPhoneChooser
import result.IntentInput
import uiutils.clearItems
import uiutils.showMessage

class DetailEventCollector(
    val fragment: AgencyDetailFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.run {
            when (kind) {
                // Kind 0 handles navigation events; an event type not listed below is ignored.
                0 -> when (value) {
                    // Redirection to login
                    is OpenLogin -> {
                        val input = LoginActivityResultInput(viewModel.currentTab)
                        launchSafely(loginLauncher, input, requireActivity())
                    }

                    // Redirect to ad detail
                    is OpenAd -> {
                        // Copies the fragment's agency args with its current listingPosition, so
                        // the opened ad gets the up-to-date position rather than the one in the
                        // original arguments.
                        val agency = agencyArgs.copy(listingPosition = listingPosition)
                        adNavigator.openAd(value.ad, viewModel.currentTab, agency)
                    }

                    is ContactClicked -> contactNavigator.openContact(value.args, null)

                    is ChatClicked -> contactNavigator.openChat(value.data)

                    is ReviewClicked -> contactNavigator.openReview(value.data, null)

                    is ReviewsClicked -> contactNavigator.openReviews(value.data)

                    // Redirection to picker
                    is OpenPicker -> {
                        val intent = PickerActivity.createIntent(requireContext(), value.options)
                        val intentResult = IntentInput(intent)
                        launchSafely(pickerLauncher, intentResult, requireActivity())
                    }

                    // Call the advertiser or let the user choose one of the phones
                    is PhonesClicked -> {
                        val phones = value.phones
                        val advertiser = value.advertiser

                        // Exactly one phone is dialed directly; any other count, including zero,
                        // goes to the chooser with a copy of the list.
                        when (phones.size) {
                            1 -> {
                                val ctx = context
                                // Telephony counts as unavailable when the fragment has no
                                // context, for example after it is detached.
                                val isTelephonyAvailable = ctx != null && hasTelephony(ctx)
                                // The presenter is shared, so clientReport is cleared and
                                // leadParams set to this advertiser before onCallClicked,
                                // replacing whatever an earlier call left there.
                                callAdvertiserPresenter.clientReport = null
                                callAdvertiserPresenter.leadParams = advertiser
                                callAdvertiserPresenter.onCallClicked(phones.first(), isTelephonyAvailable)
                            }
                            else -> activity?.let { a ->
                                showPhoneChooser(
                                    a,
                                    ArrayList(phones),
                                    null,
                                    advertiser,
                                    EntryPoint.AgencyDetail
                                )
                            }
                        }
                    }

                    // Redirection to chat
                    is MessageClicked -> {
                        val args = value.draft

                        // A draft that already has both text and sender email is sent at once; if
                        // either is null, the message form opens instead.
                        if (args.text != null && args.senderEmail != null) {
                            sendMessage(args)
                        } else {
                            val intentResult = MessageFormInput(args)
                            launchSafely(messageFormLauncher, intentResult, requireActivity())
                        }
                    }

                    // Redirection to messaging thread
                    is OpenThread -> {
                        // Without a context the thread cannot be opened, so the event is dropped
                        // and the whole run block returns.
                        val ctx = context ?: return@run
                        startActivitySafely(
                            this,
                            MessagingThreadDetailSlidingActivity.createIntent(ctx, value.thread, EntryPoint.AgencyDetail)
                        )
                    }

                    else -> Unit
                }

                // Kind 1 does not read the emitted value. The error view replaces the list only
                // when the adapter has no items, so a failure while ads are already shown leaves
                // them visible.
                1 -> {
                    // Decide whether to show error and/or empty view
                    val adList = binding.adList
                    if (adAdapter.itemCount == 0) {
                        adList.hideLoading()
                        adList.showError()
                    }
                }

                // Kind 2 needs a ScreenAction: CloseScreen passes the activity to
                // screenNavigator.close, and RefreshScreen calls refresh.
                2 -> when (value as ScreenAction) {
                    CloseScreen -> screenNavigator.close(requireActivity())
                    RefreshScreen -> refresh()
                }

                // Kind 3 needs an Ad; the saved message is shown even when adActions is null.
                3 -> {
                    adActions?.onSaved(value as Ad)
                    showMessage(this, AdSavedMessage)
                }

                4 -> {
                    // Kind 4: a null value throws at the non-null assertion below, before the
                    // removed message appears.
                    val ad = value as Ad?
                    adActions?.onRemoved(ad!!)
                    showMessage(this, AdRemovedMessage)
                }

                5 -> {
                    // Kind 5: every state except AgencyEmpty reloads the logo through Coil and
                    // rebinds the header; AgencyLoaded and AgencyUpdated also bind details.
                    when (val state = value as AgencyState) {
                        is AgencyPreview -> {
                            val agencyData = state.agency
                            with(binding.logo) {
                                val imageUrl = agencyData.logoUrl()
                                // Coil enqueues the request and loads the image into the logo view
                                // asynchronously.
                                Coil.imageLoader(this.context).enqueue(
                                    ImageRequest
                                        .Builder(this.context)
                                        .data(imageUrl)
                                        .target(this)
                                        .build()
                                )
                            }
                            bindHeader(agencyData)
                        }

                        is AgencyLoaded -> {
                            val agencyData = state.agency
                            with(binding.logo) {
                                val imageUrl = agencyData.logoUrl()
                                Coil.imageLoader(this.context).enqueue(
                                    ImageRequest
                                        .Builder(this.context)
                                        .data(imageUrl)
                                        .target(this)
                                        .build()
                                )
                            }
                            bindHeader(agencyData)
                            bindDetails(agencyData)
                            // The legal-info menu provider is added at most once. It is skipped
                            // when the toolbar menu already has the legal info item or when the
                            // agency has an empty legal info URL.
                            if (binding.toolbar.menu.findItem(R.id.it_dtm_legal_info_agency_link) == null &&
                                agencyData.legalInfoUrl().isNotEmpty()
                            ) {
                                // Tying the provider to viewLifecycleOwner removes it when the
                                // fragment's view is destroyed, so a recreated view can add it
                                // again.
                                val link = agencyData.legalInfoUrl()

                                (requireActivity() as MenuHost).addMenuProvider(
                                    LegalInfoMenuProvider(this, link),
                                    viewLifecycleOwner
                                )
                            }
                        }

                        is AgencyUpdated -> {
                            val agencyData = state.agency
                            with(binding.logo) {
                                val imageUrl = agencyData.logoUrl()
                                Coil.imageLoader(this.context).enqueue(
                                    ImageRequest
                                        .Builder(this.context)
                                        .data(imageUrl)
                                        .target(this)
                                        .build()
                                )
                            }
                            bindHeader(agencyData)
                            bindDetails(agencyData)
                        }
                        AgencyEmpty -> Unit
                    }
                    // Called after every agency state, including AgencyEmpty.
                    viewModel.onContentChanged()
                }

                6 -> {
                    with(binding.adList) {
                        when (val state = value as AdsState) {
                            is AdsLoaded -> {
                                // A loaded page is appended to the adapter rather than replacing
                                // it, so AdsLoaded values accumulate; 20 ads followed by 20 more
                                // leave 40 items.
                                hideLoading()
                                hideError()

                                // Append new data to the existing ad list
                                adAdapter.addAds(state.ads)
                            }
                            // A failure clears any ads already shown before the error view
                            // appears.
                            AdsFailed -> {
                                // Show the entire first list load error
                                clearItems(adAdapter)
                                hideLoading()
                                showError()
                            }
                            AdsEmpty -> {
                                // Clear the list and show the empty view
                                clearItems(adAdapter)
                                hideLoading()
                                hideError()
                                // Only this branch changes the empty view's visibility; the other
                                // ads states leave it as it is.
                                binding.emptyViewContainer.visibility = View.VISIBLE
                            }
                        }
                    }

                    // Called after every ads state.
                    viewModel.onContentChanged()
                }

                7 -> {
                    // Kind 7 needs a list whose items are all AgentArgs, and any other item throws
                    // ClassCastException. Each agent becomes a card from its id, name, image URL
                    // and highlighted flag, with the fourth argument fixed to true.
                    val agents = (value as List<*>).map { item ->
                        val agent = item as AgentArgs
                        AgentCardItem(agent.id, agent.name, agent.imageUrl, true, agent.highlighted)
                    }
                    binding.agentsCarousel.submitItems(agents)
                }

                8 -> {
                    // Kind 8 reads the value as an adapter position; taking Number accepts an Int
                    // or a Long.
                    val index = (value as Number).toInt()

                    (binding.adList.binding.adsView as RecyclerView).layoutManager?.apply {
                        // findViewByPosition returns only views that are currently laid out, so an
                        // off-screen card is left unchanged.
                        findViewByPosition(index)?.let { view ->
                            (view as AdCardView).apply {
                                // Flips favorite from the toggle's current checked state; a
                                // checked toggle becomes unfavorited.
                                setFavorite(this.binding.favoriteToggle.checked.not(), true)
                            }
                        }
                    }
                }

                9 -> {
                    // Kind 9 works like kind 8 but flips the card's hidden state.
                    val index = (value as Number).toInt()

                    (binding.adList.binding.adsView as RecyclerView).layoutManager?.apply {
                        findViewByPosition(index)?.let { view ->
                            (view as AdCardView).apply {
                                setHidden(this.binding.hideToggle.checked.not())
                            }
                        }
                    }
                }

                else -> {
                    // Every kind outside 0 to 9 ends here. The value is ignored, and the texts
                    // come from R.string.action_failed_message and android.R.string.ok.
                    val builder = b_2(requireContext())
                    val params = builder.c as d_2
                    params.f = params.a.getText(R.string.action_failed_message)
                    params.g = params.a.getText(android.R.string.ok)
                    params.h = null
                    params.k = false
                    builder.o().show()
                }
            }
        }
    }
}
