/*
 * Turns values collected from many different flows into downstream emissions, state updates or
 * callbacks, with the integer `caseIndex` choosing the conversion for each value. Every case casts
 * `delegate` and `source` to the types it expects, so a collector built with a case number and
 * values of other types fails with a ClassCastException at its first emit. The Java-style emit
 * overload lets continuation frames drive the suspending emit, and gives them a stored outcome
 * back when they re-enter, while the suspending emit dispatches on `caseIndex`. Case 19, built by
 * the secondary constructor, stops collection early by throwing AbortFlowException with this
 * collector as owner.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.note

import it.mivenia.android.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import android.os.Build
import android.util.Log
import androidx.compose.material.ripple.RippleNode
import app.actions.CollectorEmitContinuation
import autocomplete.AutocompleteQuery
import autocomplete.AutocompleteResult
import autocomplete.AutocompleteViewModel
import autocompletedata.LookupBlock
import autocompletedata.SuggestionsBlock
import autocompleteitems.HeaderItem
import bannercontent.BannerItem
import checks.SettingChecks
import common.PromptViewModel
import common.SwitchingFlow
import counters.CountBannerProvider
import counters.fallbackLabel
import counters.formatter
import counters.mode
import counters.CountLabel
import counters.CountLabelProvider
import counters.ErrorMessage
import counters.ErrorMessageProvider
import counters.ItemsBanner
import counters.LoadFailed
import counters.LoadStatus
import counters.NoBanner
import counters.NoErrorMessage
import counters.TextBanner
import events.Event
import events.EventDispatcher
import features.FeatureFlags
import gallery.GalleryViewModel2
import homesections.HomeSection
import injection.AppComponent
import injection.EventTarget
import it.mivenia.android.model.entity.AdDetail
import java.util.Calendar
import java.util.Locale
import jsonprefs.JsonPreferences
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import listing.ListingRows
import listing.ListingViewModel
import listingdata.ListingEntry
import listingui.ListingRow
import mapping.ListMapper
import pagedlist.ItemTransform
import pagedlist.PagedListViewModel
import pagingfilters.EventFilter
import prompts.ShowPrompt
import savedsearchdata.MatchesBlock
import savedsearches.SavedSearchList
import savedsearches.SavedSearchesViewModel
import savedsearches.SearchPicked
import searcharea.SearchArea
import searchlist.NoSearchArea
import searchlist.SearchAreaFound
import searchlist.SearchListViewModel
import searchlist.SearchLoaded
import searchmap.AreaFound
import searchmap.NoArea
import searchmap.SearchMapViewModel
import searchmap.SearchUpdated
import userprefs.PreferenceKeys
import userprefs.StoredValue
import zone2.SearchFlowEmitContinuation
import F.a
import S1.c
import app.coroutines.a
import app.coroutines.b
import app.coroutines.c
import app.widget2.setValue
import T.*

// One collector class shared by many flow call sites. `caseIndex` selects the behaviour;
// `delegate` and `source` hold the two values that the selected case captures (usually the
// downstream collector and the owning object).
class SwitchingCollector(
    @JvmField val caseIndex: Int,
    @JvmField val delegate: Any?,
    @JvmField val source: Any?,
) : FlowCollector<Any?> {

    // Collector for a "first matching value" search: `predicate` tests each value and the
    // first accepted one is stored in `result`.
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(19, predicate, result)

    /**
     * [emit] in the JVM calling form a continuation frame uses: [continuation] receives the
     * outcome when emitting suspends, and COROUTINE_SUSPENDED is returned then; otherwise the
     * outcome is returned at once. A frame that re-enters once its emit has finished (the sign bit
     * of its label set, value null) gets that emit's outcome back instead of a new emit.
     */
    @JvmName("emitWithContinuation")
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        // The sign bit marks a frame resuming after its own emit completed; clearing it restores
        // the plain label, and unwrapping the stored Result rethrows a failed emit here instead of
        // emitting the value a second time.
        if (continuation is CollectorEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        // Same re-entry handling as above, applied to the search-flow frame type.
        if (continuation is SearchFlowEmitContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            return (continuation.result as Result<*>).getOrThrow()
        }
        // Runs the suspending emit in the caller's continuation without dispatching, so the return
        // is either the emit's outcome or COROUTINE_SUSPENDED, as the calling frame expects.
        return (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)
    }

    // Each branch first casts `value` to the type its upstream flow produces; a value of another
    // type throws before anything is emitted.
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Emits the ad's date when the setting allows it, otherwise the current time.
            0 -> {
                val item = value as AdDetail
                // takeIf yields null when the setting is off, and the elvis below then falls back
                // to the current time; a null ad date with the setting on also falls back to the
                // current time.
                val ad = item.takeIf { SettingChecks.isEnabled((source as AdDateProvider).settings.adDateFlag) }
                (delegate as FlowCollector<Any?>)
                    .emit(ad?.date ?: Calendar.getInstance(Locale.getDefault()).time)
            }
            // Maps every entry together with its index; entries without a row are dropped.
            1 -> {
                // Indices come from the incoming list, not from `rows`, so with three entries
                // where the middle one maps to null the emitted rows hold the mappings for indices
                // 0 and 2.
                val rows = ArrayList<ListingRow>()
                (value as List<ListingEntry>).forEachIndexed { index, item ->
                    (source as ListingViewModel).rowMapper.map(index, item)?.let { element -> rows.add(element) }
                }
                (delegate as FlowCollector<Any?>).emit(ListingRows(rows))
            }
            // `delegate` keeps the started interactions; `source` receives whether any is left.
            2 -> {
                val currentValue = value as androidx.compose.foundation.interaction.Interaction
                val interactions = delegate as ArrayList<Any?>
                // Removal uses equality, so an Unfocus whose carried value was never added leaves
                // the list unchanged; any other interaction type changes nothing, but the state
                // below is still written.
                when (currentValue) {
                    is androidx.compose.foundation.interaction.FocusInteraction.Focus -> interactions.add(currentValue)
                    is androidx.compose.foundation.interaction.FocusInteraction.Unfocus -> interactions.remove(currentValue.a)
                }
                (source as androidx.compose.runtime.MutableState<Any?>).setValue(interactions.isNotEmpty())
            }
            // Re-emits the current gallery state with the new index.
            3 -> {
                val index = (value as Number).toInt()
                // Only `index` is replaced in a copy of the current thumbnails state; a state of
                // another type makes the cast throw.
                val state = (source as GalleryViewModel2).thumbnails.value as gallery.GalleryState
                (delegate as FlowCollector<Any?>).emit(
                    state.copy(index = index)
                )
            }
            // Always reports the number to `delegate`; also to `source` when the flag is false.
            4 -> {
                val (initial, target) = value as Pair<Boolean, Number>
                // toInt truncates, so 5.9 is reported as 5. Example: (false, 5) calls both
                // callbacks with 5, while (true, 5) calls only `delegate`.
                val current = target.toInt()
                (delegate as (Int) -> Unit)(current)
                if (!initial) {
                    (source as (Int) -> Unit)(current)
                }
            }
            5 -> {
                // Only mode 2 formats the count; any other mode emits the fallback label
                // unchanged, so mode 0 with value 7 still yields fallbackLabel.
                val provider = source as CountLabelProvider
                (delegate as FlowCollector<Any?>).emit(
                    CountLabel(
                        when (provider.mode) {
                            2 -> provider.formatter.format((value as Number).toInt(), provider.mode)
                            else -> provider.fallbackLabel
                        }
                    )
                )
            }
            6 -> {
                val appendPos = (value as Number).toInt()
                val s = source as CountBannerProvider
                (delegate as FlowCollector<Any?>).emit(
                    when {
                        // Mode 2 needs a count above 1 and mode 0 a count above 0: mode 2 with 1
                        // gives NoBanner, mode 0 with 1 gives a formatted TextBanner, and any
                        // other mode gives NoBanner.
                        s.mode == 2 && appendPos > 1 -> ItemsBanner(
                            listOf(BannerItem())
                        )
                        s.mode == 0 && appendPos > 0 -> TextBanner(s.formatter.format(appendPos, s.mode))
                        else -> NoBanner
                    }
                )
            }
            // Maps a failed load to the string resource of its message, if there is one.
            7 -> {
                val state = value as LoadStatus
                (delegate as FlowCollector<Any?>).emit(
                    if (state is LoadFailed) {
                        val code = state.code
                        val provider = source as ErrorMessageProvider
                        // Code 4 at level 0, and every code other than 4 or 8, give null and end
                        // as NoErrorMessage, the same result as a status that is not a failure;
                        // code 8 at level 2 gives ad_status_hidden.
                        val resId = when {
                            code == 4 -> when (provider.level) {
                                0 -> null
                                1 -> R.string.ad_status_sold
                                else -> R.string.ad_status_new_sold
                            }
                            code == 8 -> when (provider.level) {
                                0, 1 -> R.string.ad_blacklisted_message_res
                                else -> R.string.ad_status_hidden
                            }
                            else -> null
                        }
                        if (resId != null) ErrorMessage(resId) else NoErrorMessage
                    } else NoErrorMessage
                )
            }
            // `delegate` holds the animated value, `source` the scope used to launch the animation.
            8 -> {
                val newTiltPos = value as m0.c_2
                val runner = delegate as A.d_2
                // The value is set at once when either check on the current or new value fails, or
                // when both give the same result from m0.c_2.f; only otherwise is an animation
                // launched in the scope.
                if (!p5.h_2.C((runner.d() as m0.c_2).a) || !p5.h_2.C(newTiltPos.a)
                    || m0.c_2.f((runner.d() as m0.c_2).a) == m0.c_2.f(newTiltPos.a)
                ) runner.e(m0.c_2(newTiltPos.a))
                else (source as CoroutineScope).launch(block = Q.Q_2(runner, newTiltPos.a, null))
            }
            // Ripple handling of an interaction: press starts a ripple, release and cancel end it.
            9 -> {
                val interaction = value as androidx.compose.foundation.interaction.Interaction
                val indicationNodeScope = delegate as T.a_2
                if (interaction is androidx.compose.foundation.interaction.PressInteraction.Press) {
                    // A new value is created only while `h` is null and is stored back, so later
                    // presses reuse it; each press still creates and starts a new ripple.
                    val rippleFactory = indicationNodeScope.h ?: T.z_2.a(indicationNodeScope.g)
                        .also { indicationNodeScope.h = it }
                    val ripple = rippleFactory.a(indicationNodeScope)
                    ripple.b(interaction, indicationNodeScope.c, indicationNodeScope.k, indicationNodeScope.l, indicationNodeScope.e.value.a, indicationNodeScope.f.value.d, indicationNodeScope.m)
                    // Storing the ripple in `i` is what lets a later Release or Cancel reach it.
                    indicationNodeScope.i.setValue(ripple)
                } else if (interaction is androidx.compose.foundation.interaction.PressInteraction.Release) {
                    // Release and Cancel both call d() on the stored ripple; `?.` skips the call
                    // when no press has stored one.
                    indicationNodeScope.i.value?.d()
                } else if (interaction is androidx.compose.foundation.interaction.PressInteraction.Cancel) {
                    indicationNodeScope.i.value?.d()
                } else indicationNodeScope.b.c(interaction, source as CoroutineScope)
            }
            // Interactions of a RippleNode; the state layer is created on first use.
            10 -> {
                val interaction = value as androidx.compose.foundation.interaction.Interaction
                val rippleNodeScope = delegate as RippleNode
                // Press interactions take one of two paths depending on `u`; all other
                // interactions go to the state layer.
                if (interaction is androidx.compose.foundation.interaction.PressInteraction) {
                    if (rippleNodeScope.u) {
                        rippleNodeScope.H0(interaction)
                    } else {
                        rippleNodeScope.v.b(interaction)
                    }
                } else {
                    // Built once and kept in `r`; F0.g_2.k runs only at that first creation, not
                    // on later interactions.
                    val stateLayer = rippleNodeScope.r ?: H.t_2(rippleNodeScope.q, rippleNodeScope.o).also {
                        F0.g_2.k(rippleNodeScope)
                        rippleNodeScope.r = it
                    }
                    stateLayer.c(interaction, source as CoroutineScope)
                }
            }
            // Forwards the event, with the target in `source`, to the dispatcher held in
            // `delegate`, and emits nothing downstream.
            11 -> (delegate as EventDispatcher).dispatch(source as EventTarget, value as Event)
            // Wraps the paging data so that every page event goes through the transform.
            12 -> {
                val joined = value as androidx.paging.PagingData<Any>
                val group = source as PagedListViewModel
                // A SwitchingFlow with case 3 wraps the page events so each one passes through the
                // transform; the rebuilt PagingData keeps the other parts of the incoming data
                // unchanged.
                val mapped = ItemTransform(group, null).let { SwitchingFlow(joined.a, it, 3) }
                (delegate as FlowCollector<Any?>).emit(
                    androidx.paging.PagingData(mapped, joined.b, joined.c, app.coroutines.A0_2.l)
                )
            }
            13 -> {
                val search = (value as SearchUpdated).search
                val viewModel = source as SearchMapViewModel
                // AreaFound is emitted only when the area flag is on and a location was loaded;
                // every other outcome, including a null area, emits NoArea.
                val area = SearchMapViewModel.loadArea(viewModel, search) as SearchArea?
                val location = area?.location
                (delegate as FlowCollector<Any?>)
                    .emit(
                        if (viewModel.featureFlags.isAreaEnabled() && location != null && area != null)
                            AreaFound(location, area) else NoArea
                    )
            }
            14 -> {
                // The lookup runs through withContext in the context held by Yl.Q_2.a, and the
                // collector suspends until it returns before emitting its result.
                val text = value as String
                (delegate as FlowCollector<Any?>)
                    .emit(withContext(Yl.Q_2.a, LookupBlock(text, null)))
            }
            // Loads the suggestions and, unless hidden, puts a header item in front of them.
            15 -> {
                val query = value as AutocompleteQuery
                val viewModel = source as AutocompleteViewModel
                // The suggestions are loaded in the same context as the lookup case, using the
                // previous selection, the current selection and the text from the query.
                var suggestions = withContext(
                    Yl.Q_2.a,
                    SuggestionsBlock(query.previous, query.selection, query.text, viewModel.repository, query.extras, null)
                ) as List<Any?>
                if (!viewModel.options.hideHeader) {
                    // Example: empty selection gives true; previous "a" with selection "a" gives
                    // true; previous "a" with selection "b" gives false.
                    val selectionUnchanged = query.selection.isEmpty() || query.previous == query.selection
                    suggestions = listOf(HeaderItem(viewModel.options.headerLabel, selectionUnchanged, false)) + suggestions
                }
                (delegate as FlowCollector<Any?>)
                    .emit(AutocompleteResult(suggestions, query.token))
            }
            16 -> {
                val item = value as SearchLoaded
                val store = source as SearchListViewModel
                // NoSearchArea stays when the lookup is disabled, when no location is loaded, or
                // when the area flag is off.
                var fetchResult: Any = NoSearchArea
                if (!store.featureFlags.isLookupDisabled()) {
                    val area = SearchListViewModel.loadArea(store, item.search) as SearchArea?
                    val location = area?.location
                    if (store.featureFlags.isAreaEnabled() && location != null && area != null) {
                        fetchResult = SearchAreaFound(location, area)
                    }
                }
                (delegate as FlowCollector<Any?>).emit(fetchResult)
            }
            17 -> {
                val element = value as SearchPicked
                // The matches for the picked search are loaded through withContext, then emitted
                // as a list wrapped in SavedSearchList.
                val matches = withContext(
                    Yl.Q_2.a,
                    MatchesBlock((source as SavedSearchesViewModel).repository, element.search, null)
                ) as List<Any?>
                (delegate as FlowCollector<Any?>).emit(SavedSearchList(matches))
            }
            // Drops the sections whose feature flag is off.
            18 -> {
                val sections = value as List<*>
                val kept = ArrayList<Any?>()
                sections.forEach { element ->
                    val component = source as AppComponent
                    // Only the sections with ordinals 3 and 4 are checked against flags; every
                    // other section is kept, and an element that is not a HomeSection makes the
                    // cast throw.
                    val allowed = when ((element as HomeSection).ordinal) {
                        3 -> (component.featureFlags as FeatureFlags).isFourthSectionEnabled()
                        4 -> (component.featureFlags as FeatureFlags).isFifthSectionEnabled()
                        else -> true
                    }
                    // Kept sections stay in their incoming order, and an empty input list emits an
                    // empty list.
                    if (allowed) kept.add(element)
                }
                (delegate as FlowCollector<Any?>).emit(kept)
            }
            // Stores the first value accepted by the predicate and stops the collection.
            19 -> {
                // The predicate runs for each value until one is accepted; rejected values let
                // collection go on, and if none is accepted the ref keeps its initial element.
                val accepted = (delegate as suspend (Any?) -> Boolean)(value)
                if (accepted) {
                    (source as Ref.ObjectRef<Any?>).element = value
                    // The value is stored before the throw so the caller can read it after the
                    // abort; passing this collector lets the abort be matched to its owner.
                    throw AbortFlowException(this)
                }
            }
            // Passes on only instances of the class held in `source`.
            20 -> {
                // Values that are not instances, null among them, are dropped without any
                // emission.
                if ((source as KClass<*>).isInstance(value)) {
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }
            21 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                // The value read for the key is cast to a nullable String and wrapped in
                // StoredValue, so a null result is emitted as StoredValue(null).
                val stored = preferences.c(PreferenceKeys.selectedValue) as String?
                (delegate as FlowCollector<Any?>).emit(StoredValue(stored))
            }
            // Reads the stored JSON text and decodes it into a mutable map.
            22 -> {
                val preferences = value as androidx.datastore.preferences.core.Preferences
                val store = source as JsonPreferences
                // `!!` throws when the read yields null, and decodeFromString throws on malformed
                // JSON; either error ends the flow instead of emitting a map.
                val text = preferences.c(store.key)!! as String
                val decoded = store.json.decodeFromString<Map<String, Any>>(text).toMutableMap()
                (delegate as FlowCollector<Any?>).emit(decoded)
            }
            23 -> {
                val items = value as List<*>
                (delegate as FlowCollector<Any?>).emit((source as ListMapper).map(items))
            }
            // Null is emitted when no prompt is due, so each input gives exactly one downstream
            // value: true gives null, and false gives ShowPrompt only when the prompt flag is on.
            24 -> (delegate as FlowCollector<Any?>).emit(
                if (!(value as Boolean) && (source as PromptViewModel).featureFlags.isPromptEnabled()) ShowPrompt() else null
            )
            // Passes `delegate`, the load type and the value to k2.t0_2.b; nothing is emitted
            // downstream.
            25 -> k2.t0_2.b(delegate as k2.t0_2, source as androidx.paging.LoadType, value as k2.z_2)
            // Logs the page event, then processes it on the presenter's context.
            26 -> {
                val event = value as app.coroutines.V_2
                // The verbose line is written only when both conditions hold.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val presenter = delegate as l2.c_2
                // The event is handled inside withContext, so the next event is not collected
                // until this call returns.
                withContext(presenter.a, app.coroutines.H0_2(
                    event,
                    presenter,
                    source as androidx.paging.PagingData<Any>,
                    null,
                ))
            }
            // Applies the event's `a` with the filter in `source` and emits the result.
            27 -> (delegate as FlowCollector<Any?>).emit((value as app.coroutines.V_2).a(source as EventFilter))
            // Case 28 hands off to the helper below, which applies the transform in `source`.
            28 -> this.emitResolved(value)
            else -> (delegate as FlowCollector<Any?>)
                .emit((source as app.coroutines.Z0_2).a(value as app.coroutines.V_2))
        }
    }

    // Applies the transform in `source` to the page event and emits the result.
    private suspend fun emitResolved(value: Any?) {
        // Called only from case 28; the event's `b` with the transform in `source` gives the
        // emitted value.
        val event = value as app.coroutines.V_2
        (delegate as FlowCollector<Any?>).emit(event.b(source as ItemTransform))
    }
}
