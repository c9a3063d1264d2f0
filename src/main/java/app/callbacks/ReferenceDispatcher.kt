/*
 * Routes a one-argument callback to one of many receivers, picking the branch by the integer
 * selector fixed when the reference is built. Each branch casts both the argument and the stored
 * receiver to the types that selector expects, then forwards to filter, gallery, ad detail,
 * messaging, locality, focus, key input or pull-gesture logic. A receiver or argument of the wrong
 * type for the selector fails at the first cast with ClassCastException. Most branches return
 * Unit; some return a Boolean, a Float or whatever their delegate returns. Nothing is stored here
 * beyond the reference data and selector, and every side effect lands on the receiver.
 */
package app.callbacks

import ad.detail.AdDetailPresenter
import ad.detail.MenuHandler
import ad.detail2.AdInfoEntryEvent
import ad.detail2.AdPromoBoxKind
import ad.detail2.AdPromoTypeKind
import ad.detail2.DetailTelreTroClickedEvent
import ad.detail2.DetailSurfaceDetailsExpandedEvent
import ad.detail2.OpeningPoint
import ad.mapping.toAdInfo
import ua.AdListBuilder
import ad.proposal.AdTelreTroState
import ads.list.CollectionNameInputUiState
import ads.list.CollectionViewModel
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.MenuItem
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import app.ads.model.MessagingThread
import app.advertiser.ContactAdvertiserViewModel
import app.advertiser.PickerCollectorStep
import app.advertiser.TextFieldUiState
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.credentials.CredentialsHolder
import app.fragment.MessagingThreadsViewModel
import app.locality.events.AreaDrawnEvent
import app.locality.events.AreaSelectedEvent
import app.locality.events.LocalitySelectedEvent
import app.locality.events.MetroSelectedEvent
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.SearchModeFragment
import app.locality.metro.MetroSelectFragment
import app.logging2.Logger3
import app.messaging.actions.PickerUiState
import app.messaging.thread.MessagingThreadDetailViewModel
import app.pages.SurfaceData
import app.rows.FilterItemState
import app.rows.StepperItemRow
import app.rows.TabItemRow
import chat.DocumentMessage
import chat.VisitPlanMessage
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.material.tabs.TabLayout
import coroutines.CoroutineBuilders
import coroutines.ErrorHandler
import focus.FocusDirections
import focus.FocusRequest
import gallery.GalleryFragment2
import gallery.GalleryLoadCoroutine
import gallery.GalleryViewModel
import gallery.TabHostParent
import gallery.tabs.GalleryTabsFragment
import gesture.FlingController
import graphics.ColorUtils
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.surface.presentation.SurfaceActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.messaging.data.model.Attachment
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.RoundedMaterialToolbar
import keyinput.ComposeKeyEvent
import keyinput.KeyEvents
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import locality.model.LocalityOption
import navigation.ActivityStarter
import permissions.PermissionCompat
import selection.FocusSession
import text.FocusEquality
import textediting.TextCommit
import textinput.KeyEventDispatcher
import textinput.KeyInputHandler

/**
 * The first six constructor values go to FunctionReferenceImpl unchanged; only selector affects
 * behaviour, and it is read on every invoke to choose the branch.
 */
class ReferenceDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val selector: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * p1 is untyped, so each branch must cast it; a selector outside 0 to 28, including a negative
     * one, reaches the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val p0 = p1 as FilterItemState
                val receiver = this.receiver as FiltersViewModel
                val filterKey = receiver.mapper.toFilterModel(p0)
                val filter = receiver.filtersState.buildFilterDetail(filterKey)
                // When buildFilterDetail returns null, no route is sent; otherwise the route is
                // built from the detail and the search in the view model's args, and that search
                // may be null.
                filter?.also {
                    val search: Search? = receiver.args.search
                    receiver.sendRoute(receiver.filterRouteMapper.toRoute(it, search))
                }
                Unit
            }

            1 -> {
                val p0 = p1 as StepperItemRow
                val receiver = this.receiver as FiltersViewModel
                receiver.onFilterChanged(p0, null)
                Unit
            }

            2 -> {
                val p0 = p1 as TabItemRow
                val receiver = this.receiver as FiltersViewModel
                // The tab is marked checked before onFilterChanged runs, so the view model
                // receives the row already in its selected state.
                p0.checked = true
                receiver.onFilterChanged(p0, null)
                Unit
            }

            3 -> {
                val p0 = (p1 as Number).toInt()
                val receiver = this.receiver as GalleryViewModel
                // The load runs in viewModelScope, so it is cancelled together with the view
                // model; the int is passed straight to GalleryLoadCoroutine.
                receiver.viewModelScope.launch { GalleryLoadCoroutine(receiver, p0).load() }
                Unit
            }

            4 -> {
                val p0 = p1 as String
                val receiver = this.receiver as GalleryFragment2
                var selectedTab: TabLayout.Tab? = null
                (receiver.parentFragment as? TabHostParent)?.also {
                    val tabLayout: TabLayout = (it as GalleryTabsFragment).binding.tabLayout
                    var i = 0
                    while (i < tabLayout.tabCount) {
                        // i is incremented before getTabAt reads index i - 1, so with 3 tabs the
                        // indices read are 0, 1 and 2.
                        i++
                        val tab = tabLayout.getTabAt((i - 1))
                            ?: throw IndexOutOfBoundsException()
                        // Tabs are matched by tag against the string, and the loop stops at the
                        // first match.
                        if (tab.tag == p0) {
                            selectedTab = tab
                            break
                        }
                    }
                    // If no tag matched, selectedTab stays null and no tab is selected.
                    selectedTab?.select()
                }
                Unit
            }

            5 -> {
                val p0 = p1 as () -> Unit
                val listeners = (this.receiver as AndroidComposeView).K0
                if (!listeners.h(p0)) listeners.b(p0)
                Unit
            }

            6 -> {
                val direction = (p1 as FocusRequest).value
                val receiver = this.receiver as AndroidComposeView
                // For directions 7 and 8 the search is skipped and the branch returns false.
                var moved = false
                // Directions 7 and 8 (enter and exit) are not handled by the view focus finder
                if (!(direction == 7 || direction == 8)) {
                    // Any other direction with no Android equivalent throws IllegalStateException
                    // instead of returning false.
                    val androidDirection = FocusDirections.toAndroidFocusDirection(direction)
                        ?: throw IllegalStateException(
                            "Invalid focus direction"
                        )
                    // When receiver.u() is non-null, its value is converted to an Android Rect and
                    // the search starts from that rect; otherwise it starts from the currently
                    // focused view.
                    val rect = receiver.u()?.let {
                        ColorUtils.toAndroidRect(it)
                    }
                    val instance = FocusFinder.getInstance()
                    val nextFocus = if (rect == null) instance.findNextFocus(
                        receiver,
                        receiver.findFocus(),
                        androidDirection
                    ) else instance.findNextFocusFromRect(receiver, rect, androidDirection)
                    // The result is true only when a next view was found and requestInteropFocus
                    // reports success.
                    if (nextFocus != null) moved = FocusDirections.requestInteropFocus(
                        nextFocus,
                        androidDirection,
                        rect
                    )
                }
                moved
            }

            7 -> {
                val p0 = p1 as String
                val receiver = this.receiver as CredentialsHolder
                // Returns the result of hasCredentialResults unchanged rather than Unit.
                receiver.frameworkResponse.hasCredentialResults(p0)
            }

            8 -> {
                // Returns the result of onMenuItemSelected, not Unit.
                val p0 = p1 as MenuItem
                (this.receiver as MenuHandler).onMenuItemSelected(p0)
            }

            9 -> {
                val p0 = (p1 as Number).toInt()
                val receiver = this.receiver as AdDetailPresenter
                // mediaPhotoCount set here is read back by selector 10 as the position for
                // buildMediaList; if 10 runs first, it uses whatever value the field already
                // holds.
                receiver.mediaPhotoCount = p0
                Unit
            }

            10 -> {
                val p0 = (p1 as Number).toInt()
                val receiver = this.receiver as AdDetailPresenter
                val ad = receiver.ad
                val position = receiver.mediaPhotoCount
                // The media list combines the ad, the int passed in and the stored
                // mediaPhotoCount.
                val list = receiver.mediaUseCase.buildMediaList(ad, p0, position)
                receiver.openPhotoGallery(OpeningPoint.Bottom, list)
                Unit
            }

            11 -> {
                val p0 = p1 as EntryPoint
                val receiver = this.receiver as AdDetailPresenter
                receiver.onContactAdvertiser(p0)
                Unit
            }

            12 -> {
                val p0 = p1 as AdvPromoBox
                val receiver = this.receiver as AdDetailPresenter
                val type = p0.type
                val eventSink = receiver.eventSink
                val source = receiver.source
                val searchInfo = receiver.searchInfo
                val adId = receiver.adId
                // Branches on the enum ordinal: ordinal 0 tracks AdPromoBoxKind and ordinal 1
                // tracks AdPromoTypeKind, and both then open the box link; any other ordinal only
                // logs the type and opens nothing.
                when (type.ordinal) {
                    0 -> {
                        val kind = AdPromoBoxKind
                        // toAdInfo here receives the source, adId and searchInfo read from the
                        // presenter before the switch.
                        val adInfo = receiver.ad.toAdInfo(source, adId, searchInfo)
                        eventSink.trackEvent(
                            AdInfoEntryEvent(
                                kind,
                                adInfo
                            )
                        )
                        receiver.openUrl(p0.link)
                    }

                    1 -> {
                        val kind = AdPromoTypeKind
                        val adInfo = receiver.ad.toAdInfo(source, adId, searchInfo)
                        eventSink.trackEvent(
                            AdInfoEntryEvent(
                                kind,
                                adInfo
                            )
                        )
                        receiver.openUrl(p0.link)
                    }

                    else -> Logger3.log(
                        "AdDetailPresenter",
                        "Unknown adv type" + " " + p0.type
                    )
                }
                Unit
            }

            13 -> {
                val p0 = p1 as PickerCollectorStep
                val receiver = this.receiver as AdDetailPresenter
                // The same entry point value is used both for the analytics event and for
                // buildAdvertiserInfo.
                val entryPoint = EntryPoint.AdDetailTelreTro
                val adInfo = receiver.ad.toAdInfo()
                receiver.eventSink.trackEvent(DetailTelreTroClickedEvent(adInfo, entryPoint))
                val advertiserInfo = receiver.buildAdvertiserInfo(p0, entryPoint)
                val price = receiver.ad.prezzo
                val contractType = receiver.ad.contratto
                // The state pairs the advertiser info with the ad's prezzo and contratto as read
                // at click time.
                val state = AdTelreTroState(advertiserInfo, price, contractType)
                receiver.view.showTelreTro(state)
                Unit
            }

            14 -> {
                val p0 = p1 as SurfaceData
                val receiver = this.receiver as AdDetailPresenter
                val adInfo = receiver.ad.toAdInfo()
                // The expand event is tracked before SurfaceActivity is started.
                receiver.eventSink.trackEvent(DetailSurfaceDetailsExpandedEvent(adInfo))
                receiver.view.run {
                    val activity = requireActivity()
                    // The SurfaceData is attached under the extra key arg_consistency, so the
                    // started screen has to read it under that key.
                    val intent = T1_2.h(requireContext(), SurfaceActivity::class.java)
                        .putExtra("arg_consistency", p0)
                    ActivityStarter.start(activity, intent)
                }
                Unit
            }

            15 -> {
                val p0 = p1 as Ad
                val receiver = this.receiver as AdDetailPresenter
                receiver.openSubAd(p0)
                Unit
            }

            16 -> {
                val p0 = p1 as String
                (this.receiver as BuiltInsResourceLoader).loadResource(p0)
            }

            17 -> {
                val event = (p1 as ComposeKeyEvent).nativeKeyEvent
                val receiver = this.receiver as KeyEventDispatcher
                var commitCommand: TextCommit? = null
                // Only key-down events (action 0) with a printable unicodeChar can produce text;
                // key-up, control characters and keys with unicodeChar 0, which isISOControl
                // rejects, fall through to the command mapping below.
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = receiver.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    // The high bit marks a dead key that combines with the next character
                    val codePoint: Int? =
                        if ((unicodeChar and Int.MIN_VALUE) != 0) {
                            // Masking with Int.MAX_VALUE clears only the marker bit; the key is
                            // stored as pending and commits no text.
                            combiner.deadKeyCode = unicodeChar and Int.MAX_VALUE
                            null
                        } else {
                            val deadKeyCode = combiner.deadKeyCode
                            if (deadKeyCode != null) {
                                // A pending dead key is consumed by the next printable key whether
                                // or not the two combine.
                                combiner.deadKeyCode = null
                                val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                                // getDeadChar returns 0 when the pair has no combined form; the
                                // plain character is then committed alone and the accent is
                                // dropped.
                                val combined = if (deadChar == 0) null else deadChar
                                combined ?: unicodeChar
                            } else unicodeChar
                        }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above 0xFFFF, so
                        // the text may be two chars long.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        commitCommand = TextCommit(text, 1)
                    }
                }
                val selectionState = receiver.selectionState
                val editable = receiver.editable
                val handled = if (commitCommand != null) {
                    // In a read-only field, printable input is reported as unhandled. When the
                    // commit is applied, selectionState.cachedX is reset afterwards.
                    if (editable) {
                        receiver.applyCommands(listOf(commitCommand))
                        selectionState.cachedX = null
                        true
                    } else false
                } else if (KeyEvents.typeOf(event) == 2) {
                    val command = receiver.keyMapping.map(event)
                    // A mapped command of 0 leaves the key unhandled.
                    if (command != 0) {
                        // Commands that modify the text are only run when the field is editable
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands 1 to 17 and 26 to 43 run even in a read-only field, while 18 to
                        // 25 and 44 to 48 need editable; for example, command 20 in a read-only
                        // field returns false.
                        if (!editsText || editable) {
                            val consumed = Ref.BooleanRef()
                            // consumed starts true and is shared with KeyInputHandler; its value
                            // after the handler runs is what this branch returns.
                            consumed.element = true
                            val handler = KeyInputHandler(command, receiver, consumed)
                            val layoutResult = receiver.state.layoutResult()
                            val value = receiver.value
                            val offsetMapping = receiver.offsetMapping
                            val preparedSelection = FocusSession(value, offsetMapping, layoutResult, selectionState)
                            // text is captured from the session before the handler runs, and that
                            // captured text, together with the session's selection after the
                            // handler, goes into the new value.
                            val text = preparedSelection.text
                            handler.invoke(preparedSelection)
                            // onValueChange fires only when the selection or the text differs from
                            // the current value, so a command that changes nothing emits no new
                            // value.
                            if (!FocusEquality.areEqual(preparedSelection.selection, value.selection) || text != value.text) {
                                val newValue = value.copy(text, preparedSelection.selection)
                                receiver.onValueChange.invoke(newValue)
                            }
                            // forceNextSnapshot is set whenever a command ran, even if the value
                            // did not change; when there is no undo manager, the safe call skips
                            // the assignment.
                            receiver.undoManager?.forceNextSnapshot = true
                            consumed.element
                        } else false
                    } else false
                } else false
                handled
            }

            18 -> {
                val p0 = p1 as Name
                val receiver = this.receiver as DeserializedClassDescriptor
                receiver.K0(p0)
            }

            19 -> {
                val p0 = p1 as String
                val receiver = this.receiver as CollectionViewModel
                // The name is cut to at most 25 characters. A 30-character input saves its first
                // 25 with length 25 and limit 25, and a 10-character input is saved whole with
                // length 10.
                val min = min(p0.length, 25)
                val name: String = p0.substring(0, min)
                val state = CollectionNameInputUiState(
                    name,
                    name.length,
                    25
                )
                // The state is stored under key_name, replacing any earlier value saved there.
                receiver.savedStateHandle.save(
                    state,
                    "key_name"
                )
                Unit
            }

            20 -> {
                val p0 = p1 as KotlinTypeMarker
                (receiver as KotlinTypePreparator).prepareType(p0)
            }

            21 -> {
                val p0 = (p1 as Number).toFloat()
                val receiver = this.receiver as FlingController
                var consumed = 0f
                // While refreshing, the drag is ignored and 0 is returned as consumed.
                if (!receiver.isRefreshing()) {
                    val distancePulled = receiver.distancePulled
                    var newOffset = distancePulled.floatValue + p0
                    // The offset is clamped at 0, so an upward drag can only undo what was already
                    // pulled: pulled 30 with a delta of -50 gives newOffset 0 and consumes -30.
                    if (newOffset < 0f) newOffset = 0f
                    val dragConsumed = newOffset - distancePulled.floatValue
                    distancePulled.floatValue = newOffset
                    val threshold = receiver.threshold
                    // Up to the threshold, the position follows adjustedDistancePulled. Beyond it,
                    // the overshoot ratio is clamped to 0..2 and eased by x - x²/4, which caps the
                    // position at twice the threshold. For example, threshold 100 and adjusted 150
                    // give ratio 0.5, then 0.4375, then position 143.75.
                    val position = if (receiver.adjustedDistancePulled() <= threshold.floatValue) receiver.adjustedDistancePulled() else
                        (Math.abs(receiver.adjustedDistancePulled() / threshold.floatValue) - 1f)
                            .coerceAtLeast(0f)
                            .coerceAtMost(2f).let {
                                it - Math.pow(it.toDouble(), 2.0).toFloat() / 4
                            }.let {
                                threshold.floatValue * it + threshold.floatValue
                            }
                    receiver.position.floatValue = position
                    // Only the part of the drag actually applied to distancePulled is reported
                    // back as consumed.
                    consumed = dragConsumed
                }
                consumed
            }

            22 -> {
                val p0 = p1 as MessagingThread
                val receiver = this.receiver as MessagingThreadsViewModel
                receiver.onThreadSelected(p0)
                Unit
            }

            23 -> {
                val p0 = p1 as Throwable?
                (this.receiver as ErrorHandler).onError(p0)
                Unit
            }

            24 -> {
                val p0 = p1 as LocalityOption
                val receiver = this.receiver as SearchModeFragment
                // Ordinals 0 to 4 lead to locality search, area drawing, drawing around the
                // position, the location permission flow and metro selection; any other ordinal
                // throws NoWhenBranchMatchedException.
                when (p0.ordinal) {
                    0 -> {
                        AnalyticsManager.instance2.trackEvent(LocalitySelectedEvent)
                        // The analytics event is tracked before the listener check, so it is sent
                        // even when no listener is attached, and the listener is then cast to
                        // SelectLocalityActivity.
                        receiver.listener?.also {
                            (it as SelectLocalityActivity).showFragment(
                                LocalitySearchFragment.newInstance(
                                    null,
                                    true,
                                    false,
                                    false
                                ), "LocalitySearchFragment", false
                            )
                        }
                    }

                    1 -> {
                        AnalyticsManager.instance2.trackEvent(AreaSelectedEvent)
                        receiver.listener?.also {
                            // The search toolbar's toolbar must be a RoundedMaterialToolbar or the
                            // cast throws.
                            it.onDrawAreaOnMapClick(receiver.binding.searchToolbar.toolbar as RoundedMaterialToolbar)
                        }
                    }

                    2 -> {
                        AnalyticsManager.instance2.trackEvent(
                            AreaDrawnEvent(
                                receiver.viewModel.searchState.hasLocation
                            )
                        )
                        receiver.listener?.also {
                            it.onDrawAroundPositionOnMapClick(
                                receiver.binding.searchToolbar.toolbar as RoundedMaterialToolbar
                            )
                        }
                    }

                    3 -> {
                        // Unlike the other options, this one tracks no analytics event.
                        receiver.listener?.also {
                            val activity = it as SelectLocalityActivity
                            // A result of 0 is PERMISSION_GRANTED and starts the location flow at
                            // once. Otherwise a rationale is shown when the system asks for one;
                            // if it does not, fine and coarse location are requested together.
                            when (PermissionCompat.checkSelfPermission(
                                activity,
                                "android.permission.ACCESS_FINE_LOCATION"
                            )) {
                                0 -> activity.onLocationPermissionGranted()
                                else -> {
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                                            activity,
                                            "android.permission.ACCESS_FINE_LOCATION"
                                        )
                                    ) activity.showLocationPermissionRationale() else activity.locationPermissionLauncher.launch(
                                        arrayOf(
                                            "android.permission.ACCESS_FINE_LOCATION",
                                            "android.permission.ACCESS_COARSE_LOCATION"
                                        ), null
                                    )
                                }
                            }
                        }
                    }

                    4 -> {
                        AnalyticsManager.instance2.trackEvent(MetroSelectedEvent)
                        receiver.listener?.also {
                            (it as SelectLocalityActivity).showFragment(
                                MetroSelectFragment.newInstance(
                                    null, null,
                                    true,
                                    true,
                                    false
                                ), "SelectMetroFragment", false
                            )
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            25 -> {
                val p0 = p1 as Attachment
                val receiver = this.receiver as MessagingThreadDetailViewModel
                val attachments = receiver.attachments
                // The attachment is removed from a copy, and the copy is assigned back, so
                // observers get a new list instance. Only the first equal element is removed, and
                // an absent attachment still reassigns an unchanged copy.
                with(attachments.value.toMutableList()) {
                    remove(p0)
                    attachments.value = this
                }
                Unit
            }

            26 -> {
                val p0 = p1 as DocumentMessage
                val receiver = this.receiver as MessagingThreadDetailViewModel
                // The Boolean result of tryEmit is discarded.
                receiver.documentClicks.tryEmit(p0)
                Unit
            }

            27 -> {
                val p0 = p1 as VisitPlanMessage
                val receiver = this.receiver as MessagingThreadDetailViewModel
                val emptyLinkEvents = receiver.emptyLinkEvents
                // Agents use agentLink and everyone else uses guestLink; an empty link emits on
                // emptyLinkEvents instead of dispatching a picker state.
                if (p0.isUserAgent) {
                    val link = p0.agentLink
                    if (link.isNotEmpty()) {
                        receiver.dispatch(PickerUiState(link))
                    } else {
                        emptyLinkEvents.tryEmit(Unit)
                    }
                } else {
                    val link = p0.guestLink
                    if (link.isNotEmpty()) {
                        receiver.dispatch(PickerUiState(link))
                    } else {
                        emptyLinkEvents.tryEmit(Unit)
                    }
                }
                Unit
            }

            28 -> {
                val p0 = p1 as String
                val receiver = this.receiver as MessagingThreadDetailViewModel
                val messageText = receiver.draftText
                // Each call overwrites the whole draft with the latest text.
                messageText.value = p0
                Unit
            }

            else -> {
                // Every selector not matched above lands here; the text is wrapped with false as
                // the second field and saved under key_name.
                val p0 = p1 as String
                val receiver = this.receiver as ContactAdvertiserViewModel
                val state = TextFieldUiState(
                    p0,
                    false
                )
                receiver.savedStateHandle.save(
                    state,
                    "key_name"
                )
                Unit
            }

        }
    }
}
