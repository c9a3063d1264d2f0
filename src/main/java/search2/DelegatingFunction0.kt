/*
 * Packs a case number and up to two captured values into one no-argument function, so a single
 * class can stand in for many different callbacks. Each call to invoke casts target and argument
 * to the types its case expects, then builds an object, calls a handler, updates state or formats
 * a log message. Wrong value types for a case fail with ClassCastException only when invoke runs,
 * never at construction. Any kind not matched by a listed case falls to the final branch.
 */
package search2

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.account.credentials.OneTapState
import app.account.onetap.OneTapObserver
import com.braze.managers.d1
import k.TaggedDispatcher
import app.fragment.FunctionReferenceAdapter
import app.fragment.MessagingThreadsViewModel
import app.fragment.SuspendWrapper
import app.gson.JsonFactory
import app.json.GsonHolder
import app.galsatro.AppMapAdapter
import app.messaging.coroutines.ThreadDependencies
import app.picker.NumericPickerViewModel
import app.search4.AppServices
import app.ui.banner.BannerSink
import databinding.ToolbarSearchBinding
import app.ui.controls.HeightUpdater
import app.usecase.AppServiceLocator
import app.util3.AppUtils
import app.utils.ContextUtils
import chat.DocumentMessage
import chat.VisitPlanMessage
import com.braze.Braze
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.s0_2
import com.braze.models.FeatureFlag
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import it.mivenia.android.MainActivity
import it.mivenia.android.messaging.data.model.Attachment
import it.mivenia.android.widget.SearchInputView
import it.mivenia.android.widget.ToolbarSearchView
import kotlin.jvm.internal.Ref
import locality.LocalityUpdate
import org.json.JSONArray
import ui.input.InputConnectionState
import ui.input.focus
import ui.state.MutableStateHolder
import ui.text.FocusEquality
import ui.toggle.ToggleMode

/**
 * Runs one of several captured actions, selected by [kind], on [target] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class DelegatingFunction0(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * Kind 16, with the action stored as target and the context as argument, the reverse of this
     * constructor's parameter order.
     */
    constructor(context: Context, action: Function0<*>) : this(16, action, context)

    /**
     * Side-effect-only cases return Unit; the rest return the object or text they build.
     */
    override fun invoke(): Any? = when (kind) {
        // Builds a new FiltersState on every call, with the Gson holder and map adapter sharing
        // the same context.
        0 -> { val provider = target as SearchFilterProvider; val context = argument as Context; FiltersState(context, provider, GsonHolder(JsonFactory.gson), AppMapAdapter(context)) }
        1 -> { (target as BannerSink).submit(argument as List<app.ad.detail.model.BannerUiModel>); Unit }
        // A positive listMaxHeight posts HeightUpdater to the view's handler.
        // Zero or less prepares the measurement at once.
        2 -> { val binding = target as ToolbarSearchBinding; (binding.searchContainer as RelativeLayout).setSelected(true); val searchInput = binding.searchInput as SearchInputView; searchInput.setLongClickable(true); searchInput.setEllipsize(null); val view = argument as ToolbarSearchView; searchInput.setKeyListener(view.defaultKeyListener); AppUtils.showKeyboard(searchInput); val listener = view.focusChangeListener; listener?.onFocusGained(); if (view.listMaxHeight > 0) { view.handler.post(HeightUpdater(view, 0)) } else { view.prepareHeightMeasurement() }; Unit }
        3 -> ToolbarSearchView.onClearButtonClick(target as ToolbarSearchView, argument as View)
        // Kinds 4, 7, 18, 19, 23 and 27 only build message text and change nothing.
        4 -> "Download of html content to local directory failed for remote url: ${(target as IInAppMessageZippedAssetHtml).assetsZipRemoteUrl} . Returned local url is: ${argument as String}"
        5 -> OneTapObserver(target as MainActivity, argument as OneTapState)
        6 -> { (target as Function1<Any?, Any?>).invoke(argument); Unit }
        7 -> "Removed view: ${target as View}\nfrom parent: ${argument as ViewGroup}"
        // The new entry gets the picker's search arguments loaded before it is returned.
        8 -> { val entry = (target as SearchComponentFactory).create(); entry.loadSearch((argument as NumericPickerViewModel).searchArgs); entry }
        // When selections differ the new state always replaces the held one; when they compare
        // equal it replaces only if focus changed. For example, equal selection and equal focus
        // leave the holder unwritten.
        9 -> { val newState = target as InputConnectionState; val holder = argument as MutableStateHolder; val selection = (holder.value as InputConnectionState).selection; if (FocusEquality.areEqual(newState.selection, selection)) { val focus = (holder.value as InputConnectionState).focus; if (newState.focus != focus) holder.value = newState } else holder.value = newState; Unit }
        // On passes through unchanged; every other mode reaches the callback as Off.
        10 -> { val mode = when (target as ToggleMode) { ToggleMode.On -> ToggleMode.On; else -> ToggleMode.Off }; (argument as Function1<Any?, Any?>)(mode); Unit }
        // The cast only checks the target's type; the instance fetched for the context is not
        // used.
        11 -> { target as Braze; Braze.getInstance(argument as Context); Unit }
        12 -> com.braze.communication.dust.i.a(target as Ref.ObjectRef<*>, argument as Ref.ObjectRef<*>)
        // Wraps the dependencies' invoke taking two ints and a continuation as a suspend function,
        // stores the wrapper as the view model's collection job and also returns it.
        13 -> { val c1 = ThreadDependencies::class.java; val dependencies = target as ThreadDependencies; val b0 = FunctionReferenceAdapter(3, 0, c1, dependencies, "invoke", "invoke(IILkotlin/coroutines/Continuation;)Ljava/lang/Object;"); val s = SuspendWrapper(b0); (argument as MessagingThreadsViewModel).collectionJob = s; s }
        14 -> (target as Regex).b(argument as String)
        15 -> com.braze.events.b.a(target as Class<*>, argument as HashSet<Class<*>>)
        // The store id is read from global config on each call, and the captured action runs only
        // after the store opening call returns.
        16 -> { val s = AppServiceLocator.getConfig().getStoreId(); ContextUtils.openInPlayStore(argument as Context, s); (target as Function0<*>).invoke(); Unit }
        // The dispatcher must be a TaggedDispatcher or this cast throws before any listener is
        // removed.
        17 -> { ((target as AppServices).dispatcher as TaggedDispatcher).removeLocationUpdates(argument as LocalityUpdate); Unit }
        18 -> "Headers specify that this image should not be cached (${target as Map.Entry<*, *>}). Not caching ${argument as Uri}"
        19 -> "Got bitmap from mem cache for key ${target as String}\nMemory cache stats: ${argument as DefaultBrazeImageLoader}"
        20 -> com.braze.managers.h_2.a(target as com.braze.managers.h_2, argument as List<*>)
        21 -> com.braze.managers.i_2.a(target as com.braze.managers.i_2, argument as String)
        22 -> s0_2.a(target as com.braze.events.internal.t_2, argument as d1)
        23 -> "${target as String} ${argument as com.braze.managers.y_2}"
        // In kinds 24 to 26 the argument cast is checked and throws on a wrong type; the callback
        // cast is not checked at runtime.
        24 -> { (target as Function1<Attachment, Any?>).invoke(argument as Attachment); Unit }
        25 -> { (target as Function1<DocumentMessage, Any?>).invoke(argument as DocumentMessage); Unit }
        26 -> { (target as Function1<VisitPlanMessage, Any?>).invoke(argument as VisitPlanMessage); Unit }
        27 -> "Key ${target as String} does not exist in properties ${(argument as FeatureFlag).properties}."
        28 -> com.braze.models.h.a(target, argument as JSONArray)
        else -> com.braze.models.outgoing.event.a_2.b(target as String, argument as com.braze.enums.g)
    }
}
