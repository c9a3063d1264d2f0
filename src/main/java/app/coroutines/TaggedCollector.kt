/*
 * Routes each emitted value by the integer kind. Some kinds forward the value to a send channel,
 * or to an IndexedValueTarget's collector and sink. Others push UI state into a fragment, activity
 * or ItemProvider. Both target and value are cast without checks, so a kind paired with the wrong
 * types throws ClassCastException on the first emit. The secondary constructor fixes kind 1, which
 * forwards to a plain channel.
 */
package app.coroutines

import android.content.Intent
import app.coroutines.IndexedValueTarget as FlowHolder
import app.advertiser.ComposeHostFragment
import agency.detail.AgencyDetailLoadingState
import app.agency.ItemProvider
import am.f
import app.filter.GroupItem
import features.KeyFeaturesFragment
import features.KeyFeaturesUiState
import app.locality.metro.MetroListUiModel
import app.navigation.NavigateToContactForm
import app.navigation.NavigationAction
import app.proposal.ProposalFragment
import it.mivenia.android.R
import it.mivenia.android.ad.telretro.presentation.TelreTroActivity
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import metro2.MetroListFragment
import profile.DismissListener
import profile.webview.LogoutEvent
import profile.webview.WebViewProfileUiState

// One collector for several call sites; [kind] selects how [target] handles each value.
class TaggedCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    constructor(channel: SendChannel<*>) : this(channel, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val indexed = value as IndexedValue<*>
                val holder = target as FlowHolder
                // The sink is called only after this suspending emit returns. If emit throws,
                // resultSink never sees the value.
                holder.lifecycleCollector.emit(indexed)
                holder.resultSink.accept(indexed)
            }
            // send suspends until the channel accepts the value, so a full channel holds back the
            // upstream flow.
            1 -> (target as SendChannel<Any?>).send(value)
            2 -> {
                val item = value as GroupItem
                // Only ClosedSendChannelException is swallowed; cancellation and any other failure
                // still propagate.
                try {
                    (target as ChannelSenderScope).channel.send(item)
                } catch (_: ClosedSendChannelException) {
                    // the receiving side is closed; the item is dropped
                }
            }
            // The value must be Unit; anything else fails the cast.
            3 -> (target as kotlinx.coroutines.channels.SendChannel<Any?>).f(value as Unit)
            4 -> {
                val action = value as NavigationAction
                // Other navigation actions are ignored. The contact form is shown only when the
                // hosting activity is a TelreTroActivity.
                if (action is NavigateToContactForm) {
                    val activity = (target as ProposalFragment).activity
                    if (activity is TelreTroActivity) {
                        val fm = activity.supportFragmentManager
                        val tx = androidx.fragment.app.a_2(fm)
                        val fragment = ComposeHostFragment()
                        fragment.arguments = s5.i_2.j(
                            "arg_arguments" to action.contactArguments,
                            "arg_proposed_price" to action.proposedPrice,
                            "arg_reduction_percentage" to action.reductionPercentage,
                        )
                        tx.e(R.id.fragment_container, fragment, "ContactAdvertiserFragment")
                        tx.c(null)
                        tx.j()
                    }
                }
            }
            5 -> {
                val uiState = value as AgencyDetailLoadingState
                (target as ItemProvider).state.value = uiState
            }
            6 -> {
                val state = value as KeyFeaturesUiState
                val groups = state.keyFeaturesGroups
                val areGroupsEnabled = state.areGroupsEnabled
                val footer = state.footer
                val fragment = target as KeyFeaturesFragment
                // This throws if the fragment's adapter is still null when a state arrives.
                val adapter = fragment.adapter!!
                adapter.showIcons = areGroupsEnabled
                // An empty footer leaves the previous footers in place instead of clearing them.
                if (!footer.isEmpty()) {
                    adapter.footers = footer
                }
                // The items are replaced in place, and then a full notifyDataSetChanged rebinds
                // every row.
                adapter.items.run {
                    clear()
                    addAll(groups)
                }
                adapter.notifyDataSetChanged()
            }
            7 -> {
                val state = value as WebViewProfileUiState
                val isLogoutEvent = state.webViewUiState is LogoutEvent
                val activity = target as WebViewProfileActivity
                // On a logout event the activity returns RESULT_OK (-1) with command=logout and
                // goes back. The loading and error handling below still runs for the same state.
                if (isLogoutEvent) {
                    val intent = Intent().apply { putExtra("command", "logout") }
                    activity.setResult(-1, intent)
                    activity.onBackPressed()
                }
                // Exactly one of refreshDelegate.onNavigate or activity.onRefresh runs for each
                // state.
                if (state.isLoading) {
                    val refresh = activity.refreshDelegate
                    refresh.onNavigate(activity)
                } else {
                    activity.onRefresh()
                }
                if (state.isError) {
                    val builder = D7.b_2(activity)
                    val params = builder.c as k.d_2
                    params.d = activity.getString(R.string.dialogRetryTitle)
                    params.f = activity.getString(R.string.generic_dialog_error_title)
                    params.k = false
                    val listener = DismissListener(6)
                    params.g = params.a.getText(android.R.string.ok)
                    params.h = listener
                    builder.o().show()
                    activity.viewModel.eventFlow.m(null, false)
                }
            }
            else -> {
                // Any kind outside 0 to 7 lands here, so the value must be a MetroListUiModel and
                // the target a MetroListFragment.
                val model = value as MetroListUiModel
                val groups = model.groupList
                val linePosition = model.metroLinePositionToScroll
                val stationPosition = model.metroStationPositionToScroll
                val fragment = target as MetroListFragment
                val adapter = fragment.metroListAdapter
                adapter.submitList(groups)
                if (linePosition != null && stationPosition != null) {
                    val stationItemHeight = (fragment.stationItemHeight.value as Number).toInt()
                    val stationOffset = stationPosition * stationItemHeight
                    val lineItemHeight = (fragment.lineItemHeight.value as Number).toInt()
                    val totalDy = linePosition * lineItemHeight + stationOffset
                    fragment.binding.recyclerView.scrollBy(0, totalDy)
                } else if (linePosition != null) {
                    val lm = fragment.binding.recyclerView.layoutManager
                    lm?.scrollToPosition(linePosition)
                }
            }
        }
    }
}
