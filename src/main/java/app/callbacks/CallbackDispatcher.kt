/*
 * Routes two-argument callbacks to the object held as the function reference's receiver. These
 * callbacks come from filter rows, the gallery, the ad detail screen, the picker, the ads list,
 * Kotlin type checking, the messaging screens and the contact form. The kind given to the
 * constructor picks one branch of invoke. Each branch casts the receiver and both boxed arguments
 * to the types it expects, so a kind paired with the wrong receiver or argument types throws
 * ClassCastException. Most branches update view-model state or track analytics and return Unit,
 * while kinds 5, 14 and 15 return their own result.
 */
package app.callbacks

import ad.detail.AdDetailPresenter
import ad.detail2.DetailAdBannerTopClickedEvent
import ad.detail2.DetailAdMortgageClickedEvent
import ad.detail2.DetailMortgageLabel
import ad.detail2.DetailMortgageLocation
import ad.detail2.GalleryTagSelectedEvent
import analytics.events.DetailClickedEmail
import analytics.events.MessageModalSubmitEvent
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.viewModelScope
import ads.list.AdsListViewModel
import androidx.paging.CombinedLoadStates
import app.ads.model.MessagingThread
import app.advertiser.ContactAdvertiserViewModel
import app.advertiser.ContactFormState
import app.advertiser.PagedAd
import app.analytics.events.MessagingViewMessagesListEvent
import app.analytics2.EntryPoint
import app.coroutines.CoroutineLauncher
import app.fragment.Content
import app.fragment.Empty
import app.fragment.Loading
import app.fragment.MessagingThreadsViewModel
import app.gallery.GalleryMode
import gallery.GalleryViewModel
import app.listings.AdCard
import app.logging2.Logger3
import app.mapping.AdMapper
import app.messaging.thread.MessagingThreadDetailViewModel
import app.navigation.ImageGallery
import app.paging.ErrorState
import app.paging.LoadingState
import app.picker.PickerSelectionTask
import app.picker.PickerViewModel
import app.picker2.PickerElement
import app.rows.BubbleSelectorItem
import app.rows.FilterItemState
import app.rows.RadioTextGroupRow
import app.rows.RadioTextRow
import app.rows.SwitchRow
import app.sync.ArrayExtensions
import app.sync.ListUtils
import app.usecase.AppServiceLocator
import chat.ImageMessage
import chat.AttachmentMessage
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector

/**
 * Function reference that forwards to one of several receiver methods, selected by [kind].
 * Boxed params are cast inside the corresponding branch.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>, Callback {

    /**
     * Kinds 5, 14 and 15 return the value of their last expression and every other kind returns
     * Unit; any kind not listed, including negative values or values above 18, falls into the
     * contact-form branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val filter = p1 as FilterItemState
                // The Boolean is only cast to check its type, and the filter is reported with a
                // null value.
                p2 as Boolean
                val vm = receiver as FiltersViewModel
                vm.onFilterChanged(filter, null)
                Unit
            }

            1 -> {
                val bubble = p1 as BubbleSelectorItem
                p2 as Boolean
                val vm = receiver as FiltersViewModel
                vm.onFilterChanged(bubble, null)
                Unit
            }

            2 -> {
                val switchRow = p1 as SwitchRow
                val checked = p2 as Boolean
                val vm = receiver as FiltersViewModel
                // The row's checked flag is set first, so the row object handed to onFilterChanged
                // already carries the new value.
                switchRow.checked = checked
                vm.onFilterChanged(switchRow, checked)
                Unit
            }

            3 -> {
                val group = p1 as RadioTextGroupRow
                val radio = p2 as RadioTextRow
                val vm = receiver as FiltersViewModel
                // The clicked row's position becomes the selected index, and rows are then matched
                // by their order in group.values rather than by their own position fields.
                val selectedIndex = radio.position
                // Leaves checked only the row whose iteration index equals selectedIndex: with
                // three rows and selectedIndex 1 the flags become false, true, false, and an index
                // outside the range leaves every row unchecked.
                val iterator = group.values.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val i = index + 1
                    // The counter turns negative only after wrapping past Int.MAX_VALUE items, and
                    // that case goes to ArrayExtensions.throwIndexOverflow.
                    if (index < 0) ArrayExtensions.throwIndexOverflow()
                    val current = item as RadioTextRow
                    current.checked = index == selectedIndex
                    index = i
                }
                vm.onFilterChanged(group, selectedIndex)
                Unit
            }

            4 -> {
                val id = p1 as String
                val position = (p2 as Number).toInt()
                val vm = receiver as GalleryViewModel
                // Only the literal id "all" selects the default mode; any other id switches to
                // filtering by tag.
                vm.mode.value = if (id == "all") GalleryMode.DEFAULT else GalleryMode.BY_TAG
                // first throws NoSuchElementException when no tag has this id, so the id must come
                // from the current tags list.
                val found = vm.tags.value.first { it.id == id }
                vm.selectionHandler.onSelected(found)
                // The event is sent only when the gallery has an ad reference, with the zero-based
                // position sent one-based and the tag count, e.g. position 0 of 5 tags is sent as
                // 1 and 5.
                val referrer = vm.adReference
                if (referrer != null) {
                    val mediaCount = vm.tags.value.size
                    vm.analytics.track(GalleryTagSelectedEvent(referrer, id, position + 1, mediaCount))
                }
                Unit
            }

            5 -> {
                val view = receiver as AndroidComposeView
                // Either argument may be null, and whatever this call returns is returned from
                // invoke.
                AndroidComposeView.c(view, p1 as androidx.compose.ui.focus.FocusDirection?, p2 as androidx.compose.ui.geometry.Rect?)
            }

            6 -> {
                val chatMessage = p1 as AttachmentMessage?
                val step = p2 as PagedAd
                val presenter = receiver as AdDetailPresenter
                val entryPoint = EntryPoint.AdDetailAgentContact
                // The message is built once, so the chat path and the email path send the same
                // content.
                val message = presenter.createContactMessage(step, entryPoint)
                val chatEnabled = AppServiceLocator.instance().isChatEnabled()
                val analytics = presenter.analytics
                val view = presenter.view
                // Chat is used only when the app-wide chat flag is on and a non-null attachment
                // message was passed; otherwise the message goes by email and the email click is
                // tracked.
                if (chatEnabled && chatMessage != null) {
                    view.sendChatMessage(message)
                } else {
                    view.sendEmail(message)
                    analytics.track(DetailClickedEmail.INSTANCE)
                }
                val host = presenter.ad.host()
                val loginStatus = presenter.ad.loginStatus()
                // The submit event is tracked on both paths, with the fields and agreement taken
                // from the PagedAd step.
                analytics.track(MessageModalSubmitEvent(host, step.fields, step.agreement, loginStatus, entryPoint))
                Unit
            }

            7 -> {
                val optionIndex = (p1 as Number).toInt()
                val link = p2 as String
                val presenter = receiver as AdDetailPresenter
                // Index 0 maps to Calculate and index 1 to Consultancy; any other index logs a
                // warning and returns before anything is tracked or opened.
                val option = if (optionIndex != 0) {
                    if (optionIndex != 1) {
                        Logger3.warn("AdDetailPresenter", "Invalid index $optionIndex")
                        return Unit
                    }
                    DetailMortgageLabel.Consultancy
                } else DetailMortgageLabel.Calculate
                // The event records the TOP location together with the ad reference and summary
                // built from the presenter's ad.
                val menuClickedEvent = DetailAdMortgageClickedEvent(
                    DetailMortgageLocation.TOP,
                    option,
                    AdMapper.toAdReference(presenter.ad, null, null, 7),
                    AdMapper.toAdSummary(presenter.ad)
                )
                presenter.analytics.track(menuClickedEvent)
                // The link is opened only after the click has been tracked.
                presenter.view.openUrl(link)
                Unit
            }

            8 -> {
                val position = (p1 as Number).toInt()
                val link = p2 as String
                val presenter = receiver as AdDetailPresenter
                val info = presenter.ad.bannerTop
                // The variant is read only when the top banner is an AdCard; otherwise the event
                // carries a null ad type.
                val adType = (info as? AdCard)?.variant
                // The zero-based position is sent one-based, so the first banner entry is reported
                // as 1.
                val clickedEvent = DetailAdBannerTopClickedEvent(
                    position + 1,
                    adType,
                    AdMapper.toAdReference(presenter.ad, null, null, 7),
                    AdMapper.toAdSummary(presenter.ad)
                )
                presenter.analytics.track(clickedEvent)
                // Opens the link with a generic ACTION_VIEW intent, so the system picks the app
                // that handles the URI.
                presenter.view.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
                Unit
            }

            9 -> {
                val headers = p1 as PickerElement?
                val item = p2 as PickerElement?
                val vm = receiver as PickerViewModel
                // Hands a PickerSelectionTask for this header and item to CoroutineLauncher with
                // the view model's scope, rather than calling select directly.
                CoroutineLauncher.launch(vm.viewModelScope, null, null, PickerSelectionTask(vm, headers, item, null), 3)
                Unit
            }

            10 -> {
                val headers = p1 as PickerElement?
                val item = p2 as PickerElement?
                val vm = receiver as PickerViewModel
                // Calls select directly instead of going through a launched task.
                vm.select(headers, item)
                Unit
            }

            11 -> {
                val headers = p1 as PickerElement?
                val item = p2 as PickerElement?
                val vm = receiver as PickerViewModel
                // Launches the same kind of PickerSelectionTask on the view model's scope for this
                // pair.
                CoroutineLauncher.launch(vm.viewModelScope, null, null, PickerSelectionTask(vm, headers, item, null), 3)
                Unit
            }

            12 -> {
                val headers = p1 as PickerElement?
                val item = p2 as PickerElement?
                val vm = receiver as PickerViewModel
                // Calls select directly on the view model for this pair.
                vm.select(headers, item)
                Unit
            }

            13 -> {
                val fd = p1 as String
                val provide = p2 as Boolean
                val vm = receiver as AdsListViewModel
                // Builds a modified copy of the map and assigns it, so the map held before the
                // update stays unchanged; an existing key has its value overwritten.
                val states = vm.checkedStates
                val activeMutable = states.value
                states.value = activeMutable.toMutableMap().apply {
                    put(fd, provide)
                }
                Unit
            }

            14 -> {
                val source = p1 as KotlinType
                val target = p2 as KotlinType
                receiver as TypeIntersector
                // A new checker with the default refiner and preparator is built on every call,
                // and the receiver is only cast, not used.
                val checker = NewKotlinTypeCheckerImpl(KotlinTypeRefiner.Default.INSTANCE, KotlinTypePreparator.Default.INSTANCE)
                // The result is true only when checker.d returns true for (source, target) and
                // false for (target, source).
                checker.d(source, target) && !checker.d(target, source)
            }

            15 -> {
                val source = p1 as KotlinType
                val target = p2 as KotlinType
                (receiver as NewKotlinTypeCheckerImpl).c(source, target)
            }

            16 -> {
                val data = p1 as CombinedLoadStates
                val index = (p2 as Number).toInt()
                val vm = receiver as MessagingThreadsViewModel
                // Errors in the source states are logged with refresh taking precedence, so at
                // most one exception is logged per call.
                val result = data.source
                if (result.refresh is ErrorState) {
                    Logger3.exception("MessagingThreadsViewModel", (result.refresh as ErrorState).error)
                } else if (result.append is ErrorState) {
                    Logger3.exception("MessagingThreadsViewModel", (result.append as ErrorState).error)
                }
                val state = data.refresh
                val isLoading = state is LoadingState
                // A loading refresh gives Loading when index is 0 and Empty for any other index; a
                // refresh that is not loading gives Content.
                val type = if (isLoading && index == 0) {
                    Loading
                } else if (isLoading) {
                    Empty
                } else {
                    Content
                }
                vm.screenState.value = type
                val isErrorState = state is ErrorState
                val endReached = data.append.endReached
                val showingContent = data.showingContent
                // The error is shown only for index 0, and then only when content is showing with
                // the append end reached or the refresh failed; a failed refresh at index 1 leaves
                // it false.
                val showError = (showingContent && endReached || isErrorState) && index == 0
                vm.showLoadError.value = showError
                // Tracking and thread selection run only once content is showing or the refresh
                // has failed.
                if (!showingContent && !isErrorState) {
                    return Unit
                }
                // compareAndSet lets only the first call to reach here flip the flag and send the
                // list-viewed event, using the loaded count at that moment.
                val markSeenNow = vm.listViewedTracked.compareAndSet(false, true)
                val loaded = vm.loadedItems
                if (markSeenNow) {
                    vm.analytics.track(MessagingViewMessagesListEvent(loaded.size, vm.entryPoint))
                }
                // The pending thread id is handed out only once.
                val pending = vm.pendingThreadId
                // Reading the pending id marks it handled, so an id that matches no loaded thread
                // now is not retried on later calls.
                val pendingDeepLink = (if (pending.handled) {
                    null
                } else {
                    pending.handled = true
                    pending.content
                }) as String?
                if (vm.selectedThreadId != null) {
                    // An explicitly selected id wins over the deep link and is cleared afterwards
                    // whether or not a loaded thread matched.
                    val match = loaded.find { it.id == vm.selectedThreadId }
                    match?.let { vm.openThread(it) }
                    vm.selectedThreadId = null
                } else if (pendingDeepLink != null) {
                    // The deep link is used only when nothing was explicitly selected, yet it was
                    // consumed above in either case.
                    val match = loaded.find { it.id == pendingDeepLink }
                    match?.let { vm.openThread(it) }
                } else if (vm.autoSelectFirst && vm.openedThread.value == null) {
                    val first = ListUtils.firstOrNull(loaded) as MessagingThread?
                    first?.let { vm.openThread(it) }
                }
                Unit
            }

            17 -> {
                val position = (p1 as Number).toInt()
                val images = p2 as ImageMessage
                val vm = receiver as MessagingThreadDetailViewModel
                // Navigates to the image gallery at the tapped position within this image message.
                vm.navigate(ImageGallery(position, images))
                Unit
            }

            18 -> {
                val data = p1 as CombinedLoadStates
                val index = (p2 as Number).toInt()
                val vm = receiver as MessagingThreadDetailViewModel
                // Errors are logged as for the threads list, with refresh checked before append.
                val firstMeta = data.source
                if (firstMeta.refresh is ErrorState) {
                    Logger3.exception("MessagingThreadDetailViewModel", (firstMeta.refresh as ErrorState).error)
                } else if (firstMeta.append is ErrorState) {
                    Logger3.exception("MessagingThreadDetailViewModel", (firstMeta.append as ErrorState).error)
                }
                // The loading indicator shows only while the source refresh is loading and index
                // is 0.
                vm.loadingVisible.value = firstMeta.refresh is LoadingState && index == 0
                Unit
            }

            else -> {
                val messageText = p1 as String
                val fromUi = p2 as Boolean
                val vm = receiver as ContactAdvertiserViewModel
                // Nothing changes while message prefill is disabled.
                if (!vm.messagePrefillEnabled) return Unit
                val target = vm.uiState
                // With fromUi false the text replaces the form message and marks it edited, which
                // blocks later prefills; with fromUi true it is written only if prefill is wanted
                // and the message has not been edited yet.
                if (!fromUi) {
                    target.value = ContactFormState.withMessage(target.value as ContactFormState, messageText)
                    vm.messageEdited = true
                } else if (fromUi && vm.shouldPrefillMessage() && !vm.messageEdited) {
                    target.value = ContactFormState.withMessage(target.value as ContactFormState, messageText)
                }
                Unit
            }
        }
    }
}
