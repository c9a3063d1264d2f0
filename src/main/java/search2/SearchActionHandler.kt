/*
 * Packs many small two-argument callbacks into one Function2. The constructor fixes a captured
 * target and a kind, and each invoke call casts both arguments and the target to the types that
 * kind's branch expects, so a target of the wrong type fails at its first cast. The branches cover
 * search filter values, login completion, JSON parsing, fragment results, Compose content,
 * settings rows and a coroutine-context check. A handler keeps no state beyond those two values,
 * so it can be called any number of times, and kind 14 wraps another handler as its target.
 */
package search2

import androidx.fragment.app.g0
import ad.detail2.ReadyEvent
import ads.MultiDelegate
import android.os.Bundle
import app.analytics2.EntryPoint
import app.auth.event.EmailLoginMethod
import app.auth.event.SignInMethod
import app.auth.result.AuthEvent
import app.auth.result.AuthMode
import app.content.DocumentPickFilter
import app.content.DocumentPickType
import app.content.ImageCaptureConfig
import app.content.ImagePickFilter
import app.content.ImagePickType
import app.content.VideoCaptureConfig
import app.fragment.ComposeFragment
import app.fragment.MessagesFragment
import app.fragment.MessagingThreadsViewModel
import app.growthbook.GrowthBookFeatureFlagsConfig
import app.listing.map.AdAvailabilityFinder
import app.listing.map.RenveLioMapFragment
import app.listing.map.SavedCollectionLookupLambda
import app.logging2.Logger3
import app.login.LoginFragment
import app.messaging.thread.MessagingFragment
import app.settings.SettingsRow
import app.ui.model2.Messages
import app.util3.AppUtils
import com.google.gson.Gson
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import compose.AnimatedFloat
import compose.ComposeUpdater
import androidx.compose.runtime.Composer
import compose.MutableStateHolder
import compose.setFloat
import coroutines.CoroutineJob
import coroutines.CoroutineLauncher
import coroutines.Job
import coroutines.JobKey
import coroutines.ParentHandle
import flows.FlowCollectorGuard
import geometry.Offset
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import items.ItemModel
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.ranges.LongProgression
import requests.ContextUtils
import rows.RowsController
import scopes.ScopedCoroutine
import screens.ScreenComposables
import screens.itemContent
import sensor.BundleUtils
import text.StringUtils2
import util.Strings

// Runs one of several unrelated two-argument callbacks, chosen by kind.
class SearchActionHandler(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(unused: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Every branch casts first, second and target before use, even when it ignores them; branches
     * run only for their effects return Unit, and the rest return a list, value or null.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Returns the captured pair as a two-item list in pair order, so a target of ("a", "b")
        // gives ["a", "b"].
        0 -> {
            val state = first as SearchState
            // The casts still run, so a first argument that is not a SearchState fails here even
            // though nothing reads it.
            val map = second as Map<*, *>?
            val pair = target as Pair<String, String>
            listOf(
                pair.first,
                pair.second
            )
        }
        // Returns the captured target as a nullable Int and ignores both arguments.
        1 -> {
            val state = first as SearchState
            val map = second as Map<*, *>?
            target as Int?
        }
        // Builds numeric filter options from the progressions that the target function yields for
        // this state.
        2 -> {
            val state = first as SearchState
            val values = second as FilterValues
            val progressions = (target as (SearchState) -> Array<LongProgression>)(state)
            // copyOf makes a new array, so the loop below reads that copy rather than the array
            // the function returned.
            val ranges = progressions.copyOf()
            val list = java.util.ArrayList<FilterNumericValue>()
            // The first option is always 0 with the default-element label, so the list has at
            // least one entry even when there are no progressions.
            list.add(FilterNumericValue(0L, state.resolveString(R.string.default_element, null)))
            for (range in ranges) {
                // Each value of each progression becomes one option labelled by formatValue of its
                // decimal text; 1000..3000 step 1000 gives options 0, 1000, 2000 and 3000.
                list.addAll(range.map { FilterNumericValue(it, FilterState.formatValue(it.toString()).label) })
            }
            list
        }
        // Evaluates the target delegate on the state and map; a null result becomes an empty list,
        // and anything else becomes a one-item list.
        3 -> {
            val state = first as SearchState
            val map = second as Map<*, *>?
            val s = (target as MultiDelegate).invokeState(state, map) as String?
            if (s == null) emptyList<Any>() else Strings.singletonList(s)
        }
        // Completes a login: first tells whether the flow is a subscription, and second is the
        // sign-in method used.
        4 -> {
            val subscription = first as Boolean
            val signInMethod = second as SignInMethod
            val isEmail = signInMethod is EmailLoginMethod
            val fragment = target as LoginFragment
            // Email sign-in is tagged "Classic OnBoarding" and every other method "Social
            // OnBoarding"; this event is posted before the auth event.
            fragment.viewModel.onEvent(ReadyEvent("User", "Login", if (!isEmail) "Social OnBoarding" else "Classic OnBoarding"))
            val mode = if (subscription) AuthMode.SUBSCRIPTION else AuthMode.LOGIN
            fragment.viewModel.onEvent(AuthEvent(mode, signInMethod))
            // Loading is cleared only after both events have been posted.
            fragment.viewModel.setLoading(false)
            Unit
        }
        // Parses the JSON text into the given reflective type with the captured Gson; the result
        // may be null.
        5 -> {
            val json = first as String
            val type = second as Type
            (target as Gson).fromJson<Any?>(json, type)
        }
        // Handles a result bundle for the map fragment; the three keys are checked separately, so
        // one bundle can trigger all three steps.
        6 -> {
            val key = first as String
            val data = second as Bundle
            val fragment = target as RenveLioMapFragment
            // The availability lookup starts only when the key holds a non-null string.
            if (data.containsKey("availability_reqeust_key")) {
                val string = data.getString("availability_reqeust_key")
                if (string != null) {
                    val viewModel = fragment.viewModel
                    CoroutineLauncher.launch(androidx.lifecycle.T_2.k(viewModel), null, null, AdAvailabilityFinder(viewModel, string, null), 3)
                }
            }
            if (data.containsKey("collection_reqeust_key")) {
                val viewModel = fragment.viewModel
                val string = data.getString("collection_reqeust_key")
                // A null collection value clears key_collection_id in saved state instead of
                // starting a lookup.
                if (string == null) {
                    viewModel.savedStateHandle.set("key_collection_id", null)
                } else {
                    CoroutineLauncher.launch(androidx.lifecycle.T_2.k(viewModel), null, null, SavedCollectionLookupLambda(viewModel, string, null), 3)
                }
            }
            // Visibility 0 is View.VISIBLE, so the flag is sent to the parent fragment manager
            // only while the ad view is shown.
            if (data.containsKey("ads_list_bottom_sheet_state_key") && fragment.binding.adView.visibility == 0) {
                val pairs = arrayOf(kotlin.Pair("map_ad_view_is_visible", true))
                val PARAM_MAP_AD_BOTTOM_BAR_VISIBLE = BundleUtils.bundleOf(*pairs)
                val companion = fragment.parentFragmentManager
                companion.g0(PARAM_MAP_AD_BOTTOM_BAR_VISIBLE, "ad_list_map_request_key")
            }
            Unit
        }
        // The entry point is applied only when the child in composeScreenContainer is a
        // ComposeFragment; otherwise the result is ignored.
        7 -> {
            val key = first as String
            val data = second as Bundle
            val fragment = (target as MessagesFragment).childFragmentManager.findFragmentById(R.id.composeScreenContainer)
            if (fragment is ComposeFragment) {
                val entryPoint = AppUtils.readParcelable(data, "key_args_entry_point", EntryPoint::class.java) as EntryPoint?
                fragment.viewModel.entryPoint = entryPoint
            }
            Unit
        }
        // Compose content lambda: the second argument is cast but not used, and fixed flags from
        // updateFlags(1) are passed instead.
        8 -> {
            val composer = first as Composer
            second as Int
            val flags = ComposeUpdater.updateFlags(1)
            Strings.threadsContent(target as MessagingThreadsViewModel, composer, flags)
            Unit
        }
        // Sets the animated float to the first value; the second float is cast but not used.
        9 -> {
            val value = first as Float
            second as Float
            (target as AnimatedFloat).setFloat(value)
            Unit
        }
        // Stores a new Offset built from the first offset's packed value; the previous offset is
        // not read.
        10 -> {
            val offset = first as Offset
            val previous = second as Offset
            val copy = Offset(offset.packedValue)
            (target as MutableStateHolder).value = copy
            Unit
        }
        // A non-negative index from indexOfAny becomes (index, 1), which is one character long
        // because each target entry is a single Char; a negative index gives null.
        11 -> {
            val sequence = first as CharSequence
            val startIndex = second as Int
            val index = StringUtils2.indexOfAny(sequence, target as CharArray, startIndex, false)
            if (index >= 0) Pair(index, 1) else null
        }
        12 -> {
            val key = first as String
            val data = second as Bundle
            val fragment = target as MessagingFragment
            // A missing file_type reads as -1: 0 opens the photo camera, 1 the video camera, 2 the
            // image picker and 3 the document picker, and any other value does nothing.
            val fileType = data.getInt("file_type", -1)
            if (fileType != 0) {
                when (fileType) {
                    1 -> fragment.openCamera(VideoCaptureConfig)
                    2 -> fragment.galleryLauncher.launch(ContextUtils.mediaRequest(ImagePickType, ImagePickFilter), null)
                    3 -> fragment.galleryLauncher.launch(ContextUtils.mediaRequest(DocumentPickType, DocumentPickFilter), null)
                }
            } else {
                fragment.openCamera(ImageCaptureConfig.INSTANCE)
            }
            Unit
        }
        // Forwards the index and row unchanged to the controller's listener.
        13 -> {
            val index = first as Int
            val row = second as SettingsRow
            (target as RowsController).listener.onRowChanged(index, row)
            Unit
        }
        // Wraps a non-null map in a SettingsRow, passes it to the nested handler with the index,
        // and returns the row; a nested handler of kind 13 would report it to a RowsController.
        14 -> {
            val index = first as Int
            if (second != null) {
                val row = SettingsRow(second as Map<String, Any?>)
                (target as SearchActionHandler).invoke(index, row)
                row
            } else {
                null
            }
        }
        15 -> {
            // Counts matching context elements and rejects emissions from another coroutine.
            var count = first as Int
            val element = second as CoroutineContext.Element
            val key = element.key
            // Looks up the element with the same key in the collector's own context, to compare it
            // against the emitting context.
            val collected = (target as FlowCollectorGuard).collectContext[key]
            if (key === JobKey) {
                val collectJob = collected as Job?
                var current = element as Job?
                var emitter: Job? = null
                // Walks up from the emitting job, skipping ScopedCoroutine layers through their
                // parent handles, until it reaches the collector's job or a job of another type.
                while (current != null) {
                    if (current === collectJob || current !is ScopedCoroutine) {
                        emitter = current
                        break
                    }
                    val handle = CoroutineJob.parentHandleUpdater.get(current) as ParentHandle?
                    current = handle?.parent
                }
                // A walk that ends anywhere else, including at null while the collector has a job,
                // means the value was emitted from another coroutine.
                if (emitter !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emitter, expected child of $collectJob.\n\t\t" +
                            "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                            "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // The job counts only when the collector has one, so two absent jobs pass the
                // check without being counted.
                if (collectJob != null) count++
            } else if (element !== collected) {
                // Int.MIN_VALUE keeps the total far below any real element count once a mismatch
                // is seen.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
        // Builds a text from the experiment key and the result key, logs it, then hands the same
        // text to the config's experiment callback.
        16 -> {
            val experiment = first as GBExperiment
            val result = second as GBExperimentResult
            val text = androidx.fragment.app.N0_2.i(experiment.key, "-", result.key)
            Logger3.debug("GB experiment", text)
            (target as GrowthBookFeatureFlagsConfig).experimentCallback(text)
            Unit
        }
        // Renders the item's content; as in kind 8, the second argument is ignored in favour of
        // updateFlags(1).
        17 -> {
            val composer = first as Composer
            second as Int
            val flags = ComposeUpdater.updateFlags(1)
            ScreenComposables.itemContent(target as ItemModel, composer, flags)
            Unit
        }
        else -> {
            // Any other kind, including a negative one, navigates the activity's router to
            // Messages with a possibly null string and entry point.
            val s = first as String?
            val entryPoint = second as EntryPoint?
            (target as MainActivity).router().navigate(Messages(s, entryPoint))
            Unit
        }
    }
}
