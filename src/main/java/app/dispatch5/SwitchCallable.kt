/*
 * Packs a deferred call and its two arguments into one Function0; the branch chosen by
 * switchingField runs only when invoke is called. Most branches cast lambdaArg1 and lambdaArg2 to
 * the types a single library helper expects and return its result. A wrong pairing therefore shows
 * up as ClassCastException at invoke time, not at construction. A few branches do their own work:
 * launching a bottom sheet coroutine, starting GrowthBook feature flags, building an enum serial
 * descriptor, and building the intent that opens a push notification. The file-level suppression
 * lets the code reach members the compiler would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import advertiser.LaunchStateLambda
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.compose.material.ModalBottomSheetState
import appstate.AppStateHolder
import app.push.pushIntentManager
import com.braze.enums.Channel
import com.braze.models.outgoing.event.a_2
import com.braze.models.response.m
import com.braze.push.BrazePushReceiver
import com.braze.push.y
import com.braze.requests.d
import com.braze.requests.f
import com.braze.requests.framework.h
import com.braze.storage.p
import com.braze.storage.v
import com.braze.support.b
import com.braze.support.j
import com.braze.support.t
import com.braze.triggers.actions.g
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.j
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.actions.brazeactions.steps.e
import com.fenrorix.android.FenroRixApplication
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.network.GBNetworkDispatcherOkHttp
import app.growthbook.GrowthBookFeatureFlagsConfig
import app.growthbook.GrowthBookInitLambda
import app.growthbook.GrowthBookProvider
import kotlinx.coroutines.CoroutineScope
import search2.SearchActionHandler
import java.io.File
import java.net.URL
import java.util.LinkedHashSet
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.b
import app.logging2.Logger3
import nm.x_2
import nm.b
import org.json.JSONArray
import org.json.JSONObject
import pushnotification.PushNotification
import pushnotification.SingleNotification
import kotlin.jvm.functions.Function0

// Deferred call whose target is picked by switchingField; both arguments are handed through to it.
class SwitchCallable(
    val switchingField: Int,
    val lambdaArg1: Any?,
    val lambdaArg2: Any?
) : Function0<Any?> {

    /**
     * Takes the string first and the switch second, then reorders them. For example,
     * SwitchCallable("x", 17, e) gives switchingField 17, lambdaArg1 "x" and lambdaArg2 e.
     */
    constructor(s: String, i: Int, j: Any?) : this(i, s, j)

    override fun invoke(): Any? {
        return when (switchingField) {
            0 -> a_2.b(lambdaArg1 as String, lambdaArg2 as Array<String>)
            1 -> {
                val b0 = lambdaArg2 as ModalBottomSheetState
                val m = LaunchStateLambda(b0, null)
                (lambdaArg1 as CoroutineScope).launch(block = m)
                Unit
            }
            2 -> {
                Logger3.debug("NordeVexFeatureFlagsService", "Initializing SDK")
                val growthBookConfig = lambdaArg1 as GrowthBookFeatureFlagsConfig
                val domain = growthBookConfig.domain
                val version = growthBookConfig.version
                Logger3.debug("NordeVexFeatureFlagsService", "Setting domain $domain & version $version")
                val analytics = lambdaArg2 as GrowthBookProvider
                val c = GrowthBookInitLambda(analytics, null)
                val context = EmptyCoroutineContext
                // runBlocking blocks the thread that calls invoke until GrowthBookInitLambda
                // completes. Of the cast that follows, only the Map type is checked at runtime,
                // not its key and value types.
                val job = runBlocking(context, c) as Map<String, Any>
                val extraAttributes = mapOf(
                    "domain" to domain,
                    "version" to version,
                    "channel" to "app",
                    "platform" to "android"
                )
                // With Map plus, the right-hand map wins on duplicate keys, so a platform entry
                // from the init result is replaced by android. The initialized SDK is this
                // branch's result.
                GBSDKBuilder(
                    growthBookConfig.apiKey,
                    growthBookConfig.hostUrl,
                    GBNetworkDispatcherOkHttp(),
                    job + extraAttributes,
                    trackingCallback = SearchActionHandler(growthBookConfig, 16)
                ).initialize()
            }
            3 -> BrazePushReceiver.Companion.y(lambdaArg1 as String, lambdaArg2 as Intent)
            4 -> a(lambdaArg1 as SerialDescriptor, lambdaArg2 as Json)
            5 -> b(lambdaArg1 as SerialDescriptor, lambdaArg2 as JsonNamingStrategy)
            6 -> d.a(lambdaArg2 as JSONObject)
            7 -> d.a(lambdaArg2 as JSONArray)
            8 -> d.a(lambdaArg2 as m)
            // Only builds a message text; nothing is merged or logged in this branch.
            9 -> "Could not merge other request: ${lambdaArg1 as f} into parent: ${lambdaArg2 as h}"
            10 -> {
                val b = lambdaArg2 as jm.a_2<*>
                // A descriptor already held in c is reused as is. Only when c is null is a new one
                // built, named by lambdaArg1, with one element per enum constant passed in
                // declaration order. The new one is not stored back, so each such call builds a
                // fresh descriptor.
                var serialDescriptor: PluginGeneratedSerialDescriptor? = b.c as x_2?
                if (serialDescriptor == null) {
                    val values = b.b as Array<Enum<*>>
                    serialDescriptor = x_2(lambdaArg1 as String, values.size)
                    for (enumConstant in values) {
                        serialDescriptor.b(enumConstant.name, false)
                    }
                }
                serialDescriptor
            }
            11 -> p.a(lambdaArg1 as LinkedHashSet<*>, lambdaArg2 as Set<*>)
            12 -> p.a(lambdaArg1 as Ref.ObjectRef<*>, lambdaArg2 as p)
            13 -> com.braze.storage.j.b(lambdaArg2 as com.braze.models.k)
            14 -> com.braze.storage.j.b(lambdaArg2 as Set<*>)
            15 -> b(lambdaArg1 as Uri, lambdaArg2 as BitmapFactory.Options)
            16 -> t(lambdaArg1 as URL, lambdaArg2 as BitmapFactory.Options)
            17 -> j(lambdaArg1 as String, lambdaArg2 as Exception)
            18 -> b(lambdaArg1 as ComponentName, lambdaArg2 as Intent)
            // The arguments are passed in swapped order here, file first, and branch 22 swaps them
            // the same way.
            19 -> j(lambdaArg2 as File, lambdaArg1 as String)
            20 -> com.braze.support.delegates.a.a(lambdaArg1, lambdaArg2 as KProperty<*>)
            21 -> g.a(lambdaArg1 as g, lambdaArg2 as com.braze.triggers.events.b)
            22 -> com.braze.triggers.managers.a.a(lambdaArg2 as com.braze.triggers.actions.a, lambdaArg1 as String)
            23 -> com.braze.triggers.managers.b.a(lambdaArg1 as String, lambdaArg2 as Map<*, *>)
            24 -> com.braze.triggers.managers.f.a(lambdaArg1 as com.braze.triggers.events.b, lambdaArg2 as Ref.ObjectRef<*>)
            25 -> {
                val notification = lambdaArg2 as PushNotification
                val context = lambdaArg1 as FenroRixApplication
                // The action embeds type and id, so notifications that differ in either get
                // distinct actions. For example, type A and id 7 under package p give
                // p.OPEN_PUSH_A_7.
                val intent = AppStateHolder.pushIntentManager.createIntent(context).apply {
                    action = "${context.packageName}.OPEN_PUSH_${notification.type}_${notification.id}"
                    putExtra("search_push_data", SingleNotification(notification.type, notification.id, notification.payload))
                    // The payload travels inside SingleNotification under search_push_data, and
                    // arg_start_search_from_push is true for every intent built here.
                    putExtra("arg_start_search_from_push", true)
                }
                intent
            }
            26 -> {
                val uri = lambdaArg1 as Uri
                // The extras may be null, in which case the message shows null.
                val bundle = lambdaArg2 as Bundle?
                "Failed to handle uri $uri with extras: $bundle"
            }
            27 -> BrazeActionParser.j(lambdaArg1 as Channel, lambdaArg2 as Uri)
            else -> StepData.e(lambdaArg1 as IntRange, lambdaArg2 as StepData)
        }
    }
}
