/*
 * Gathers stateless static helpers on one object around a few separate jobs: turning batched Graph
 * replies into GraphResponse objects, assembling a WorkManagerInstance over a migrated
 * WorkDatabase, flattening a listing item map into the PropertyMap shape read elsewhere, packing
 * and clamping layout constraints in a single Long, and encoding byte-string options as an int
 * trie. Data moves along fixed chains: parseResponses feeds each reply element to
 * parseGraphResponse, buildOptions hands its sorted options to buildTrieRecursive, and
 * createConstraints validates bounds before packConstraints sizes them with bitsForSize.
 * mapPropertyData calls the put* helpers and calls itself for nested units, details, lots and
 * portions, and several of those passes change maps inside its input. The composer-driven
 * functions (crossfade, popup, boxes, threads screen, empty state) share one protocol: open a
 * restart group, compute change bits, either skip or emit, then register a restart block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util5

import actions.NoArgReference
import ads.AdHelper
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import androidx.work.impl.WorkDatabase
import anim.AnimSpec
import anim.AnimTransition
import anim.PopupUpdate
import anim.TransitionFactory
import anim.TransitionStateFilter
import animatable.KeyframedFloatValue
import animatable.KeyframedValue
import bindings.OneArgReference
import bindings.TwoArgReference
import bytes.ByteOptions
import bytes.Bytes
import bytes.SegmentBuffer
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.z1_2
import common.CommonUtils
import composition.LottieComp
import content.CrossfadeItemContent
import content.PopupRestart
import data.PropertyMap
import di.ComponentRoot
import di.ComponentSource
import emptystate.EmptyStateView
import errors.IteratorErrors
import executors.TaskExecutorImpl
import fonts.FontLoader
import fonts.FontSpan
import fonts.FontStyle
import foundation.BoxMeasurePolicies
import foundation.SpacerLayout
import gradient.GradientColorData
import graph.AccessToken
import graph.AccessTokenManager
import graph.FacebookRequestError
import graph.GraphRequest
import graph.GraphRequestBatch
import graph.GraphResponse
import graph.LoggingBehavior
import insets.DecorFitsCompat
import it.mivenia.android.R
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import keyframes.KeyframeEntry
import keys.KeyFunction
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import lambdas.CrossfadeRestart
import layouts.EmptyBoxPolicy
import layouts.LayoutRestart
import links.LinkListener
import listing.FeatureSection
import listing.ListingConstants
import listing.PriceField
import locale.CurrencyProvider
import locale.SurfaceUnits
import maps.MapHelpers
import messaging.EmptyStateConfig
import messaging.EmptyStateUiState
import messaging.LoadingStates
import messaging.LoadingUiState
import app.fragment.MessagingThreadsViewModel
import messaging.ThreadsContent
import messaging.ThreadsScreenRestart
import messaging.ThreadsTopBar
import messaging.UnreadMessagesUiState
import model.DataItem
import node.NodeSetters
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import paging.LazyItems
import paging.PagingCompose
import parsers.KeyframesParser
import parsers.ValueParsers
import platform.AndroidLocals
import platform.UiLocals
import popup.PopupContent
import popup.PopupDisposable
import popup.PopupHost
import popup.PopupIds
import popup.PopupMeasurePolicy
import popup.PopupOptions
import providers.ProviderRegistry
import refresh.RefreshDefaults
import refresh.RefreshState
import refresh.RefreshStateSync
import restart.RestartBlock
import restarts.ViewModelScreenRestart
import room.DatabaseBuilder
import runtime.ComposerMarkers
import runtime.Effects
import runtime.RuntimeComposer
import runtime.RuntimeUtils
import saveable.SaveableStates
import scaffold.ScreenScaffold
import scale.DensityUtils
import screens.EmptyStateRestart
import shared.GradientColorValueParser
import shared.JsonUtility
import app.background.RequestLogger
import sorting.ComparatorSet
import spans.ClickSpan
import app.callbacks3.StateList
import support.KeyHashUpdater
import support.ScatterMapImpl
import tokens.AccessTokenHolder
import trackers.WorkTrackers
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import ui.UiModifier
import units.ConstraintValues
import units.Direction
import units.UnitDensity
import workconfig.WorkConfiguration

object Strings {

    /** A read-only list holding only [item]. */
    @JvmStatic
    fun <T> toSingletonList(item: T): List<T> = java.util.Collections.singletonList(item)

    /**
     * Turns one element of a batched reply into a GraphResponse. A JSONObject element is read as
     * {code, body}. An error is built from the body's "error" object, from flat
     * error_code/error_msg/error_reason fields, or from a status outside 200..299. Otherwise the
     * body becomes an object or array response. JSONObject.NULL yields a response with text
     * "null", and any other element type throws FacebookException naming its class, e.g. an
     * Integer element fails with "class: Integer". originalResult is the whole parsed reply and is
     * attached to every error built here.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseGraphResponse(
        request: GraphRequest,
        connection: HttpURLConnection?,
        result: Any,
        originalResult: Any?,
    ): GraphResponse {
        // Starts as the raw element. It becomes JSONObject.NULL only when an object element has a
        // body that is neither an object nor an array, so the type check below then accepts it.
        var value: Any = result
        if (result is JSONObject) {
            // A JSONException anywhere inside the check block is swallowed and treated as "no
            // error", so a malformed object falls through to the body handling below instead of
            // failing.
            val error: FacebookRequestError? = try {
                run check@{
                    // Without a "code" field the element is never treated as an error, even when
                    // its body looks like one.
                    if (!result.has("code")) {
                        return@check null
                    }
                    val responseCode = result.getInt("code")
                    // Only an object body is examined for error fields; any other body skips
                    // straight to the status-code check.
                    val body = JsonUtility.getStringPropertyAsJson(result, "body", "FACEBOOK_NON_JSON_RESULT")
                    if (body != null && body is JSONObject) {
                        // hasError stays false only in the branch that finds none of the error
                        // keys; the status check below then decides on its own.
                        var hasError = false
                        var subErrorCode = -1
                        val errorCode: Int
                        val errorType: String?
                        val errorMessage: String?
                        val errorUserTitle: String?
                        val errorUserMessage: String?
                        val isTransient: Boolean
                        // Nested format: each field is read from the "error" object with -1, null
                        // or false defaults, so an "error" key whose value reads as null still
                        // produces an error with code -1 and no message.
                        if (body.has("error")) {
                            val errorObject = JsonUtility.getStringPropertyAsJson(body, "error", null) as JSONObject?
                            errorType = errorObject?.optString("type", null)
                            errorMessage = errorObject?.optString("message", null)
                            errorCode = errorObject?.optInt("code", -1) ?: -1
                            if (errorObject != null) {
                                subErrorCode = errorObject.optInt("error_subcode", -1)
                            }
                            errorUserMessage = errorObject?.optString("error_user_msg", null)
                            errorUserTitle = errorObject?.optString("error_user_title", null)
                            isTransient = if (errorObject != null) errorObject.optBoolean("is_transient", false) else false
                            hasError = true
                        } else if (!body.has("error_code") && !body.has("error_msg") && !body.has("error_reason")) {
                            isTransient = false
                            errorCode = -1
                            subErrorCode = -1
                            errorType = null
                            errorMessage = null
                            errorUserTitle = null
                            errorUserMessage = null
                        } else {
                            // Flat format maps error_reason to the type and error_msg to the
                            // message. It never carries a user title or user message and is never
                            // transient.
                            errorType = body.optString("error_reason", null)
                            errorMessage = body.optString("error_msg", null)
                            errorCode = body.optInt("error_code", -1)
                            subErrorCode = body.optInt("error_subcode", -1)
                            isTransient = false
                            hasError = true
                            errorUserTitle = null
                            errorUserMessage = null
                        }
                        // A body-derived error wins even when the status code is 2xx, e.g. code
                        // 200 with body {"error":{"code":5}} still returns an error with errorCode
                        // 5.
                        if (hasError) {
                            return@check FacebookRequestError(
                                responseCode, errorCode, subErrorCode, errorType, errorMessage,
                                errorUserTitle, errorUserMessage, originalResult, null, isTransient
                            )
                        }
                    }
                    // A non-2xx status without a recognised error body still yields an error
                    // carrying only that status, e.g. code 404 with body {} gives errorCode -1 and
                    // subErrorCode -1. Any 2xx status without an error gives null.
                    if (responseCode > 299 || 200 > responseCode) {
                        if (result.has("body")) {
                            JsonUtility.getStringPropertyAsJson(result, "body", "FACEBOOK_NON_JSON_RESULT") as JSONObject?
                        }
                        FacebookRequestError(responseCode, -1, -1, null, null, null, null, originalResult, null, false)
                    } else {
                        null
                    }
                }
            } catch (e: JSONException) {
                null
            }
            // Every error, whether from the body or the status, short-circuits here, so the body
            // of a failed element is never returned as data.
            if (error != null) {
                Log.e("o5.y", error.toString())
                // 190 marks an invalid access token
                if (error.errorCode == 190) {
                    // Token handling applies only when the failing request carried the token that
                    // is current right now; a request made with an older token leaves the current
                    // one untouched.
                    val token = request.accessToken
                    if (token != null && token == AccessTokenHolder.current()) {
                        val manager = AccessTokenManager.shared
                        // Any subcode other than 493 clears the current token through the manager.
                        // With 493 the current token is kept and, if still valid, replaced below
                        // by a copy.
                        if (error.subErrorCode != 493) {
                            manager.getInstance().setCurrentAccessToken(null, true)
                        } else {
                            val current = AccessTokenHolder.current()
                            // The inner expression is null when no token is current and true when
                            // the current one has expired, so only a present, unexpired token
                            // passes the == false test.
                            if ((if (current == null) null else Date().after(current.expires)) == false) {
                                val currentToken = manager.getInstance().currentAccessToken
                                if (currentToken != null) {
                                    // The copy keeps the token string, application id, user id,
                                    // permission sets, source and data-access expiry, but sets
                                    // both date arguments to now and passes "facebook" as the last
                                    // argument; it is then installed as the current token.
                                    val refreshed = AccessToken(
                                        currentToken.token,
                                        currentToken.applicationId,
                                        currentToken.userId,
                                        currentToken.permissions,
                                        currentToken.declinedPermissions,
                                        currentToken.expiredPermissions,
                                        currentToken.source,
                                        Date(),
                                        Date(),
                                        currentToken.dataAccessExpirationTime,
                                        "facebook"
                                    )
                                    manager.getInstance().setCurrentAccessToken(refreshed, true)
                                }
                            }
                        }
                    }
                }
                return GraphResponse(request, connection, error)
            }
            // The body is read again with the same call as in the error check; only object and
            // array bodies turn into data responses.
            val body = JsonUtility.getStringPropertyAsJson(result, "body", "FACEBOOK_NON_JSON_RESULT")
            if (body is JSONObject) {
                // An object body gives a response holding both its text form and the object
                // itself.
                return GraphResponse(request, connection, body.toString(), body)
            }
            if (body is JSONArray) {
                // An array body gives a response with no text, built from the array.
                return GraphResponse(request, connection, null, body, null)
            }
            // An object element whose body is missing or is neither an object nor an array is
            // reported as a "null" result rather than as an error.
            value = JSONObject.NULL
        }
        // Non-object elements arrive here unchanged. Only JSONObject.NULL is accepted; a string,
        // number or nested array element throws.
        if (value != JSONObject.NULL) {
            throw FacebookException("Got unexpected object type in response, class: " + value.javaClass.simpleName)
        }
        // JSONObject.NULL renders as "null" through toString, so the response text is "null" with
        // no JSON object.
        return GraphResponse(request, connection, value.toString(), null as JSONObject?)
    }

    /**
     * Reads the whole HTTP body, parses its first JSON value and returns exactly one GraphResponse
     * per request, in request order. A batch of one has its reply wrapped into the [{"body": ...,
     * "code": status}] shape, so single and multi-request batches share one per-element loop.
     * Per-element JSON or Graph failures become error responses in place. A reply whose element
     * count differs from the request count throws FacebookException.
     */
    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseResponses(
        stream: InputStream?,
        connection: HttpURLConnection?,
        requests: GraphRequestBatch,
    ): ArrayList<GraphResponse> {
        // The stream is read fully into memory before parsing. The raw text and its length go to
        // RequestLogger under INCLUDE_RAW_RESPONSES.
        val responseString = JsonUtility.readStreamToString(stream)
        RequestLogger.companion.log(
            LoggingBehavior.INCLUDE_RAW_RESPONSES,
            "Response",
            "Response (raw)\n  Size: %d\n  Response:\n%s\n",
            responseString.length,
            responseString
        )
        // nextValue returns only the first JSON value of the text, which may be an object, array,
        // string, number or JSONObject.NULL.
        val resultObject = JSONTokener(responseString).nextValue()
        // The response list is presized to the request count because the loop below adds at most
        // one response per request on the normal path.
        val numRequests = requests.requestList.size
        val responses = ArrayList<GraphResponse>(numRequests)
        var result: Any = resultObject
        // With one request the whole reply is treated as that request's body and paired with the
        // HTTP status, e.g. {"id":"1"} with status 200 becomes [{"body":{"id":"1"},"code":200}].
        if (numRequests == 1) {
            val request = requests[0]
            try {
                val jsonObject = JSONObject()
                jsonObject.put("body", resultObject)
                // connection must be non-null for single-request batches. Reading responseCode may
                // throw IOException, which is caught below.
                jsonObject.put("code", connection!!.responseCode)
                val jsonArray = JSONArray()
                result = jsonArray
                jsonArray.put(jsonObject)
            } catch (e: JSONException) {
                // A failure while wrapping records an error response for the lone request and
                // falls back to the unwrapped reply for the count check that follows.
                responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                result = resultObject
            } catch (e: IOException) {
                responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                result = resultObject
            }
        }
        // Element i of the array is paired with request i, so the reply must keep request order.
        // The length check guards that pairing.
        if (result is JSONArray && result.length() == numRequests) {
            val length = result.length()
            for (i in 0 until length) {
                val request = requests[i]
                try {
                    val obj = result.get(i)
                    // resultObject, the whole parsed reply, is passed as originalResult so each
                    // error keeps the complete reply, not just its own element.
                    responses.add(parseGraphResponse(request, connection, obj, resultObject))
                } catch (e: JSONException) {
                    // A JSON or Graph failure on one element becomes that request's error
                    // response, and the remaining elements are still parsed.
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                } catch (e: FacebookException) {
                    responses.add(GraphResponse(request, connection, FacebookRequestError(e)))
                }
            }
            // The finished list is logged with the batch id and raw size under the REQUESTS
            // behavior before being returned.
            RequestLogger.companion.log(
                LoggingBehavior.REQUESTS,
                "Response",
                "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                requests.id,
                responseString.length,
                responses
            )
            return responses
        }
        throw FacebookException("Unexpected number of results")
    }

    /**
     * Assembles a WorkManagerInstance from a task executor wrapping the configured executor, a
     * WorkDatabase with every registered migration, constraint trackers, a processor and a
     * schedulers list. The database has to be built first because the processor and the schedulers
     * provider both receive it. Each component gets the application context rather than the
     * caller's context, so none of them holds on to a short-lived context.
     */
    @JvmStatic
    fun createWorkManager(
        context: Context,
        configuration: WorkConfiguration,
    ): WorkManagerInstance {
        val executor = configuration.taskExecutor
        // The wrapper's serialExecutor is set below as the database query executor, so all later
        // components share this one TaskExecutorImpl.
        val workTaskExecutor = TaskExecutorImpl(executor)
        val applicationContext = context.applicationContext
        val serialExecutor = workTaskExecutor.serialExecutor
        // A boolean resource chooses between an in-memory database and the named on-disk database.
        val useInMemoryDatabase = context.resources.getBoolean(R.bool.use_in_memory_database)
        val clock = configuration.clock
        val builder: DatabaseBuilder
        if (useInMemoryDatabase) {
            // A null name gives an unnamed builder. Main-thread queries are allowed only in this
            // in-memory case.
            builder = DatabaseBuilder(applicationContext, WorkDatabase::class.java, null)
            builder.allowMainThreadQueries = true
        } else {
            // The on-disk database is named "androidx.work.workdb" and is opened through
            // WorkDbOpenHelperFactory instead of the builder's default helper.
            builder = CommonUtils.databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
            builder.openHelperFactory = WorkDbOpenHelperFactory(applicationContext)
        }
        // Setting the query executor on both branches keeps database work on the wrapper's serial
        // executor regardless of storage.
        builder.queryExecutor = serialExecutor
        // The cleanup callback receives the configured clock, so it shares the time source used by
        // the rest of the configuration.
        builder.callbacks.add(CleanupCallback(clock))
        // Migrations are registered as version-to-version steps. ContextMigration entries take the
        // application context, most with explicit from/to versions; one is created from the
        // context alone.
        builder.addMigration(WorkMigrations.migration1To2)
        builder.addMigration(ContextMigration(applicationContext, 2, 3))
        builder.addMigration(WorkMigrations.migration3To4)
        builder.addMigration(WorkMigrations.migration4To5)
        builder.addMigration(ContextMigration(applicationContext, 5, 6))
        builder.addMigration(WorkMigrations.migration6To7)
        builder.addMigration(WorkMigrations.migration7To8)
        builder.addMigration(WorkMigrations.migration8To9)
        builder.addMigration(ContextMigration(applicationContext))
        builder.addMigration(ContextMigration(applicationContext, 10, 11))
        builder.addMigration(WorkMigrations.migration11To12)
        builder.addMigration(WorkMigrations.migration12To13)
        builder.addMigration(WorkMigrations.migration15To16)
        builder.addMigration(WorkMigrations.migration16To17)
        builder.addMigration(ContextMigration(applicationContext, 21, 22))
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        // build() returns the untyped database, which is cast to WorkDatabase, the class passed to
        // the builder.
        val database = builder.build() as WorkDatabase
        // Trackers and processor are built from the same executor wrapper, so their work runs on
        // the same task executor as the database.
        val trackers = WorkTrackers(context.applicationContext, workTaskExecutor)
        val processor = WorkProcessor(context.applicationContext, configuration, workTaskExecutor, database)
        // The provider builds the schedulers from the same executor, database, trackers and
        // processor; its result is cast to a plain list before being stored.
        val schedulers = SchedulersProvider.instance.create(
            context, configuration, workTaskExecutor, database, trackers, processor
        ) as List<Any?>
        return WorkManagerInstance(
            context.applicationContext, configuration, workTaskExecutor, database, schedulers, processor, trackers
        )
    }

    /**
     * Converts the first element of confdata["data"]["list"] into a flat PropertyMap and returns
     * {"success": "1", "data": property}. A missing data map, an empty or non-list list, or a
     * first element that is not a mutable map returns just {"success": "0"}. Fields are copied
     * from short item keys (p, s, mq, lt, ln and others) and through the put* helpers. Nested
     * units, detail entries, lots and coworking portions are converted by calling this method
     * again on a one-item list built with listOfOne. Several of those nested passes change maps
     * inside confdata.
     */
    @JvmStatic
    fun mapPropertyData(confdata: Map<*, *>, adHelper: AdHelper): LinkedHashMap<String, Any?> {
        val mapProperty = linkedMapOf<String, Any?>()
        // success starts as "0" and becomes "1" only after a complete item is built; recursive
        // callers check it before keeping a nested result.
        mapProperty["success"] = "0"
        val property = PropertyMap(LinkedHashMap<Any?, Any?>(), 0)
        val data = confdata["data"] as? Map<*, *>
        if (data != null) {
            // asListOrNull guards against a list value of the wrong type, which then leaves the
            // result unsuccessful.
            val list = MapHelpers.asListOrNull(data["list"])
            // Only the first list element is read; later elements are ignored.
            val first = list?.firstOrNull()
            val item = if (first is MutableMap<*, *>) first else null
            if (item != null) {
                // The id is derived only when both rty and id are present. remote_id always
                // receives the raw id, even when that is null.
                if (item["rty"] != null && item["id"] != null) {
                    property["id"] = t1_2.g(adHelper, item["id"].toString(), item["rty"].toString())
                }
                property["remote_id"] = item["id"]
                property["code"] = item["code"]
                property["uuid"] = item["uuid"]
                MapHelpers.putIfNotNull(property, "brokerageId", item["brokerageId"])
                property["rty"] = item["rty"]
                MapHelpers.putIfNotNull(property, "creation_date", item["creation_date"])
                // is_full_detail is always "1" for any item converted here, nested ones included.
                property["is_full_detail"] = "1"
                val lastMod = item["last_mod"]
                // An absent or empty last_mod becomes "0", so last_mod_ts is always written.
                MapHelpers.putIfNotNull(property, "last_mod_ts", if (lastMod == null || lastMod == "") "0" else lastMod)
                // The comparison goes through toString, so a numeric 0 and the string "0" both
                // mark the item disabled ("1"). An absent is_enabled gives the text "null", which
                // counts as enabled ("0").
                property["is_remote_disabled"] = if (item["is_enabled"].toString() == "0") "1" else "0"
                MapHelpers.putIfNotNull(property, "geoHash", item["geoHash"])
                MapHelpers.putIfNotNull(property, "tipologia", item["t"])
                MapHelpers.putIfNotNull(property, "tipologia2", item["t2"])
                MapHelpers.putIfNotNull(property, "cat_id", item["cat"])
                MapHelpers.putIfNotNull(property, "tip_id", item["tip_id"])
                MapHelpers.putIfNotNull(property, "contr_nome", item["contr_nome"])
                MapHelpers.putIfNotNull(property, "contr", item["contr"])
                MapHelpers.putIfNotNull(property, "site_url", item["url"])
                MapHelpers.putIfNotNull(property, "externalUrl", item["externalUrl"])
                MapHelpers.putIfNotNull(property, "riferimento", item["rif"])
                // These address fields are kept only when they are strings; a non-string value
                // under c, loc2, addr or loc3 is dropped by the safe cast.
                MapHelpers.putIfNotNull(property, "city", item["c"] as? String)
                MapHelpers.putIfNotNull(property, "address2", item["loc2"] as? String)
                MapHelpers.putIfNotNull(property, "address3", item["addr"] as? String)
                MapHelpers.putIfNotNull(property, "address4", item["loc3"] as? String)
                MapHelpers.putIfNotNull(property, "region", item["region"])
                // Coordinates are copied only as a pair, and flagind only alongside them, so an
                // item with lt but no ln gets neither.
                if (item["lt"] != null && item["ln"] != null) {
                    property["latitude"] = item["lt"]
                    property["longitude"] = item["ln"]
                    val addressFlag = item["flagind"]
                    if (addressFlag != null) {
                        property["flagind"] = addressFlag
                    }
                }
                // p_d becomes a small map holding start_price, prefixed by the current currency
                // symbol, and discount wrapped as "(-N%)"; without p_d it is the shared empty map.
                // E.g. discount 10 gives "(-10%)".
                val priceDetail = item["p_d"] as? Map<*, *>
                val empty = emptyMap<Any?, Any?>()
                val discountMap: Map<*, *>
                if (priceDetail != null) {
                    // has_start_price must be the Boolean true; the string "1" does not enable it.
                    // start_price must then be a string, or the cast throws.
                    val startPrice: String? = if (priceDetail["has_start_price"] == true) {
                        adHelper.formatPrice(priceDetail["start_price"] as String)["formatted"] as String?
                    } else {
                        null
                    }
                    val details = LinkedHashMap<Any?, Any?>()
                    if (startPrice != null) {
                        details["start_price"] = CurrencyProvider.current().symbol + " " + startPrice
                    }
                    if (priceDetail["discount"] != null) {
                        details["discount"] = "(-" + priceDetail["discount"] + "%)"
                    }
                    discountMap = details
                } else {
                    discountMap = empty
                }
                property["p_d"] = discountMap
                // The labeled run block lets the single-unit branch leave early with
                // return@priceLabel while the rest of mapPropertyData continues.
                run priceLabel@{
                    // p2 equal to "0" marks a numeric price held in p. Any other p2 puts p's text
                    // straight into prezzo_label and prezzo_formatted_label, with prezzo set to
                    // "0".
                    if (item["p2"] == "0") {
                        property["prezzo"] = item["p"]
                        property["prezzo_label"] = ""
                        // A p_range map adds a "<symbol> min - <symbol> max" label, both ends run
                        // through formatPrice.
                        val range = item["p_range"] as? Map<*, *>
                        if (range != null) {
                            val min = range["min"]
                            val max = range["max"]
                            val minFormatted = adHelper.formatPrice(min.toString())["formatted"] as String?
                            val maxFormatted = adHelper.formatPrice(max.toString())["formatted"] as String?
                            property["prezzo_formatted_label_range"] =
                                CurrencyProvider.current().symbol + " " + minFormatted + " - " +
                                        CurrencyProvider.current().symbol + " " + maxFormatted
                        }
                        // Items with rty "st" show prezzo_letto when it is non-empty and
                        // prezzo_camera otherwise, both as "<symbol> <amount>/<unit>", and use the
                        // same text for the long and short labels. prezzo_stanza must be a map
                        // here or the cast throws.
                        if (item["rty"] == "st") {
                            val roomPrice = item["prezzo_stanza"] as Map<String, String>
                            val bedPrice = roomPrice["prezzo_letto"]
                            val amount: String
                            val unit: String
                            if (bedPrice != null && bedPrice.length != 0) {
                                amount = CurrencyProvider.current().symbol + " " + roomPrice["prezzo_letto"]
                                unit = adHelper.getString(R.string.unit)
                            } else {
                                amount = CurrencyProvider.current().symbol + " " + roomPrice["prezzo_camera"]
                                unit = adHelper.getString(R.string.unit)
                            }
                            val label = "$amount/$unit"
                            property["prezzo_formatted_label"] = label
                            property["prezzo_formatted_label_short"] = label
                        } else {
                            // Items other than nc and as, whose count_immobili is missing,
                            // unparsable or at most 1, get a single-price label. E.g. contr "2"
                            // and p "1000" gives "<symbol> <formatted>/<unit>", while contr "1"
                            // with inAsta "1" gives "<prefix> <symbol> <formatted>". p must be a
                            // string here.
                            if (item["rty"] != "nc" && item["rty"] != "as") {
                                val count = item["count_immobili"].toString().toIntOrNull()
                                if ((count ?: 0) <= 1) {
                                    val price = item["p"] as String
                                    var label = CurrencyProvider.current().symbol + " " + adHelper.formatPrice(price)["formatted"]
                                    if (item["contr"] != "1") {
                                        label = label + "/" + adHelper.getString(R.string.unit)
                                    } else if (item["inAsta"] != null && item["inAsta"] != "0") {
                                        label = adHelper.getString(R.string.prefix) + " " + label
                                    }
                                    property["prezzo_formatted_label"] = label
                                    return@priceLabel
                                }
                            }
                            // nc and as items, and items with count_immobili above 1, get the
                            // prefix string before the symbol and the formatted price.
                            val price = adHelper.formatPrice(item["p"] as String)["formatted"] as String?
                            val prefix = adHelper.getString(R.string.prefix)
                            property["prezzo_formatted_label"] = prefix + " " + CurrencyProvider.current().symbol + " " + price
                        }
                    } else {
                        property["prezzo"] = "0"
                        property["prezzo_label"] = item["p"]
                        property["prezzo_formatted_label"] = property["prezzo_label"]
                    }
                }
                // extaffitto marks a second contract. Sale and rent prices are formatted only when
                // their p2_v or p2_a flag is "0", and the matching is_*_formatted flag tells
                // readers which form was stored.
                val rentExtension = item["extaffitto"] as? Map<*, *>
                if (rentExtension != null) {
                    property["is_doppio_contratto"] = "1"
                    val doubleContract = LinkedHashMap<Any?, Any?>()
                    if (rentExtension["p2_v"] == "0") {
                        val salePrice = rentExtension["p_v"] as String
                        doubleContract["prezzo_vendita"] =
                            CurrencyProvider.current().symbol + " " + adHelper.formatPrice(salePrice)["formatted"]
                        doubleContract["is_prezzo_vendita_formatted"] = "1"
                    } else {
                        doubleContract["prezzo_vendita"] = rentExtension["p_v"]
                        doubleContract["is_prezzo_vendita_formatted"] = "0"
                    }
                    if (rentExtension["p2_a"] == "0") {
                        val rentPrice = rentExtension["p_a"] as String
                        val symbol = CurrencyProvider.current().symbol
                        val formatted = adHelper.formatPrice(rentPrice)["formatted"]
                        val unit = adHelper.getString(R.string.unit)
                        // The rent price always carries the unit suffix; the sale price never
                        // does.
                        doubleContract["prezzo_affitto"] = "$symbol $formatted/$unit"
                        doubleContract["is_prezzo_affitto_formatted"] = "1"
                    } else {
                        doubleContract["prezzo_affitto"] = rentExtension["p_a"]
                        doubleContract["is_prezzo_affitto_formatted"] = "0"
                    }
                    property["doppio_contratto"] = doubleContract
                } else {
                    // is_doppio_contratto is always written, "0" when extaffitto is absent or not
                    // a map.
                    property["is_doppio_contratto"] = "0"
                }
                // The short label falls back to the long one; only the "st" branch above sets it
                // directly.
                if (property["prezzo_formatted_label_short"] == null) {
                    property["prezzo_formatted_label_short"] = property["prezzo_formatted_label"]
                }
                val roomsValue = item["s"]
                if (roomsValue != null) {
                    val rooms = roomsValue as? String
                    // An empty rooms string is skipped. ">5" is shown as "5+" in the labels while
                    // the raw value stays under rooms, e.g. ">5" stores rooms ">5" and
                    // formatted_rooms_label "5+".
                    if (rooms != null && rooms.length > 0) {
                        property["rooms"] = rooms
                        val roomsLabel = rooms.replace(">5", "5+")
                        val roomLabels = mapOf(
                            "numrooms" to roomsLabel,
                            "formatted_rooms_label" to roomsLabel,
                            "formatted_rooms_label_results" to roomsLabel,
                            "formatted_rooms_label_results_ext" to roomsLabel
                        )
                        MapHelpers.putIfNotNull(property, "formatted_rooms_label", roomLabels["formatted_rooms_label"])
                        MapHelpers.putIfNotNull(
                            property, "formatted_rooms_label_results", roomLabels["formatted_rooms_label_results"]
                        )
                        MapHelpers.putIfNotNull(
                            property, "formatted_rooms_label_results_ext", roomLabels["formatted_rooms_label_results_ext"]
                        )
                    }
                }
                // bedroom, bagni and floor are copied as given when present, under the result keys
                // bedroom, formatted_bathrooms_label and piano.
                MapHelpers.putIfNotNull(property, "bedroom", item["bedroom"])
                MapHelpers.putIfNotNull(property, "formatted_bathrooms_label", item["bagni"])
                MapHelpers.putIfNotNull(property, "piano", item["floor"])
                val surface = item["mq"] as? String
                // A missing, empty or "0" surface leaves both surface keys unset.
                if (surface != null && surface.length > 0 && surface != "0") {
                    property["surface"] = surface
                    val surfaceLabel: String
                    // Outside nc items a single unit shows mq followed by a space and
                    // SurfaceUnits.unit(), e.g. "80 " plus the unit. Multi-unit and nc items use
                    // the surface_label format string with surface and unit as its two arguments.
                    if (item["rty"] != "nc") {
                        val count = item["count_immobili"].toString().toIntOrNull()
                        surfaceLabel = if ((count ?: 0) <= 1) {
                            surface + " " + SurfaceUnits.unit()
                        } else {
                            String.format(adHelper.getString(R.string.surface_label), surface, SurfaceUnits.unit())
                        }
                    } else {
                        surfaceLabel = String.format(adHelper.getString(R.string.surface_label), surface, SurfaceUnits.unit())
                    }
                    property["formatted_surface_label"] = surfaceLabel
                }
                // These flags are copied as the raw item values, not converted to "0"/"1".
                MapHelpers.putIfNotNull(property, "elevator", item["ascensore"])
                MapHelpers.putIfNotNull(property, "balcony", item["balcone"])
                MapHelpers.putIfNotNull(property, "terrace", item["terrazzo"])
                MapHelpers.putIfNotNull(property, "furnished", item["arredato"])
                MapHelpers.putIfNotNull(property, "cellar", item["cantina"])
                MapHelpers.putIfNotNull(property, "is_luxury", item["is_luxury"])
                MapHelpers.putIfNotNull(property, "isUnread", item["isUnread"])
                // A missing media map is replaced by the shared empty map, so the lookups below
                // find nothing instead of failing.
                val media: Map<*, *> = (item["media"] as? Map<*, *>) ?: empty
                // All image keys are preset to empty values and count "0" so readers always find
                // them; they are overwritten only when media supplies data.
                property["immagini"] = empty
                property["immagini_count"] = "0"
                property["immagini_hd"] = empty
                property["immagini_labels"] = empty
                val images = MapHelpers.asListOrNull(media["imgs_b"])
                // With imgs_b present, the count comes from that list and each media list is
                // turned into an indexed map. HD and label maps keep their empty defaults when
                // their own lists are missing or empty.
                if (images != null && !images.isEmpty()) {
                    property["immagini_count"] = images.size.toString()
                    property["immagini"] = MapHelpers.toIndexedMap(images)
                    val hdImages = MapHelpers.asListOrNull(media["img_hd"])
                    if (hdImages != null && !hdImages.isEmpty()) {
                        property["immagini_hd"] = MapHelpers.toIndexedMap(hdImages)
                    }
                    val imageLabels = MapHelpers.asListOrNull(media["imgs_labels"])
                    if (imageLabels != null && !imageLabels.isEmpty()) {
                        property["immagini_labels"] = MapHelpers.toIndexedMap(imageLabels)
                    }
                    val imageTags = MapHelpers.asListOrNull(media["imgs_tags"])
                    // images_tags is written only in this branch and holds null when imgs_tags is
                    // absent.
                    property["images_tags"] = if (imageTags != null) MapHelpers.toIndexedMap(imageTags) else null
                } else {
                    // Without an image list the single f_b value fills both maps under key "1",
                    // yet immagini_count stays "0".
                    property["immagini"] = mapOf("1" to item["f_b"])
                    property["immagini_hd"] = mapOf("1" to item["f_b"])
                }
                // Floor plans follow the same pattern as images but have no single-image fallback.
                property["planimetrie"] = empty
                property["planimetrie_count"] = "0"
                property["planimetrie_hd"] = empty
                property["planimetrie_labels"] = empty
                val plans = MapHelpers.asListOrNull(media["plan"])
                if (plans != null && !plans.isEmpty()) {
                    property["planimetrie_count"] = plans.size.toString()
                    property["planimetrie"] = MapHelpers.toIndexedMap(plans)
                    val hdPlans = MapHelpers.asListOrNull(media["plan_hd"])
                    if (hdPlans != null && !hdPlans.isEmpty()) {
                        property["planimetrie_hd"] = MapHelpers.toIndexedMap(hdPlans)
                    }
                    val planLabels = MapHelpers.asListOrNull(media["plan_labels"])
                    if (planLabels != null && !planLabels.isEmpty()) {
                        property["planimetrie_labels"] = MapHelpers.toIndexedMap(planLabels)
                    }
                }
                // The virtual tour and photo plan maps are copied into new mutable maps and stored
                // only when non-empty; otherwise their keys are absent.
                val virtualTour = media["vtour"] as? Map<*, *>
                if (virtualTour != null && !virtualTour.isEmpty()) {
                    property["vtour"] = virtualTour.toMutableMap()
                }
                // Videos use the same defaults-then-overwrite pattern; thumbnails are filled only
                // when videos exist.
                property["videos"] = empty
                property["videos_thumbs"] = empty
                property["videos_count"] = "0"
                val videos = MapHelpers.asListOrNull(media["videos"])
                if (videos != null && !videos.isEmpty()) {
                    property["videos_count"] = videos.size.toString()
                    property["videos"] = MapHelpers.toIndexedMap(videos)
                    val thumbs = MapHelpers.asListOrNull(media["videosThumbs"])
                    if (thumbs != null && !thumbs.isEmpty()) {
                        property["videos_thumbs"] = MapHelpers.toIndexedMap(thumbs)
                    }
                }
                val photoPlan = media["fotoplan"] as? Map<*, *>
                if (photoPlan != null && !photoPlan.isEmpty()) {
                    property["fotoplan"] = photoPlan.toMutableMap()
                }
                // adsFlags is always present in the result, empty when the item has none.
                val flags = LinkedHashMap<Any?, Any?>()
                val adsFlags = item["adsFlags"] as? Map<*, *>
                if (adsFlags != null) {
                    val visibility = adsFlags["visibility"] as? Map<*, *>
                    if (visibility != null) {
                        // visibility["opt"] must be a non-null list here, since it is cast before
                        // being indexed.
                        flags["visibility"] = mapOf(
                            "key" to visibility["key"],
                            "label" to visibility["label"],
                            "opt" to MapHelpers.toIndexedMap(visibility["opt"] as List<Any>)
                        )
                    }
                    // Only the string "1" sets the new flag; any other isNew value leaves flags
                    // without "new".
                    if (adsFlags["isNew"] == "1") {
                        flags["new"] = "1"
                    }
                    // isNewConstruction accepts either the string "1" or the Boolean true. The
                    // dettaglioImmobili and nc branches below may also set is_nuove_costruzioni.
                    if (adsFlags["isNewConstruction"] == "1" || adsFlags["isNewConstruction"] == true) {
                        property["is_nuove_costruzioni"] = "1"
                    }
                }
                property["adsFlags"] = flags
                val agencyValue = item["agencyDetail"]
                val agency = if (agencyValue is MutableMap<*, *>) agencyValue else null
                if (agency != null) {
                    val agencyData = LinkedHashMap<Any?, Any?>()
                    // Defaults for phones, is_agenzia and logo are written first. is_agenzia is
                    // then overwritten with is_agenzia_row even when that is null, while logo
                    // keeps "" unless lag_b exists.
                    agencyData["phones"] = empty
                    agencyData["is_agenzia"] = "0"
                    agencyData["logo"] = ""
                    agencyData["is_agenzia"] = agency["is_agenzia_row"]
                    MapHelpers.putIfNotNull(agencyData, "idagenzia", agency["idagenzia"])
                    MapHelpers.putIfNotNull(agencyData, "courtid", agency["courtId"])
                    MapHelpers.putIfNotNull(agencyData, "name", agency["nome"])
                    MapHelpers.putIfNotNull(agencyData, "logo", agency["lag_b"])
                    MapHelpers.putIfNotNull(agencyData, "city", agency["comune"])
                    MapHelpers.putIfNotNull(agencyData, "address", agency["indirizzo_full"])
                    MapHelpers.putIfNotNull(agencyData, "idagenzia", agency["idagenzia"])
                    MapHelpers.putIfNotNull(agencyData, "hasVisitButton", agency["has_visit_button"])
                    MapHelpers.putIfNotNull(agencyData, "uuidAgenzia", agency["uuidAgenzia"])
                    // The agency coordinate map is added only when both lt and ln are non-empty
                    // strings; numeric coordinates are ignored.
                    val longitude = agency["ln"] as? String
                    val latitude = agency["lt"] as? String
                    if (longitude != null && longitude.length > 0 && latitude != null && latitude.length > 0) {
                        agencyData["coordinate"] = mapOf("latitude" to latitude, "longitude" to longitude)
                    }
                    val schedule = agency["schedule"] as? Map<*, *>
                    val scheduleData: LinkedHashMap<Any?, Any?>
                    if (schedule != null) {
                        // today becomes status, label and an indexed period map, so period must be
                        // a list there. A missing today gives an empty map.
                        val today = schedule["today"] as? Map<*, *>
                        val todayData: Map<*, *> = if (today != null) {
                            mapOf(
                                "status" to today["status"],
                                "label" to today["label"],
                                "period" to MapHelpers.toIndexedMap(today["period"] as List<Any>)
                            )
                        } else {
                            LinkedHashMap<Any?, Any?>()
                        }
                        // Each week day keeps its position: a day missing its label, its isToday
                        // string or a non-empty period becomes an empty map instead of being
                        // dropped.
                        val week = MapHelpers.asListOrNull(schedule["week"])?.map { day ->
                            val dayMap = day as? Map<*, *>
                            val label = dayMap?.get("label") as? String
                            val isToday = dayMap?.get("isToday") as? String
                            val period = MapHelpers.asListOrNull(dayMap?.get("period"))
                            if (label != null && label.length > 0 && period != null && (!period.isEmpty() && isToday != null)) {
                                mapOf(
                                    "label" to label,
                                    "isToday" to isToday,
                                    "period" to MapHelpers.toIndexedMap(period)
                                )
                            } else {
                                LinkedHashMap<Any?, Any?>()
                            }
                        } ?: emptyList()
                        // A schedule without a week list still stores "week" as an indexed empty
                        // list.
                        scheduleData = linkedMapOf("today" to todayData, "week" to MapHelpers.toIndexedMap(week))
                    } else {
                        scheduleData = LinkedHashMap()
                    }
                    agencyData["schedule"] = scheduleData
                    // Phones are parsed last and replace the empty default set above.
                    agencyData["phones"] = parsePhones(agency)
                    property["agency"] = agencyData
                }
                val agentValue = item["agentDetail"]
                val agent = if (agentValue is MutableMap<*, *>) agentValue else null
                // Agent fields are copied one by one, with brokerageData stored under brokerage;
                // absent fields are left out.
                if (agent != null) {
                    val agentData = LinkedHashMap<Any?, Any?>()
                    MapHelpers.putIfNotNull(agentData, "name", agent["name"])
                    MapHelpers.putIfNotNull(agentData, "surname", agent["surname"])
                    MapHelpers.putIfNotNull(agentData, "thumb", agent["thumb"])
                    MapHelpers.putIfNotNull(agentData, "role", agent["role"])
                    MapHelpers.putIfNotNull(agentData, "brokerage", agent["brokerageData"])
                    MapHelpers.putIfNotNull(agentData, "replyTime", agent["replyTime"])
                    property["agent"] = agentData
                }
                MapHelpers.putIfNotNull(property, "flagProposePrice", item["flagProposePrice"])
                // is_asta keeps the raw inAsta value, while is_asta_v2 is the derived flag, "1"
                // only for rty "as".
                val inAuction = item["inAsta"]
                if (inAuction != null) {
                    property["is_asta"] = inAuction
                }
                property["is_asta_v2"] = "0"
                if (item["rty"] == "as") {
                    property["is_asta_v2"] = "1"
                    // extDetail is stored by reference, so putDocumentIcons and the unit loop
                    // below change the map inside the input item too.
                    property["extDetail"] = item["extDetail"]
                    putDocumentIcons(property)
                    val extValue = property["extDetail"]
                    // The later mutations need a mutable map; any other extDetail value is stored
                    // as is and left alone.
                    val extDetail = if (extValue is MutableMap<*, *>) extValue as MutableMap<Any?, Any?> else null
                    if (extDetail != null) {
                        val units = extDetail["immobili"]
                        val linkedUnits = PropertyMap()
                        val unitsMap = units as? Map<*, *>
                        if (unitsMap != null) {
                            // Each unit is converted by a recursive call as its own item. Units
                            // that fail, such as non-map values, are dropped; survivors keep their
                            // original keys in linkedUnits.
                            for (entry in unitsMap.entries) {
                                val entryValue = entry.value
                                val unit = if (entryValue is MutableMap<*, *>) entryValue else null
                                val unitList = listOfOne(unit)
                                val unitResult = mapPropertyData(mapOf("data" to mapOf("list" to unitList)), adHelper)
                                val unitDataValue = unitResult["data"]
                                val unitData =
                                    if (unitDataValue is MutableMap<*, *>) unitDataValue as MutableMap<Any?, Any?> else null
                                if (unitData != null) {
                                    // After conversion the unit's code and floor set riferimento
                                    // and piano when present, and is_asta_v2_linked is set to "1".
                                    MapHelpers.putIfNotNull(unitData, "riferimento", unit?.get("code"))
                                    MapHelpers.putIfNotNull(unitData, "piano", unit?.get("floor"))
                                    unitData["is_asta_v2_linked"] = "1"
                                }
                                if (unitResult["success"].toString() == "1") {
                                    linkedUnits[entry.key] = unitResult["data"]
                                }
                            }
                        }
                        // linkedUnits replaces the original immobili map inside extDetail, which
                        // is also the input item's map.
                        MapHelpers.putIfNotNull(extDetail, "immobili", linkedUnits)
                    }
                }
                MapHelpers.putIfNotNull(property, "count_immobili", item["count_immobili"])
                MapHelpers.putIfNotNull(property, "agencyDetail", item["agencyDetail"])
                val detailList = ArrayList<Any?>()
                // Each dettaglioImmobili entry inherits the parent's contr when it has none,
                // writing into the input entry, and is then converted recursively.
                val details = item["dettaglioImmobili"] as? List<*>
                if (details != null) {
                    for (element in details) {
                        val detail = element as MutableMap<Any?, Any?>?
                        if (detail?.get("contr") == null && detail != null) {
                            MapHelpers.putIfNotNull(detail, "contr", item["contr"])
                        }
                        val detailResult = mapPropertyData(mapOf("data" to mapOf("list" to listOfOne(detail))), adHelper)
                        val detailDataValue = detailResult["data"]
                        val detailData =
                            if (detailDataValue is MutableMap<*, *>) detailDataValue as MutableMap<Any?, Any?> else null
                        if (detailData != null) {
                            MapHelpers.putIfNotNull(detailData, "riferimento", detail?.get("code"))
                            MapHelpers.putIfNotNull(detailData, "piano", detail?.get("floor"))
                            detailData["is_nuove_costruzioni"] = "1"
                            // The parent's country, region, province, city and agencyName are
                            // copied into the detail's analytics map, which is the detail input's
                            // own analytics object when that was a mutable map.
                            val analytics = item["analytics"] as? Map<*, *>
                            if (analytics != null) {
                                val detailAnalyticsValue = detailData["analytics"]
                                val detailAnalytics = if (detailAnalyticsValue is MutableMap<*, *>) {
                                    detailAnalyticsValue as MutableMap<Any?, Any?>
                                } else {
                                    null
                                }
                                if (detailAnalytics != null) {
                                    detailAnalytics["country"] = analytics["country"]
                                    detailAnalytics["region"] = analytics["region"]
                                    detailAnalytics["province"] = analytics["province"]
                                    detailAnalytics["city"] = analytics["city"]
                                    detailAnalytics["agencyName"] = analytics["agencyName"]
                                }
                            }
                        }
                        // Failed details are skipped, so the list may be shorter than the input;
                        // dettaglioImmobili is always written, possibly as an empty list.
                        if (detailResult["success"].toString() == "1") {
                            detailList.add(detailResult["data"])
                        }
                    }
                }
                MapHelpers.putIfNotNull(property, "dettaglioImmobili", detailList)
                // Items with rty "nc" turn each lotti entry into a full item. The lot map is
                // rewritten in place with contr "1", bagni from bath, floor from pid, a media map
                // built from its image lists and is_lot "1" before the recursive call.
                if (item["rty"] == "nc") {
                    property["is_nuove_costruzioni"] = "1"
                    val lots = ArrayList<Any?>()
                    val lotValues = MapHelpers.asListOrNull(item["lotti"])
                    if (lotValues != null) {
                        for (lotValue in lotValues) {
                            val lot = if (lotValue is MutableMap<*, *>) lotValue as MutableMap<Any?, Any?> else null
                            if (lot != null) {
                                lot["contr"] = "1"
                                lot["bagni"] = lot["bath"]
                                lot["floor"] = lot["pid"]
                                lot["media"] = mapOf("imgs_b" to lot["imgs_b"], "img_hd" to lot["imgs_hd"])
                                lot["is_lot"] = "1"
                                val lotResult = mapPropertyData(mapOf("data" to mapOf("list" to listOfOne(lot))), adHelper)
                                if (lotResult["success"].toString() == "1") {
                                    val lotData = lotResult["data"]
                                    if (lotData != null) {
                                        lots.add(lotData)
                                    }
                                }
                            }
                        }
                    }
                    // Lots are sorted with ComparatorSet(22) only when there are at least two,
                    // then indexed.
                    if (lots.size > 1) {
                        lots.sortWith(ComparatorSet(22) as Comparator<Any?>)
                    }
                    property["lotti"] = MapHelpers.toIndexedMap(lots)
                }
                // A lot reached through that recursion has is_lot "1", so it keeps its own
                // extDetail and gets document icons.
                if (item["is_lot"] == "1") {
                    property["is_lot"] = item["is_lot"]
                    val extDetail = item["extDetail"]
                    if (extDetail != null) {
                        property["extDetail"] = extDetail
                    }
                    putDocumentIcons(property)
                }
                // putRoomDetails and putCoworking run for every item and test rty themselves;
                // putRoomDetails always writes is_stanza.
                putRoomDetails(item, property, adHelper)
                putCoworking(item, property, adHelper)
                // Items with rty "co" copy wall and income as given, even when those are null.
                if (item["rty"] == "co") {
                    property["wall"] = item["wall"]
                    property["income"] = item["income"]
                }
                // The remaining helpers each write their own keys and do not read what earlier
                // steps stored, so their order only matters where two write the same key.
                putDescription(item, property)
                val energyClass = item["energyClass"]
                // MapHelpers.normalize runs on the value first and the same object is then stored.
                MapHelpers.normalize(energyClass)
                MapHelpers.putIfNotNull(property, "energy_class", energyClass)
                putConsistencies(item, property)
                // These four are copied as raw values under renamed keys: datiPrincipaliGroups,
                // datiPrincipali, infoCosti and costi.
                MapHelpers.putIfNotNull(property, "keyFeaturesGroups", item["datiPrincipaliGroups"])
                MapHelpers.putIfNotNull(property, "keyFeatures", item["datiPrincipali"])
                MapHelpers.putIfNotNull(property, "info_costs", item["infoCosti"])
                MapHelpers.putIfNotNull(property, "costs", item["costi"])
                putFeatureTags(item, property)
                putMortgageDetail(item, property)
                putSponsorBanner(item, property)
                putPreferredNumbers(item, property)
                property["enelPromoBoxes"] = item["enelPromoBoxes"]
                putWebServiceQuery(item, property)
                // analytics is the item's own object; the dettaglioImmobili branch of a parent
                // pass may later write into it.
                property["analytics"] = item["analytics"]
                // Only a fully built item reaches this point; recursive callers rely on success
                // "1" to keep it.
                mapProperty["data"] = property
                mapProperty["success"] = "1"
                return mapProperty
            }
        }
        return mapProperty
    }

    /**
     * Binary-searches items by the number formed from the digits of each id and returns the
     * matching index, or the index of the closest smaller number. elements must be sorted
     * ascending by that number; ids without digits count as -1. E.g. ids "a10", "a20", "a30" with
     * toFind "x25": mid 1 (20 < 25) moves low to 2, mid 2 (30 > 25) moves high to 1, the loop ends
     * and 1 is returned. A value below every element returns 0.
     */
    @JvmStatic
    fun findNearestIndex(toFind: String, elements: List<DataItem>): Int {
        val regex = Regex("[^0-9]")
        val numberSeq = elements.map {
            regex.replace(it.id, "").toLongOrNull() ?: -1L
        }
        // The digits of toFind are joined, so "2-5" searches for 25. No digits, or more digits
        // than a Long holds, returns 0 at once.
        val value = toFind.filter { it.isDigit() }.toLongOrNull() ?: return 0

        var low = 0
        var high = numberSeq.size - 1

        while (low <= high) {
            val mid = (low + high) / 2
            val midVal = numberSeq[mid]

            if (midVal == value) return mid
            if (midVal < value) low = mid + 1 else high = mid - 1
        }

        // If the value is not found, return the index of the closest lower element
        return if (high < 0) 0 else high
    }

    /**
     * Formats a count of seconds as minutes:seconds, truncating fractions. E.g. 125.7 gives 125.7
     * / 60 ≈ 2.09, so 2 minutes, and 125.7 % 60 = 5.7, so 5 seconds: "2:05". Minutes are not
     * capped, so 3600 gives "60:00".
     */
    @JvmStatic
    fun formatMinutesSeconds(price: Float): String {
        val value: Float = price / 60
        val minutes: Float = value
        val seconds: Float = (price % 60)
        val formattedTime = "%d:%02d".format(minutes.toInt(), seconds.toInt())
        return formattedTime
    }

    /**
     * Follows a chain of ComponentSource holders, calling component() on each until it reaches a
     * ComponentRoot, then casts that root with clazz.cast, which throws ClassCastException when
     * the root is not a clazz. An object that is neither type throws IllegalStateException naming
     * its class.
     */
    @JvmStatic
    fun <T> unwrapComponent(clazz: Class<T>, maybeProvider: Any): T {
        if (maybeProvider is ComponentRoot) return clazz.cast(maybeProvider)
        if (maybeProvider !is ComponentSource) {
            throw IllegalStateException(
                "Given component holder ${maybeProvider.javaClass} does not implement ${ComponentRoot::class.java} or ${ComponentSource::class.java}"
            )
        }
        return unwrapComponent(clazz, maybeProvider.component())
    }

    /**
     * Reads the count under "data_count_<index>" and builds that many DataItem entries from
     * "data_id_<index>_<i>" and "data_name_<index>_<i>"; e.g. index 2 with count 1 reads
     * data_id_2_0 and data_name_2_0. A missing or non-numeric count gives an empty array, and a
     * missing id or name becomes the text "null" through toString.
     */
    @JvmStatic
    fun readDataItems(
        itemData: LinkedHashMap<*, *>,
        index: Int,
    ): Array<DataItem> {
        val countKey = "data_count_$index"
        val idPrefix = "data_id_${index}_"
        val namePrefix = "data_name_${index}_"
        val dataCount = itemData[countKey].toString().toIntOrNull() ?: 0
        val items = Array(dataCount) { i ->
            DataItem(itemData[idPrefix + i].toString(), itemData[namePrefix + i].toString(), null, false)
        }
        return items.toList().toTypedArray()
    }

    /**
     * Returns the four corners in the fixed order nearLeft, farLeft, farRight, nearRight.
     */
    @JvmStatic
    fun io.sentry.clientreport.a_2.toLatLngList(): List<LatLng> =
        listOf(nearLeft(), farLeft(), farRight(), nearRight())

    /**
     * Builds a backtick-quoted SQL identifier, e.g. table "WorkSpec" and type "INSERT" give
     * `room_table_modification_trigger_WorkSpec_INSERT` including the backticks.
     */
    @JvmStatic
    fun createTriggerName(tableName: String, triggerType: String): String {
        val name = "room_table_modification_trigger_${tableName}_$triggerType"
        return "`$name`"
    }

    /**
     * Returns the five bits of offset that start at bit position, e.g. offset 108 (binary 1101100)
     * with position 2 shifts to 27 (binary 11011) and keeps all five bits, giving 27.
     */
    @JvmStatic
    fun extractFiveBits(offset: Int, position: Int): Int {
        val stripped = offset shr position
        return stripped and ((1 shl 5) - 1)
    }

    /**
     * A Uri without a scheme counts as non-HTTP, since null matches neither literal. The
     * comparison is case-sensitive, so a scheme of "HTTP" also counts as non-HTTP.
     */
    @JvmStatic
    fun Uri.isNonHttpUri(): Boolean {
        val scheme = this.scheme
        return scheme != "http" && scheme != "https"
    }

    /**
     * Tests whether a packed size fits the constraints: width is the high 32 bits of size and
     * height the low 32, each checked against its inclusive min..max. E.g. width 100 and height 50
     * against widths 0..200 and heights 60..80 fails on the height.
     */
    @JvmStatic
    fun containsSize(constraints: Long, size: Long): Boolean {
        val minWidth = ConstraintValues.minWidth(constraints)
        val maxWidth = ConstraintValues.maxWidth(constraints)
        val width = (size shr 32).toInt()
        if (minWidth <= width && width <= maxWidth) {
            val minHeight = ConstraintValues.minHeight(constraints)
            val maxHeight = ConstraintValues.maxHeight(constraints)
            val height = (size and 0xffffffffL).toInt()
            if (minHeight <= height && height <= maxHeight) {
                return true
            }
        }
        return false
    }

    /**
     * Returns a fixed one-element list that may hold null; mapPropertyData uses it to wrap a
     * single item as data.list for its nested calls. The list cannot be modified.
     */
    @JvmStatic
    fun listOfOne(element: Any?): List<Any?> {
        val list = Collections.singletonList(element)
        return list
    }

    /**
     * Builds a ByteOptions from the given byte strings. The options are sorted, each sorted slot
     * remembers its position in the caller's array, longer options that an earlier-listed prefix
     * would always shadow are dropped, and the rest are encoded by buildTrieRecursive into an int
     * array. No options gives the trie [0, -1]; an empty option or two equal options throw
     * IllegalArgumentException. ByteOptions receives a copy of the options in caller order, so
     * results are reported by caller index.
     */
    @JvmStatic
    fun buildOptions(vararg byteStrings: Bytes): ByteOptions {
        if (byteStrings.isEmpty()) {
            return ByteOptions(arrayOf<Bytes>(), intArrayOf(0, -1))
        }
        val list = byteStrings.toCollection(ArrayList())
        list.sort()
        // indexes[k] will hold the caller position of the option at sorted slot k, e.g. ("b", "a")
        // sorts to [a, b] with indexes [1, 0].
        val indexes = ArrayList<Int>(list.size)
        for (i in 0 until list.size) {
            indexes.add(-1)
        }
        var callerIndex = 0
        for (byteString in byteStrings) {
            // binarySearch finds each option's sorted slot. Two equal options land on one slot,
            // and the duplicate check below then rejects them.
            indexes[list.binarySearch(byteString)] = callerIndex
            callerIndex++
        }
        // Sorting puts an empty option first, so checking slot 0 covers the whole list.
        if (list[0].size() <= 0) {
            throw IllegalArgumentException("the empty byte string is not a supported option")
        }
        // Drop options that can never be selected because an earlier prefix already matches
        var a = 0
        while (a < list.size) {
            val prefix = list[a]
            var b = a + 1
            val next = b
            while (b < list.size) {
                val candidate = list[b]
                // Sorted order keeps every option that starts with prefix directly after it, so
                // the scan stops at the first one that does not.
                if (!candidate.rangeEquals(0, prefix, prefix.size())) {
                    break
                }
                if (candidate.size() == prefix.size()) {
                    throw IllegalArgumentException("duplicate option: $candidate")
                }
                // A longer option listed after its prefix by the caller is removed, e.g. ("ab",
                // "abc") drops "abc" because its caller index 1 is above 0, while ("abc", "ab")
                // keeps both because "abc" comes first.
                if (indexes[b] > indexes[a]) {
                    list.removeAt(b)
                    indexes.removeAt(b)
                    continue
                }
                b++
            }
            // a moves to the slot right after the prefix; removals only happen beyond it, so no
            // remaining option is skipped.
            a = next
        }
        val trieBytes = SegmentBuffer()
        // The trie is written as 4-byte ints into a SegmentBuffer starting at offset 0, then read
        // back into an IntArray whose length is the byte count divided by 4.
        buildTrieRecursive(0L, trieBytes, 0, list, 0, list.size, indexes)
        val trieSize = (trieBytes.size / 4).toInt()
        val trie = IntArray(trieSize)
        for (i in 0 until trieSize) {
            trie[i] = trieBytes.readInt()
        }
        return ByteOptions(byteStrings.copyOf() as Array<Bytes>, trie)
    }

    /**
     * Grows or shrinks all four bounds by the given deltas, clamping each at 0 and leaving an
     * Int.MAX_VALUE maximum unbounded. E.g. width 10..100 with horizontal -20 gives 0..80, since
     * 10 - 20 clamps to 0; width 10..Int.MAX_VALUE with +5 gives 15..Int.MAX_VALUE.
     */
    @JvmStatic
    fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
        var minWidth = ConstraintValues.minWidth(constraints) + horizontal
        if (minWidth < 0) {
            minWidth = 0
        }
        var maxWidth = ConstraintValues.maxWidth(constraints)
        // Adding to Int.MAX_VALUE would overflow, so an unbounded maximum is left exactly as it
        // is.
        if (maxWidth != Int.MAX_VALUE) {
            maxWidth += horizontal
            if (maxWidth < 0) {
                maxWidth = 0
            }
        }
        var minHeight = ConstraintValues.minHeight(constraints) + vertical
        if (minHeight < 0) {
            minHeight = 0
        }
        var maxHeight = ConstraintValues.maxHeight(constraints)
        if (maxHeight != Int.MAX_VALUE) {
            maxHeight += vertical
            if (maxHeight < 0) {
                maxHeight = 0
            }
        }
        // The result goes through createConstraints, which checks the adjusted bounds again before
        // packing.
        return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    /**
     * Builds a list of {type, number, key} maps from agency["phones"] when it holds a non-empty
     * list, otherwise from the flat agency fields described by ListingConstants.PHONE_FIELDS.
     * Entries with an empty type or number are skipped, and each number is kept only once, e.g.
     * two entries with num "123" produce one row.
     */
    @JvmStatic
    fun parsePhones(agency: Map<*, *>): ArrayList<Any?> {
        val phones = MapHelpers.asListOrNull(agency["phones"])
        val result = ArrayList<Any?>()
        val seen = LinkedHashSet<String>()
        if (phones != null && !phones.isEmpty()) {
            for (phone in phones) {
                val phoneMap = phone as? Map<*, *>
                val type = phoneMap?.get("type") as? String
                val number = phoneMap?.get("num") as? String
                if (type != null && type.length > 0 && number != null && number.length > 0) {
                    // In this path the de-duplication key comes from the number; in the fallback
                    // path below it comes from the field name.
                    val seenKey = "A_TEL_" + number
                    if (!seen.contains(seenKey)) {
                        // Type prefixes are matched case-sensitively, so "cell2" becomes
                        // "cellulare" while "Cell" matches nothing and is dropped.
                        val label = if (type.startsWith("tel", false)) {
                            "fisso"
                        } else if (type.startsWith("cell", false)) {
                            "cellulare"
                        } else if (type.startsWith("vTel", false)) {
                            "virtuale"
                        } else if (type.startsWith("green-phones", false)) {
                            "numero verde"
                        } else {
                            ""
                        }
                        // Unrecognised types are not marked as seen, so a later entry with the
                        // same number and a known type is still added.
                        if (label.length > 0) {
                            result.add(mapOf("type" to label, "number" to number, "key" to type))
                            seen.add(seenKey)
                        }
                    }
                }
            }
        } else {
            // Fallback path: each field descriptor names the agency key to read (param) and
            // supplies the type and key for the row; only non-empty string values are added.
            for (field in ListingConstants.PHONE_FIELDS as List<Map<*, *>>) {
                val param = field["param"] as String?
                val type = field["type"] as String?
                val key = field["key"] as String?
                val number = agency[param] as? String
                if (number != null && number.length > 0) {
                    val seenKey = "A_TEL_" + param
                    if (!seen.contains(seenKey)) {
                        result.add(mapOf("type" to type, "number" to number, "key" to key))
                        seen.add(seenKey)
                    }
                }
            }
        }
        return result
    }

    /**
     * Parses keyframes with scale 1 and the basic value parser and wraps them with 0 as the second
     * KeyframedValue argument; parseUnscaledValue and parseScaledPointValue vary the scale, parser
     * and that argument.
     */
    @JvmStatic
    fun parseDefaultValue(reader: com.airbnb.lottie.parser.moshi.JsonReader, composition: LottieComp): KeyframedValue =
        KeyframedValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.basic, false), 0)

    /**
     * Copies only tot, header and rows from consistenze into a new read-only map. When consistenze
     * is present it must be a map, since it is cast.
     */
    @JvmStatic
    fun putConsistencies(confdata: Map<*, *>, property: PropertyMap) {
        val consistencies = confdata["consistenze"]
        if (consistencies != null) {
            val data = consistencies as MutableMap<Any?, Any?>
            property["consistenze"] = mapOf(
                "tot" to data["tot"],
                "header" to data["header"],
                "rows" to data["rows"]
            )
        }
    }

    /**
     * Runs only for rty "cw": copies four counts into formatted_*_label keys and converts each
     * porzioni entry into a full item through mapPropertyData. Each portion map is changed in
     * place first, taking the parent's c, loc, loc2, loc3 and addr and rty "cw", so its own pass
     * also runs this method. Non-map portions and failed conversions are skipped; capienza and
     * row_title are copied onto each result.
     */
    @JvmStatic
    fun putCoworking(confdata: Map<*, *>, property: PropertyMap, adHelper: AdHelper) {
        if (confdata["rty"] == "cw") {
            property["formatted_sale_riunioni_label"] = confdata["sale_riunioni"]
            property["formatted_posti_fissi_label"] = confdata["posti_fissi"]
            property["formatted_posti_flex_label"] = confdata["posti_flex"]
            property["formatted_uffici_label"] = confdata["uffici"]
            val portions = ArrayList<Any?>()
            val portionValues = MapHelpers.asListOrNull(confdata["porzioni"])
            if (portionValues != null) {
                for (portionValue in portionValues) {
                    val portion = if (portionValue is MutableMap<*, *>) portionValue as MutableMap<Any?, Any?> else null
                    if (portion == null) {
                        continue
                    }
                    portion["c"] = confdata["c"]
                    portion["loc"] = confdata["loc"]
                    portion["loc2"] = confdata["loc2"]
                    portion["loc3"] = confdata["loc3"]
                    portion["addr"] = confdata["addr"]
                    portion["rty"] = "cw"
                    val portionResult = mapPropertyData(mapOf("data" to mapOf("list" to listOfOne(portion))), adHelper)
                    if (portionResult["success"].toString() == "1") {
                        val portionDataValue = portionResult["data"]
                        val portionData =
                            if (portionDataValue is MutableMap<*, *>) portionDataValue as MutableMap<Any?, Any?> else null
                        if (portionData != null) {
                            MapHelpers.putIfNotNull(portionData, "capienza", portion["capienza"])
                            MapHelpers.putIfNotNull(portionData, "row_title", portion["row_title"])
                            portions.add(portionData)
                        }
                    }
                }
            }
            // porzioni is always written for "cw" items, as an indexed map that may be empty.
            property["porzioni"] = MapHelpers.toIndexedMap(portions)
            // orari is stored as given and only when present.
            val openingHours = confdata["orari"]
            if (openingHours != null) {
                property["orari"] = openingHours
            }
        }
    }

    /**
     * desc is kept only when it is a string. desclang, when present, must be a string and is
     * upper-cased with Locale.ROOT so the result does not depend on the device locale, e.g. "en"
     * becomes "EN"; an absent desclang stores "".
     */
    @JvmStatic
    fun putDescription(confdata: Map<*, *>, property: PropertyMap) {
        MapHelpers.putIfNotNull(property, "description", confdata["desc"] as? String)
        val language: String = if (confdata["desclang"] != null) {
            (confdata["desclang"] as String).uppercase(Locale.ROOT)
        } else {
            ""
        }
        property["description_language"] = language
        // description_token is written only when desc_token is present.
        if (confdata["desc_token"] != null) {
            property["description_token"] = confdata["desc_token"]
        }
    }

    /**
     * Adds an "icon" key to every document in property.extDetail.documents.list, changing those
     * document maps in place. The extension is matched in lower case: doc, xls, ppt and their x
     * forms, jpg, png and txt map to fixed names, while pdf, zip, xml, dwg and exe keep the
     * extension in its original case, e.g. "PDF" gives "PDF". Unknown extensions give "file" and a
     * missing or non-string ext gives "image". Each list value must be a map, since it is cast.
     */
    @JvmStatic
    fun putDocumentIcons(property: PropertyMap) {
        val extValue = property["extDetail"]
        val extDetail = if (extValue is MutableMap<*, *>) extValue else null
        if (extDetail != null) {
            val documentsValue = extDetail["documents"]
            val documents = if (documentsValue is MutableMap<*, *>) documentsValue else null
            if (documents != null) {
                val listValue = documents["list"]
                val list = if (listValue is MutableMap<*, *>) listValue else null
                if (list != null) {
                    for (entry in list.entries) {
                        val document = entry.value as MutableMap<String, Any?>
                        val ext = document["ext"] as? String
                        val lowerExt = ext?.lowercase(Locale.ROOT)
                        val icon: String? = if (lowerExt != null) {
                            when (lowerExt) {
                                "doc" -> "word"
                                "dwg" -> ext
                                "exe" -> ext
                                "jpg" -> "image"
                                "pdf" -> ext
                                "png" -> "image"
                                "ppt" -> "powerpoint"
                                "txt" -> "text"
                                "xls" -> "excel"
                                "xml" -> ext
                                "zip" -> ext
                                "docx" -> "word"
                                "pptx" -> "powerpoint"
                                "xlsx" -> "excel"
                                else -> "file"
                            }
                        } else {
                            "image"
                        }
                        document["icon"] = icon
                    }
                }
            }
        }
    }

    /**
     * featuresTags is always written: an indexed map of the list, or an empty map when the value
     * is absent or not a list.
     */
    @JvmStatic
    fun putFeatureTags(confdata: Map<*, *>, property: PropertyMap) {
        val tags = MapHelpers.asListOrNull(confdata["featuresTags"])
        property["featuresTags"] = if (tags != null) MapHelpers.toIndexedMap(tags) else LinkedHashMap<Any?, Any?>()
    }

    /**
     * Scales values by DensityUtils.dpScale() when isDp is true and by 1 otherwise, using the
     * float parser, and wraps them with 0 as the second argument.
     */
    @JvmStatic
    fun parseFloatValue(
        reader: com.airbnb.lottie.parser.moshi.JsonReader,
        composition: LottieComp,
        isDp: Boolean,
    ): KeyframedFloatValue =
        KeyframedFloatValue(
            KeyframesParser.parse(reader, composition, if (isDp) DensityUtils.dpScale() else 1.0f, ValueParsers.floats, false),
            0
        )

    /**
     * Parses gradient keyframes with the requested colorPoints, then gives each keyframe's start
     * and end the same stop positions when their counts differ. The merged positions are the
     * sorted union of both arrays with repeats removed, e.g. [0, 1] and [0, 0.5, 1] merge to [0,
     * 0.5, 1], and both ends are rebuilt with withPositions on that list.
     */
    @JvmStatic
    fun parseGradientValue(
        reader: com.airbnb.lottie.parser.moshi.JsonReader,
        composition: LottieComp,
        colorPoints: Int,
    ): KeyframedValue {
        val parser = GradientColorValueParser()
        parser.colorPoints = colorPoints
        val keyframes = KeyframesParser.parse(reader, composition, 1.0f, parser, false)
        // Keyframes missing a start or end value, or whose counts already match, are written back
        // unchanged.
        for (i in 0 until keyframes.size) {
            var keyframe = keyframes[i] as KeyframeEntry
            val start = keyframe.startValue as GradientColorData?
            val end = keyframe.endValue as GradientColorData?
            if (start != null && end != null) {
                val startPositions = start.positions
                val endPositions = end.positions
                // Both gradients need the same stops to be interpolated
                if (startPositions.size != endPositions.size) {
                    val total = startPositions.size + endPositions.size
                    val merged = FloatArray(total)
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                    System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                    Arrays.sort(merged)
                    // last starts as NaN, which is unequal to every float, so the first position
                    // is always kept; the loop then moves each new value to the front of merged.
                    var last = Float.NaN
                    var unique = 0
                    for (j in 0 until total) {
                        val position = merged[j]
                        if (position != last) {
                            merged[unique] = position
                            unique++
                            last = merged[j]
                        }
                    }
                    val positions = Arrays.copyOfRange(merged, 0, unique)
                    keyframe = KeyframeEntry(start.withPositions(positions), end.withPositions(positions))
                }
            }
            keyframes[i] = keyframe
        }
        // The adjusted keyframe list is returned with 1 as the second KeyframedValue argument.
        return KeyframedValue(keyframes, 1)
    }

    @JvmStatic
    fun parseUnscaledValue(reader: com.airbnb.lottie.parser.moshi.JsonReader, composition: LottieComp): KeyframedValue =
        KeyframedValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.unscaled, false), 2)

    /**
     * Emits a spacer built from modifier and onDraw, or skips when the change bits allow it. A
     * restart block re-runs the function with the same modifier, changed bits and onDraw.
     */
    @JvmStatic
    fun drawCanvas(modifier: UiModifier, onDraw: Function1<Any?, Unit>, composer: RuntimeComposer, changed: Int) {
        composer.startRestartGroup(-932836462)
        // modifier contributes 4 when changed and 2 when not, onDraw 32 or 16. Masking with 0x13
        // and comparing to 18 requires bits 1 and 4 set and bit 0 clear, e.g. 2 from an unchanged
        // modifier plus 16 from an unchanged onDraw.
        if ((((if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(onDraw)) 32 else 16)) and 0x13) == 18 &&
            composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
        } else {
            SpacerLayout.spacer(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
        }
        // When a scope comes back from endRestartGroup, its updateBlock is set so the composer can
        // re-invoke this function alone.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartBlock(modifier, changed, 0, onDraw)
        }
    }

    /**
     * Both numbers are copied only when they are strings; other values are ignored.
     */
    @JvmStatic
    fun putPreferredNumbers(confdata: Map<*, *>, property: PropertyMap) {
        MapHelpers.putIfNotNull(property, "pref_number", confdata["pref_number"] as? String)
        MapHelpers.putIfNotNull(property, "unpref_number", confdata["unpref_number"] as? String)
    }

    /**
     * Checks that each maximum is at least its minimum and that both minimums are non-negative,
     * passing a message with the offending values to b_2.x for each failed check, then packs the
     * four bounds.
     */
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        if (maxWidth < minWidth) {
            android.support.v4.media.session.b_2.x("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
        }
        if (maxHeight < minHeight) {
            android.support.v4.media.session.b_2.x("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
        }
        if (!(minWidth >= 0 && minHeight >= 0)) {
            android.support.v4.media.session.b_2.x("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
        }
        return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
    }

    /**
     * mutuiDetail is normalized in place and the same object is then stored.
     */
    @JvmStatic
    fun putMortgageDetail(confdata: Map<*, *>, property: PropertyMap) {
        val mortgage = confdata["mutuiDetail"]
        if (mortgage != null) {
            MapHelpers.normalize(mortgage)
            property["mutuiDetail"] = mortgage
        }
    }

    /**
     * Creates constraints with zero minimums; bit 2 and bit 8 of [mask] make the maximum width or
     * height unbounded.
     */
    @JvmStatic
    fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        createConstraints(
            0,
            if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
            0,
            if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
        )

    /**
     * Parses point keyframes scaled by DensityUtils.dpScale(), passing true as the last parse
     * argument unlike the other parse helpers, and wraps them with 3 as the second argument.
     */
    @JvmStatic
    fun parseScaledPointValue(reader: com.airbnb.lottie.parser.moshi.JsonReader, composition: LottieComp): KeyframedValue =
        KeyframedValue(KeyframesParser.parse(reader, composition, DensityUtils.dpScale(), ValueParsers.points, true), 3)

    /**
     * Renders content for every state in a remembered visible list inside one layout node, so
     * outgoing and incoming states are composed side by side while the transition runs. Two values
     * persist across recompositions: the visible list, seeded with the transition's current state,
     * and a map from each state to its remembered CrossfadeItemContent block. When the transition
     * has settled, stale states are filtered out; when the target has no block yet, it joins the
     * list and every block is rebuilt.
     */
    @JvmStatic
    fun transitionCrossfade(
        transition: AnimTransition,
        modifier: UiModifier,
        animationSpec: AnimSpec,
        contentKey: KeyFunction?,
        content: ComposableBlock,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(679005231)
        // Each parameter gets a slot of change bits: 4 or 2 for transition, 32 or 16 for modifier,
        // 256 or 128 for animationSpec, 16384 or 8192 for content. A slot the caller already set
        // in changed is kept as passed.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(animationSpec)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        val usedKey: KeyFunction?
        if ((dirty2 and 0x2493) != 9362 || !composer.isSkipping()) {
            // When the body runs, the key kept for restarts is KeyFunction.DEFAULT rather than the
            // caller's contentKey.
            usedKey = KeyFunction.DEFAULT
            // Remembered values come back in call order, so the visible list, content map and
            // filter must always be read in this same sequence.
            var visibleValue = composer.rememberedValue()
            val empty = ComposerMarkers.EMPTY
            if (visibleValue == empty) {
                val list = StateList()
                visibleValue = list
                list.add(transition.currentState())
                composer.updateRememberedValue(visibleValue)
            }
            val currentlyVisible = visibleValue as StateList
            var mapValue = composer.rememberedValue()
            if (mapValue == empty) {
                mapValue = ScatterMapImpl()
                composer.updateRememberedValue(mapValue)
            }
            val contentMap = mapValue as ScatterMapImpl
            val current = transition.currentState()
            val targetState = transition.targetState
            // The transition has settled when its current state equals the target.
            if (current == targetState.getValue()) {
                composer.startReplaceGroup(860660313)
                // Nothing needs cleaning when the target is the only visible state; the empty
                // replace group keeps the group structure stable between passes.
                if (currentlyVisible.size == 1 && currentlyVisible[0] == targetState.getValue()) {
                    composer.startReplaceGroup(860984945)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(860794667)
                    val transitionChanged = (dirty2 and 0xe) == 4
                    var filter = composer.rememberedValue()
                    // The filter is rebuilt when the transition's slot reports changed (value 4),
                    // so it always refers to the current transition.
                    if (transitionChanged || filter == empty) {
                        filter = TransitionStateFilter(transition, 1)
                        composer.updateRememberedValue(filter)
                    }
                    // Every state the filter matches leaves the visible list, and the content map
                    // is cleared so the lookup below rebuilds blocks for the states that remain.
                    currentlyVisible.removeAll(filter as Function1<Any?, Boolean>)
                    contentMap.clear()
                    composer.end(false)
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(860990897)
                composer.end(false)
            }
            // Open-addressing lookup of the target state in the content map
            val target = targetState.getValue()
            val hashCode = if (target != null) target.hashCode() else 0
            // The target's hash is scrambled; its low 7 bits are compared with the map's metadata,
            // and the remaining bits, masked by capacity, pick the first probe position.
            val scrambled = hashCode * -862048943
            val spread = scrambled xor (scrambled shl 16)
            val lowBits = spread and 0x7f
            val capacity = contentMap.capacity
            var probeOffset = (spread ushr 7) and capacity
            var probeIndex = 0
            var foundIndex = -1
            probe@ while (true) {
                val metadata = contentMap.metadata
                val slot = probeOffset shr 3
                val shift = (probeOffset and 7) shl 3
                // Reads eight metadata bytes starting at probeOffset, joining two Longs when the
                // offset is not a multiple of eight.
                val group = (metadata[slot] ushr shift) or ((-shift.toLong() shr 63) and (metadata[slot + 1] shl (64 - shift)))
                val matches = lowBits * 72340172838076673L xor group
                // bits marks the candidate slots in this group; each candidate's key is compared
                // with target, and a mismatching candidate is cleared from bits.
                var bits = (matches - 72340172838076673L) and matches.inv() and -0x7f7f7f7f7f7f7f80L
                while (true) {
                    if (bits != 0L) {
                        val index = (probeOffset + (java.lang.Long.numberOfTrailingZeros(bits) shr 3)) and capacity
                        if (contentMap.keys[index] != target) {
                            bits = bits and (bits - 1L)
                            continue
                        }
                        foundIndex = index
                        break@probe
                    }
                    // When this test on the group is zero, the key may lie further on, so probing
                    // moves to another group with a step that grows by 8 each round; a non-zero
                    // result ends the search with the target absent.
                    if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and capacity
                        break
                    }
                    foundIndex = -1
                    break@probe
                }
            }
            // The target has no content block yet, so the visible list and all blocks are updated.
            if (foundIndex < 0) {
                composer.startReplaceGroup(861052122)
                val iterator = currentlyVisible.listIterator()
                var replacementIndex = 0
                // Scans the visible list for the target; replacementIndex ends at its position, or
                // -1 when it is not there.
                while (true) {
                    if (!iterator.hasNext()) {
                        replacementIndex = -1
                        break
                    }
                    if (iterator.next() == targetState.getValue()) {
                        break
                    }
                    replacementIndex++
                }
                // A target already in the list is replaced at its position; a new target is
                // appended after the outgoing states, e.g. visible [A] moving to B gives [A, B].
                if (replacementIndex == -1) {
                    currentlyVisible.add(targetState.getValue())
                } else {
                    currentlyVisible[replacementIndex] = targetState.getValue()
                }
                // All blocks are rebuilt, not just the new one, so each captures the current
                // content, transition and animationSpec.
                contentMap.clear()
                val size = currentlyVisible.size
                for (i in 0 until size) {
                    val stateForContent = currentlyVisible[i]
                    contentMap.set(
                        stateForContent,
                        ComposableBlocks.remember(
                            -1426421288,
                            CrossfadeItemContent(3, content, transition, animationSpec, stateForContent),
                            composer
                        )
                    )
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(861812273)
                composer.end(false)
            }
            // The node measures its children with a box policy aligned to the top start.
            val measurePolicy = BoxMeasurePolicies.create(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            // A reusable node is created on the first pass and reused afterwards; measure policy,
            // locals, key hash and modifier are then pushed onto it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeUtils.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeUtils.set(composer, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so unchanged nodes are not updated again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeUtils.set(composer, materialized, NodeSetters.setModifier)
            composer.startReplaceGroup(-187482432)
            val count = currentlyVisible.size
            for (i in 0 until count) {
                val state = currentlyVisible[i]
                // Each state's content sits in a movable group keyed by the state, so its
                // composition follows the state when the list order changes instead of being
                // recreated.
                composer.startMovableGroup(-1081873445, state)
                // A state without a block composes nothing in this pass, but its groups are still
                // opened and closed.
                val itemContent = contentMap.get(state) as Function2<Any?, Any?, Any?>?
                if (itemContent == null) {
                    composer.startReplaceGroup(821713034)
                } else {
                    composer.startReplaceGroup(-1081871785)
                    itemContent.invoke(composer, 0)
                }
                composer.end(false)
                composer.end(false)
            }
            composer.end(false)
            // end(true) closes the layout node opened by startReusableNode.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
            // When skipped, the caller's contentKey is kept so the restart block repeats the
            // original call.
            usedKey = contentKey
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CrossfadeRestart(transition, modifier, animationSpec, usedKey, content, changed, 4)
        }
    }

    /**
     * Always writes is_stanza, "0" and nothing else unless rty is "st". For those items it builds
     * four feature sections into rooms_info and roomates, each an indexed list of {key, title,
     * type "normal", data} maps whose data holds the label/value pairs found in the source map,
     * and builds prezzo_stanza from the item's room price map. Price targets starting with
     * "prezzo_" also get a *_formatted label of the form "<currency_symbol> <formatted>/<unit>".
     */
    @JvmStatic
    fun putRoomDetails(confdata: Map<*, *>, property: PropertyMap, adHelper: AdHelper) {
        // Sections sharing a group end up under the same property key, rooms_info or roomates;
        // titles come from adHelper string resources.
        val sections = listOf(
            FeatureSection("disponibilita", adHelper.getString(R.string.room_availability), "room_feature", "disp_costi", "rooms_info"),
            FeatureSection("informazioni", adHelper.getString(R.string.room_information), "room_feature", "stanza", "rooms_info"),
            FeatureSection("coinquilino_ideale", adHelper.getString(R.string.room_ideal_flatmate), "inq_feature", "inq", "roomates"),
            FeatureSection("info_abitanti", adHelper.getString(R.string.room_residents_info), "inq_feature", "coinq", "roomates")
        )
        // Each PriceField maps a key of the input room price map to the key written into the
        // result.
        val priceFields = listOf(
            PriceField("prezzo_camera", "prezzo_2"),
            PriceField("label_camera", "label_2"),
            PriceField("prezzo_letto", "prezzo_1"),
            PriceField("label_letto", "label_1")
        )
        // is_stanza is set before the rty test so every item gets it, including items this method
        // otherwise leaves alone.
        property["is_stanza"] = "0"
        if (confdata["rty"] != "st") {
            return
        }
        property["is_stanza"] = "1"
        // Both group keys are preset to empty maps; the loop below then replaces each with its
        // sections.
        property["rooms_info"] = LinkedHashMap<Any?, Any?>()
        property["roomates"] = LinkedHashMap<Any?, Any?>()
        // groupBy keeps first-seen order, so each group's sections stay in the order listed above.
        val grouped = sections.groupBy { it.group }
        for (entry in grouped.entries) {
            val sectionList = entry.value.map { section ->
                val source = confdata[section.source] as? Map<*, *>
                val raw = source?.get(section.field)
                // A list of fields is converted to an indexed map, a map is used as is, and
                // anything else leaves the section's data empty.
                val fields: Map<*, *>? = if (raw != null) {
                    if (raw is List<*>) {
                        MapHelpers.toIndexedMap(raw)
                    } else if (raw is MutableMap<*, *>) {
                        raw
                    } else {
                        null
                    }
                } else {
                    null
                }
                val fieldData = LinkedHashMap<Any?, Any?>()
                val sectionData = linkedMapOf<String, Any?>(
                    "key" to section.key,
                    "title" to section.title,
                    "type" to "normal",
                    "data" to fieldData
                )
                if (fields != null) {
                    for (field in fields.entries) {
                        val fieldMap = fields[field.key] as? Map<*, *>
                        val label = fieldMap?.get("label")
                        val value = fieldMap?.get("value")
                        // Only fields with both a label and a value are kept; a field missing
                        // either is dropped while its section stays.
                        if (label != null && value != null) {
                            fieldData[field.key] = mapOf("label" to label, "value" to value)
                        }
                    }
                }
                sectionData
            }
            // The section list of each group is stored as an indexed map under the group key.
            property[entry.key] = MapHelpers.toIndexedMap(sectionList)
        }
        val roomPriceValue = confdata["prezzo_stanza"]
        val roomPrice = if (roomPriceValue is MutableMap<*, *>) roomPriceValue else null
        MapHelpers.putIfNotNull(property, "disp_letto", roomPrice?.get("disp_letto") as String?)
        val prices = LinkedHashMap<Any?, Any?>()
        for (field in priceFields) {
            val key = field.source
            // A price text counts only when it is a non-empty string other than the literal
            // "<null>". E.g. prezzo_letto "300" stores prezzo_1 "300" and prezzo_1_formatted
            // "<symbol> <formatted 300>/<unit>", while label_letto stores label_1 without a
            // formatted entry.
            var raw: String? = null
            val text: String?
            if (roomPrice != null && roomPrice[key] as String? != null &&
                (roomPrice[key] as String?).also { raw = it } != null && raw!!.length > 0 &&
                roomPrice[key] != "<null>"
            ) {
                text = roomPrice[key] as String?
            } else {
                text = null
            }
            if (text != null) {
                val target = field.target
                prices[target] = text
                // The first seven characters decide formatting, so every target must be at least
                // seven characters long; the shortest, label_1 and label_2, are exactly seven.
                if (target.subSequence(0, 7) == "prezzo_") {
                    val formattedKey = target + "_formatted"
                    // The symbol here comes from adHelper's currency info, not from
                    // CurrencyProvider as in mapPropertyData.
                    val symbol = adHelper.getCurrencyInfo()["currency_symbol"]
                    val formatted = adHelper.formatPrice(text)["formatted"]
                    val unit = adHelper.getString(R.string.unit)
                    prices[formattedKey] = "$symbol $formatted/$unit"
                }
            }
        }
        // prezzo_stanza is always written for "st" items, empty when the room price map is
        // missing.
        property["prezzo_stanza"] = prices
    }

    /**
     * Creates or updates a transition toward targetState labelled "Crossfade" and hands it to
     * transitionCrossfade with no content key; the restart block records the label actually used.
     */
    @JvmStatic
    fun crossfade(
        targetState: Boolean?,
        modifier: ModifierCompanion?,
        animationSpec: AnimSpec,
        label: String?,
        content: ComposableBlock,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(-310686752)
        // When bit value 8 of changed is clear, targetState is compared with changed(); when it is
        // set, with changedInstance().
        val dirty = (if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(animationSpec)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(content)) 16384 else 8192)
        }
        val usedModifier: ModifierCompanion?
        val usedLabel: String?
        if ((dirty2 and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            usedModifier = modifier
            usedLabel = label
        } else {
            usedModifier = ModifierCompanion.INSTANCE
            transitionCrossfade(
                TransitionFactory.update(targetState, "Crossfade", composer, (dirty2 and 0xe) or ((dirty2 shr 6) and 0x70), 0),
                usedModifier,
                animationSpec,
                null,
                content,
                composer,
                dirty2 and 0xe3f0
            )
            usedLabel = "Crossfade"
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CrossfadeRestart(targetState, usedModifier, animationSpec, usedLabel, content, changed, 3)
        }
    }

    /**
     * When sponsorBanner is a map it is normalized in place, then copied into a new map with
     * title, description, img, variant and buttons. buttons becomes an indexed map, or an empty
     * map when absent or not a list.
     */
    @JvmStatic
    fun putSponsorBanner(confdata: Map<*, *>, property: PropertyMap) {
        val banner = confdata["sponsorBanner"] as? Map<*, *>
        if (banner != null) {
            MapHelpers.normalize(banner)
            val buttonsValue = banner["buttons"]
            val buttons = if (buttonsValue != null) MapHelpers.asListOrNull(buttonsValue) else null
            val title = "title" to banner["title"]
            val description = "description" to banner["description"]
            val image = "img" to banner["img"]
            val indexedButtons: Any? = if (buttons != null) MapHelpers.toIndexedMap(buttons) else null
            val buttonsData = indexedButtons ?: emptyMap<Any?, Any?>()
            property["sponsorBanner"] = mapOf(
                title,
                description,
                image,
                "buttons" to buttonsData,
                "variant" to banner["variant"]
            )
        }
    }

    /**
     * Shows content in a PopupHost attached to the current view. The host is created on the first
     * pass and again whenever the view or density changes. It captures the dismiss callback,
     * options, layout direction, density and a saved popup id, and its layout composes the content
     * under this composition's context. PopupDisposable is registered as a disposable effect keyed
     * on the host, and a side effect pushes a new callback, options or direction to the host after
     * compositions that change them.
     */
    @JvmStatic
    fun popup(
        onDismissRequest: Function0<Unit>?,
        properties: PopupOptions?,
        content: ComposableBlock,
        composer: RuntimeComposer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(-2032877254)
        var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed else changed
        // Bit value 2 of defaults means properties was not supplied; its change slot is then
        // forced to 0x30 and PopupOptions(1) is used instead.
        val propertiesDefault = defaults and 2
        var usedProperties = properties
        if (propertiesDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(properties)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
        if ((dirty2 and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (propertiesDefault != 0) {
                usedProperties = PopupOptions(1)
            }
            // View, density and layout direction are read from composition locals, so the popup
            // follows the surrounding composition.
            val view = composer.consume(AndroidLocals.localView) as View
            val density = composer.consume(UiLocals.localDensity) as UnitDensity
            val layoutDirection = composer.consume(UiLocals.localLayoutDirection) as Direction
            val parentComposition = RuntimeUtils.rememberContext(composer)
            // content is held in updated state, so the long-lived host composition sees new
            // content without the host being recreated.
            val currentContent = RuntimeUtils.rememberUpdated(content, composer)
            // The popup id is kept through SaveableStates.rememberSaveable and created from
            // PopupIds.NEW_ID on first use.
            val popupId = SaveableStates.rememberSaveable(arrayOf<Any?>(), null, PopupIds.NEW_ID, composer, 3072, 6) as UUID
            val hostChanged = composer.changed(view) or composer.changed(density)
            var hostValue = composer.rememberedValue()
            val empty = ComposerMarkers.EMPTY
            if (hostChanged || hostValue == empty) {
                val host = PopupHost(onDismissRequest, usedProperties, view, layoutDirection, density, popupId)
                val hostContent = PopupContent(currentContent, 1)
                val block = ComposableBlock(true, 488261145, hostContent)
                val layout = host.layout
                // createComposition needs a parent context or an attached view, so
                // setParentCompositionContext must run before it.
                layout.setParentCompositionContext(parentComposition)
                layout.content.setValue(block)
                layout.composeOnAttach = true
                if (layout.parentContext == null && !layout.isAttachedToWindow()) {
                    throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                }
                layout.createComposition()
                composer.updateRememberedValue(host)
                hostValue = host
            }
            val popupHost = hostValue as PopupHost
            val hostInstanceChanged = composer.changedInstance(popupHost)
            var disposer = composer.rememberedValue()
            // A new disposer is made whenever the host instance changes, so the effect always
            // refers to the current host.
            if (hostInstanceChanged || disposer == empty) {
                disposer = PopupDisposable(popupHost, 0)
                composer.updateRememberedValue(disposer)
            }
            Effects.disposableEffect(popupHost, disposer as Function1<Any?, Any?>, composer)
            // The update is rebuilt when the host, onDismissRequest (slot value 4), properties
            // (slot value 32) or layout direction changed.
            val updateChanged = composer.changedInstance(popupHost) or ((dirty2 and 0xe) == 4) or
                    ((dirty2 and 0x70) == 32) or composer.changed(layoutDirection)
            var update = composer.rememberedValue()
            if (updateChanged || update == empty) {
                val popupUpdate = PopupUpdate(popupHost, onDismissRequest, usedProperties, layoutDirection, 3)
                composer.updateRememberedValue(popupUpdate)
                update = popupUpdate
            }
            // The update runs as a side effect, after the composition is applied, rather than
            // during composition.
            Effects.sideEffect(update as Function0<Unit>, composer)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PopupRestart(onDismissRequest, usedProperties, content, changed, defaults)
        }
    }

    /**
     * Picks the implementation by API level: 35 and up, 30 to 34, and older levels, which toggle
     * the legacy decor view flags.
     */
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 35) {
            DecorFitsCompat.setApi35(window, decorFitsSystemWindows)
            return
        }
        if (sdkInt >= 30) {
            DecorFitsCompat.setApi30(window, decorFitsSystemWindows)
            return
        }
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700: layout stable, hide navigation and fullscreen layout flags
        decorView.systemUiVisibility =
            if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }

    /**
     * Collects the view model's UI state flows and paged threads as composition state and passes
     * them, with a method reference for each user action, to messagingThreadsContent. Each
     * reference is remembered per view model instance, so recompositions reuse the same callback
     * objects and the content can skip; a new view model instance gets new references.
     */
    @JvmStatic
    fun messagingThreadsScreen(viewModel: MessagingThreadsViewModel, composer: RuntimeComposer, changed: Int) {
        composer.startRestartGroup(1485403539)
        if ((((if (composer.changedInstance(viewModel)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Each flow is collected into state; reading the values below during composition makes
            // a change in any of them recompose this function.
            val loadingState = CommonUtils.collectAsState(viewModel.loadingUiState, composer)
            val unreadState = CommonUtils.collectAsState(viewModel.unreadMessagesUiState, composer)
            val emptyState = CommonUtils.collectAsState(viewModel.emptyStateUiState, composer)
            val extraTextState = CommonUtils.collectAsState(viewModel.extraText, composer)
            val showTopBarState = CommonUtils.collectAsState(viewModel.showTopBar, composer)
            val threads = PagingCompose.collectAsLazyItems(viewModel.threads, composer)
            val loading = loadingState.getValue() as LoadingUiState
            val unread = unreadState.getValue() as UnreadMessagesUiState
            val emptyUi = emptyState.getValue() as EmptyStateUiState
            val showTopBar = showTopBarState.getValue() as Boolean
            composer.startReplaceGroup(-1311703319)
            val refreshChanged = composer.changedInstance(viewModel)
            var refresh = composer.rememberedValue()
            val empty = ComposerMarkers.EMPTY
            if (refreshChanged || refresh == empty) {
                // The reference binds viewModel.onRefresh; it is cast to KFunction here and to
                // Function0 when passed on.
                val reference = NoArgReference(0, viewModel, MessagingThreadsViewModel::class.java, "onRefresh", "onRefresh()V", 0, 21)
                composer.updateRememberedValue(reference)
                refresh = reference
            }
            val onRefresh = refresh as KFunction<*>
            composer.end(false)
            composer.startReplaceGroup(-1311701645)
            val loadStatesChanged = composer.changedInstance(viewModel)
            var loadStates = composer.rememberedValue()
            if (loadStatesChanged || loadStates == empty) {
                // This reference takes two arguments and is passed on as a Function2 for paging
                // load-state updates.
                val reference = TwoArgReference(
                    2, viewModel, MessagingThreadsViewModel::class.java, "onLoadStatesUpdated",
                    "onLoadStatesUpdated(Landroidx/paging/CombinedLoadStates;I)V", 0, 16
                )
                composer.updateRememberedValue(reference)
                loadStates = reference
            }
            val onLoadStatesUpdated = loadStates as KFunction<*>
            composer.end(false)
            composer.startReplaceGroup(-1311699857)
            val threadClickChanged = composer.changedInstance(viewModel)
            var threadClick = composer.rememberedValue()
            if (threadClickChanged || threadClick == empty) {
                val reference = OneArgReference(
                    1, viewModel, MessagingThreadsViewModel::class.java, "onThreadClicked",
                    "onThreadClicked(Lit/mivenia/android/messaging/domain/model/MessagingThread;)V", 0, 22
                )
                composer.updateRememberedValue(reference)
                threadClick = reference
            }
            val onThreadClicked = threadClick as KFunction<*>
            composer.end(false)
            composer.startReplaceGroup(-1311697989)
            val markReadChanged = composer.changedInstance(viewModel)
            var markRead = composer.rememberedValue()
            if (markReadChanged || markRead == empty) {
                val reference = NoArgReference(
                    0, viewModel, MessagingThreadsViewModel::class.java, "onMarkReadAllThreadsClicked",
                    "onMarkReadAllThreadsClicked()V", 0, 22
                )
                composer.updateRememberedValue(reference)
                markRead = reference
            }
            val onMarkReadAllThreadsClicked = markRead as KFunction<*>
            composer.end(false)
            composer.startReplaceGroup(-1311695922)
            val loginChanged = composer.changedInstance(viewModel)
            var login = composer.rememberedValue()
            if (loginChanged || login == empty) {
                val reference = NoArgReference(0, viewModel, MessagingThreadsViewModel::class.java, "onLoginClicked", "onLoginClicked()V", 0, 23)
                composer.updateRememberedValue(reference)
                login = reference
            }
            val onLoginClicked = login as KFunction<*>
            composer.end(false)
            composer.startReplaceGroup(-1311693961)
            val newSearchChanged = composer.changedInstance(viewModel)
            var newSearch = composer.rememberedValue()
            if (newSearchChanged || newSearch == empty) {
                val reference = NoArgReference(
                    0, viewModel, MessagingThreadsViewModel::class.java, "onStartNewSearchClicked",
                    "onStartNewSearchClicked()V", 0, 24
                )
                composer.updateRememberedValue(reference)
                newSearch = reference
            }
            val onStartNewSearchClicked = newSearch as KFunction<*>
            composer.end(false)
            // Both optional arguments are passed explicitly with defaults 0, so the content's
            // default values for them are not used from here.
            val extraText = extraTextState.getValue() as String?
            messagingThreadsContent(
                threads, loading, unread, emptyUi,
                onRefresh as Function0<Unit>,
                onLoadStatesUpdated as Function2<Any?, Any?, Unit>,
                onThreadClicked as Function1<Any?, Unit>,
                onMarkReadAllThreadsClicked as Function0<Unit>,
                onLoginClicked as Function0<Unit>,
                onStartNewSearchClicked as Function0<Unit>,
                extraText, showTopBar, composer, 8, 0
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ViewModelScreenRestart(changed, 8, viewModel)
        }
    }

    /**
     * Marks start..end of string as a link of linkType handled by listener, in the strong font
     * style when linkType is 2 and the normal style otherwise, and in color. The click and font
     * spans use flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the color span uses flag 0.
     */
    @JvmStatic
    fun applyLinkSpans(
        context: Context,
        string: SpannableString,
        linkType: Int,
        listener: LinkListener,
        start: Int,
        end: Int,
        color: Int,
    ) {
        string.setSpan(ClickSpan(linkType, listener), start, end, 33)
        val style = if (linkType == 2) FontStyle.STRONG else FontStyle.NORMAL
        val loader = FontLoader(context, style)
        string.setSpan(FontSpan(context, loader, true), start, end, 33)
        string.setSpan(ForegroundColorSpan(color), start, end, 0)
    }

    /**
     * Lays out the threads screen. A pull-to-refresh state is remembered per coroutine scope and
     * kept in sync with the loading state, and a scaffold shows a top bar built from showTopBar
     * over ThreadsContent. Bit value 0x400 of defaults means extraText was omitted and becomes
     * null; bit value 0x800 means showTopBar was omitted and becomes true.
     */
    @JvmStatic
    fun messagingThreadsContent(
        threads: LazyItems,
        loadingUiState: LoadingUiState,
        unreadMessagesUiState: UnreadMessagesUiState,
        emptyStateUiState: EmptyStateUiState,
        onRefresh: Function0<Unit>,
        onLoadStatesUpdated: Function2<Any?, Any?, Unit>,
        onItemClicked: Function1<Any?, Unit>,
        onMarkAsReadClicked: Function0<Unit>,
        onLoginClicked: Function0<Unit>,
        onStartNewSearchClicked: Function0<Unit>,
        extraText: String?,
        showTopBar: Boolean,
        composer: RuntimeComposer,
        changed: Int,
        defaults: Int,
    ) {
        composer.startRestartGroup(1372112818)
        // Each of the ten main parameters gets its own slot in dirty; extraText and showTopBar
        // spill into a second word.
        var dirty = (if (composer.changedInstance(threads)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(loadingUiState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(unreadMessagesUiState)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(emptyStateUiState)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRefresh)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onLoadStatesUpdated)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onItemClicked)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onMarkAsReadClicked)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onLoginClicked)) 67108864 else 33554432)
        }
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onStartNewSearchClicked)) 536870912 else 268435456)
        }
        val textDefault = defaults and 0x400
        var usedText = extraText
        val dirty1 = if (textDefault != 0) 6 else if (composer.changed(extraText)) 4 else 2
        val topBarDefault = defaults and 0x800
        val dirty2 = if (topBarDefault != 0) dirty1 or 0x30 else dirty1 or (if (composer.changedBoolean(showTopBar)) 32 else 16)
        var usedShowTopBar = showTopBar
        // Skips only when both change words hold their unchanged patterns and the composer allows
        // skipping.
        if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val text = if (textDefault != 0) null else usedText
            if (topBarDefault != 0) {
                usedShowTopBar = true
            }
            // isLoading is true only for LoadingStates.LOADING; every other loading state counts
            // as not refreshing.
            val isLoading = loadingUiState == LoadingStates.LOADING
            val threshold = RefreshDefaults.threshold
            val refreshingOffset = RefreshDefaults.refreshingOffset
            // A threshold of zero or less is rejected before any refresh state is created.
            if (java.lang.Float.compare(threshold, 0f) <= 0) {
                throw IllegalArgumentException("The refresh trigger must be greater than zero!")
            }
            // The composition scope is created once and kept in a holder, then read back from that
            // holder on every pass.
            var scopeHolder = composer.rememberedValue()
            val empty = ComposerMarkers.EMPTY
            if (scopeHolder == empty) {
                val scope = Effects.compositionScope(EmptyCoroutineContext, composer)
                val holder = androidx.compose.runtime.a_2(scope)
                composer.updateRememberedValue(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as androidx.compose.runtime.a_2).a
            val onRefreshState = RuntimeUtils.rememberUpdated(onRefresh, composer)
            val thresholdPx = Ref.FloatRef()
            val refreshingOffsetPx = Ref.FloatRef()
            val density = composer.consume(UiLocals.localDensity) as UnitDensity
            // Dp values are converted with the current density on every pass; the Ref holders are
            // what RefreshStateSync receives.
            thresholdPx.element = density.toPx(threshold)
            refreshingOffsetPx.element = density.toPx(refreshingOffset)
            val scopeChanged = composer.changed(coroutineScope)
            var stateValue = composer.rememberedValue()
            if (scopeChanged || stateValue == empty) {
                // RefreshState is rebuilt only when the scope changes; later changes to the
                // threshold or offset reach it through the sync below.
                stateValue = RefreshState(coroutineScope, onRefreshState, refreshingOffsetPx.element, thresholdPx.element)
                composer.updateRememberedValue(stateValue)
            }
            val refreshState = stateValue as RefreshState
            // The sync is rebuilt when the state, isLoading or either pixel value changes, and
            // runs as a side effect after composition.
            val syncChanged = composer.changedInstance(refreshState) or composer.changedBoolean(isLoading) or
                    composer.changedFloat(thresholdPx.element) or composer.changedFloat(refreshingOffsetPx.element)
            var sync = composer.rememberedValue()
            if (syncChanged || sync == empty) {
                sync = RefreshStateSync(refreshState, isLoading, thresholdPx, refreshingOffsetPx)
                composer.updateRememberedValue(sync)
            }
            Effects.sideEffect(sync as Function0<Unit>, composer)
            // The top bar and the screen content are remembered blocks, so the scaffold gets
            // stable block objects across passes.
            val topBar = ComposableBlocks.remember(1551977869, ThreadsTopBar(usedShowTopBar), composer)
            val screenContent = ThreadsContent(
                unreadMessagesUiState, onMarkAsReadClicked, refreshState, threads, onLoadStatesUpdated,
                onItemClicked, text, emptyStateUiState, onLoginClicked, onStartNewSearchClicked, loadingUiState
            )
            // usedText records the value actually used, so the restart block repeats the defaulted
            // null rather than the caller's argument.
            usedText = text
            ScreenScaffold.scaffold(
                null, null, topBar, null, null, null, 0,
                ComposableBlocks.remember(380892132, screenContent, composer), composer, 100663680, 251
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ThreadsScreenRestart(
                threads, loadingUiState, unreadMessagesUiState, emptyStateUiState, onRefresh,
                onLoadStatesUpdated, onItemClicked, onMarkAsReadClicked, onLoginClicked, onStartNewSearchClicked,
                usedText, usedShowTopBar, changed, defaults
            )
        }
    }

    /**
     * Copies the elements into a new list. Iterating a CopyOnWriteArrayList sees a snapshot, so
     * writes made during the copy do not affect it. A null list gives an empty list.
     */
    @JvmStatic
    fun copyList(list: CopyOnWriteArrayList<*>?): CopyOnWriteArrayList<Any?> {
        val copied = ArrayList<Any?>()
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                copied.add(iterator.next())
            }
        }
        return CopyOnWriteArrayList(copied)
    }

    /**
     * Emits one layout node with EmptyBoxPolicy and the materialized modifier, then composes
     * content inside it; skips under the same bit test as drawCanvas.
     */
    @JvmStatic
    fun layoutBox(modifier: UiModifier, content: ComposableBlock, composer: RuntimeComposer, changed: Int) {
        composer.startRestartGroup(-2105228848)
        if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = EmptyBoxPolicy.INSTANCE
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeUtils.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeUtils.set(composer, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeUtils.set(composer, materialized, NodeSetters.setModifier)
            // content runs inside the open node, so whatever it emits becomes that node's
            // children.
            content.invoke(composer, 6)
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RestartBlock(modifier, changed, 10, content)
        }
    }

    /**
     * Returns silently when 0 ≤ index < size; otherwise throws IndexOutOfBoundsException. E.g.
     * index 5 with size 3 fills "%s (%s) must be less than size (%s)" with "index", 5 and 3, and
     * index -1 uses the "must not be negative" template. A negative size with a non-negative index
     * throws IllegalArgumentException instead.
     */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Shows EmptyStateView with title, message and action chosen by config: hideAction wins and
     * removes the action, alternative picks the alternative strings and onSecondaryClick, and
     * otherwise the default strings and onPrimaryClick are used. E.g. hideAction false and
     * alternative true gives notice_alternative_title, notice_alternative_message,
     * notice_alternative_action_label and onSecondaryClick.
     */
    @JvmStatic
    fun emptyStateSection(
        config: EmptyStateConfig,
        onPrimaryClick: Function0<Unit>,
        onSecondaryClick: Function0<Unit>,
        modifier: UiModifier,
        composer: RuntimeComposer,
        changed: Int,
    ) {
        composer.startRestartGroup(1423766591)
        val dirty = changed or (if (composer.changed(config)) 4 else 2) or (if (composer.changedInstance(onPrimaryClick)) 32 else 16)
        // Skips when the masked bits of config, onPrimaryClick and onSecondaryClick equal 1170 and
        // the composer allows it.
        if (((dirty or (if (composer.changedInstance(onSecondaryClick)) 256 else 128)) and 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1635339661)
            var remembered = composer.rememberedValue()
            // On the first pass ProviderRegistry.provider must be set, or this throws; the
            // remembered icon resource is then 0 and is never recomputed.
            if (remembered == ComposerMarkers.EMPTY) {
                if (ProviderRegistry.provider == null) {
                    throw UninitializedPropertyAccessException("lateinit property provider has not been initialized")
                }
                remembered = 0
                composer.updateRememberedValue(remembered)
            }
            val iconRes = (remembered as Number).toInt()
            composer.end(false)
            val hideAction = config.hideAction
            val alternative = config.alternative
            // With neither flag set the title is R.string.messages.
            val title = z1_2.H(if (hideAction) R.string.notice_hidden_action_title else if (alternative) R.string.notice_alternative_title else R.string.messages, composer)
            val hideActionAgain = config.hideAction
            val message = z1_2.H(if (hideActionAgain) R.string.notice_hidden_action_message else if (alternative) R.string.notice_alternative_message else R.string.notice_message, composer)
            val actionLabel: String?
            if (hideActionAgain) {
                // Each branch opens its own replace group so the group structure differs per
                // branch.
                composer.startReplaceGroup(845009364)
                composer.end(false)
                actionLabel = null
            } else if (alternative) {
                composer.startReplaceGroup(-1635307847)
                actionLabel = z1_2.H(R.string.notice_alternative_action_label, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1635305107)
                actionLabel = z1_2.H(R.string.notice_action_label, composer)
                composer.end(false)
            }
            val action: Function0<Unit>? = if (!hideActionAgain) {
                if (alternative) onSecondaryClick else onPrimaryClick
            } else {
                null
            }
            EmptyStateView.show(
                title,
                modifier.then(androidx.compose.foundation.layout.c_2.c),
                message,
                iconRes,
                actionLabel,
                action,
                composer,
                3072
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = EmptyStateRestart(config, onPrimaryClick, onSecondaryClick, modifier, changed, 3)
        }
    }

    /**
     * Accepts 0 ≤ start ≤ end ≤ size. Otherwise the message names the first bad value: a start
     * outside 0..size, then an end outside 0..size, then end below start. E.g. start 2, end 1,
     * size 5 gives "end index (1) must not be less than start index (2)".
     */
    @JvmStatic
    fun checkFromToIndex(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size)
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        CommonUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        outOfBoundsMessage(end, size, "end index")
                    }
                } else {
                    outOfBoundsMessage(start, size, "start index")
                }
            )
    }

    /**
     * Emits one layout node with PopupMeasurePolicy around content. content receives the content
     * slot of dirty shifted down, so 32 (changed) becomes 4 and 16 (unchanged) becomes 2.
     */
    @JvmStatic
    fun popupLayout(modifier: UiModifier, content: ComposableBlock, composer: RuntimeComposer, changed: Int) {
        composer.startRestartGroup(-1177876616)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = PopupMeasurePolicy.INSTANCE
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = NodeSetters.nodeFactory
            // Only (dirty shr 3) and 0xe survives the shift and mask applied when content is
            // invoked below; the other terms drop out.
            val contentChanged = ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380) or 6
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeUtils.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeUtils.set(composer, localMap, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeUtils.set(composer, materialized, NodeSetters.setModifier)
            content.invoke(composer, (contentChanged shr 6) and 0xe)
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LayoutRestart(modifier, content, changed)
        }
    }

    /**
     * Explains why index lies outside 0..size: a negative index gives the "must not be negative"
     * template filled with name and index, otherwise the "must not be greater than size" template.
     * A negative size throws IllegalArgumentException. The method does not check that index really
     * is out of range.
     */
    @JvmStatic
    fun outOfBoundsMessage(index: Int, size: Int, name: String): String {
        if (index < 0) {
            return CommonUtils.lenientFormat("%s (%s) must not be negative", name, index)
        }
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", name, index, size)
    }

    /**
     * Returns a new array two elements longer with key and value at index and index + 1; index may
     * range over 0..array.size. E.g. [a, b, c] with index 1 gives [a, key, value, b, c].
     */
    @JvmStatic
    fun insertPairAt(
        array: Array<Any?>,
        index: Int,
        key: Any?,
        value: Any?,
    ): Array<Any?> {
        val newArr = arrayOfNulls<Any?>(array.size + 2)

// Copy elements before index
        System.arraycopy(array, 0, newArr, 0, index)

// Copy elements after index, shifted by 2
        System.arraycopy(array, index, newArr, index + 2, array.size - index)

// Insert the new pair
        newArr[index] = key
        newArr[index + 1] = value

        return newArr
    }

    /**
     * Gives the largest value the other dimension may take once this size fixes the bit split. The
     * two dimensions share 31 bits (13+18, 15+16, 16+15, 18+13), so each limit is one less than
     * the matching bitsForSize threshold. E.g. size 100 takes 13 bits and leaves the other
     * dimension up to 262142. Sizes of 262143 or more throw.
     */
    @JvmStatic
    fun maxSizeToBitLimit(size: Int): Int {
        if (size < 8191) {
            return 262142
        }
        if (size < 32767) {
            return 65534
        }
        if (size < 65535) {
            return 32766
        }
        if (size >= 262143) {
            throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }
        return 8190
    }

    /**
     * Returns a new array without the elements at first and first + 1; first must be in 0..size -
     * 2. E.g. [a, b, c, d] with first 1 gives [a, d].
     */
    @JvmStatic
    fun removeTwo(first: Int, array: Array<Any?>): Array<Any?> {
        val newArr = arrayOfNulls<Any?>(array.size - 2)
// Copy elements before the first index
        System.arraycopy(array, 0, newArr, 0, first)
// Copy elements after the second index, shifted left by 2
        System.arraycopy(
            array,
            first + 2,
            newArr,
            first,
            array.size - first - 2
        )
        return newArr
    }

    /**
     * Returns a new array without the element at index, which must be in 0..size - 1. E.g. [a, b,
     * c] with index 0 gives [b, c].
     */
    @JvmStatic
    fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
        val newArr = arrayOfNulls<Any?>(array.size - 1)
// Copy elements before the index
        System.arraycopy(array, 0, newArr, 0, index)
// Copy elements after the index, shifted left by 1
        System.arraycopy(array, index + 1, newArr, index, array.size - index - 1)
        return newArr
    }

    /**
     * Always writes webservices_query with aid and rty copied from the item when present and
     * skip_active_check "0", e.g. {aid: 42, rty: "st", skip_active_check: "0"}.
     */
    @JvmStatic
    fun putWebServiceQuery(
        confdata: Map<*, *>,
        mapProperty: PropertyMap,
    ) {
        val qryFilter = linkedMapOf<String, Any?>()
        confdata["id"]?.let { qryFilter["aid"] = it }
        confdata["rty"]?.let { qryFilter["rty"] = it }
        qryFilter["skip_active_check"] = "0"
        mapProperty["webservices_query"] = qryFilter
    }

    /**
     * Returns the number of bits used for storing the given [size]: 13, 15, 16 or 18 bits,
     * or 255 when the size is too large to be represented.
     */
    @JvmStatic
    fun bitsForSize(size: Int): Int {
        if (size < 8191) {
            return 13
        }
        if (size < 32767) {
            return 15
        }
        if (size < 65535) {
            return 16
        }
        if (size < 262143) {
            return 18
        }
        // 255 is large enough that any sum in packConstraints exceeds 31, so oversized dimensions
        // are rejected there.
        return 255
    }

    @JvmStatic
    internal fun buildList(builder: ListBuilder<Any?>): ListBuilder<Any?> {
        return builder.build() as ListBuilder<Any?>
    }

    /**
     * Appends to node the trie for byteStrings[fromIndex until toIndex], which must be sorted, at
     * least byteStringOffset long, and share their first byteStringOffset bytes. nodeOffset is
     * where node will sit in the final int array, so child links can be absolute. A select node is
     * written as [choice count, prefixIndex, one byte per choice, one link per choice]; a scan
     * node as [-byte count, prefixIndex, the bytes, one link]. A link is an option index when
     * exactly one string ends there, otherwise minus the child's int offset.
     */
    @JvmStatic
    fun buildTrieRecursive(
        nodeOffset: Long,
        node: SegmentBuffer,
        byteStringOffset: Int,
        byteStrings: ArrayList<Bytes>,
        fromIndex: Int,
        toIndex: Int,
        indexes: ArrayList<Int>,
    ) {
        // An empty range, or a string shorter than the offset, breaks the caller's contract and
        // throws.
        if (fromIndex >= toIndex) {
            throw IllegalArgumentException("Failed requirement.")
        }
        for (i in fromIndex until toIndex) {
            if (byteStrings[i].size() < byteStringOffset) {
                throw IllegalArgumentException("Failed requirement.")
            }
        }
        var from = fromIndex
        var from0 = byteStrings[from]
        val to = byteStrings[toIndex - 1]
        val prefixIndex: Int
        // Sorting puts a string that ends exactly at this offset first in the range; it becomes
        // the node's prefixIndex and is left out of the branches. Otherwise prefixIndex is -1.
        if (byteStringOffset == from0.size()) {
            prefixIndex = indexes[from]
            from++
            from0 = byteStrings[from]
        } else {
            prefixIndex = -1
        }
        // E.g. options "ab" (index 0) and "ac" (index 1): at offset 0 both share 'a', so a scan
        // node [-1, -1, 97, -4] links to offset 4, where a select node [2, -1, 98, 99, 0, 1]
        // branches on 'b' and 'c' straight to the two indexes.
        if (from0.byteAt(byteStringOffset) != to.byteAt(byteStringOffset)) {
            // Select node: one branch per distinct byte at this offset
            var selectChoiceCount = 1
            for (i in from + 1 until toIndex) {
                if (byteStrings[i - 1].byteAt(byteStringOffset) != byteStrings[i].byteAt(byteStringOffset)) {
                    selectChoiceCount++
                }
            }
            // Child nodes start after this node's two header ints and two ints per choice, one
            // byte and one link each; all offsets count ints, which is why the buffer's byte size
            // is divided by 4.
            val childNodesOffset = node.size / 4L + nodeOffset + 2 + selectChoiceCount * 2
            node.writeInt(selectChoiceCount)
            node.writeInt(prefixIndex)
            for (i in from until toIndex) {
                val rangeByte = byteStrings[i].byteAt(byteStringOffset)
                if (i == from || rangeByte != byteStrings[i - 1].byteAt(byteStringOffset)) {
                    node.writeInt(rangeByte.toInt() and 0xff)
                }
            }
            val childNodes = SegmentBuffer()
            var rangeStart = from
            while (rangeStart < toIndex) {
                val rangeByte = byteStrings[rangeStart].byteAt(byteStringOffset)
                var rangeEnd = rangeStart + 1
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex
                        break
                    }
                    if (rangeByte != byteStrings[rangeEnd].byteAt(byteStringOffset)) {
                        break
                    }
                    rangeEnd++
                }
                // A range of one string that ends at the next byte needs no child node; its option
                // index is written as the link.
                if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size()) {
                    node.writeInt(indexes[rangeStart])
                } else {
                    // Child links are negative offsets, so they stay apart from option indexes,
                    // which are never negative.
                    node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                    buildTrieRecursive(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                }
                rangeStart = rangeEnd
            }
            // Children are built in a separate buffer and appended after all of this node's links,
            // matching childNodesOffset.
            node.writeAll(childNodes)
            return
        }
        // Scan node: all remaining strings share a common prefix
        val min = Math.min(from0.size(), to.size())
        var scanByteCount = 0
        var i = byteStringOffset
        while (i < min && from0.byteAt(i) == to.byteAt(i)) {
            scanByteCount++
            i++
        }
        // The child offset skips the two header ints, scanByteCount bytes and one link.
        val childNodesOffset = node.size / 4L + nodeOffset + 2 + scanByteCount + 1L
        node.writeInt(-scanByteCount)
        node.writeInt(prefixIndex)
        val end = byteStringOffset + scanByteCount
        for (j in byteStringOffset until end) {
            node.writeInt(from0.byteAt(j).toInt() and 0xff)
        }
        // A single remaining string must end exactly after the scanned bytes; its index becomes
        // the link.
        if (from + 1 == toIndex) {
            if (end != byteStrings[from].size()) {
                throw IllegalStateException("Check failed.")
            }
            node.writeInt(indexes[from])
            return
        }
        val childNodes = SegmentBuffer()
        node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
        buildTrieRecursive(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
        node.writeAll(childNodes)
    }

    /**
     * Coerces the size packed in [b] into the width and height ranges of the constraints [a].
     */
    @JvmStatic
    fun intersectRanges(a: Long, b: Long): Long {
        // Width comes from the high 32 bits of b and height from the low 32 bits; e.g. 300 by 40
        // against widths 0..200 and heights 50..100 is coerced to 200 by 50.
        return z1_2.d(
            (b shr 32).toInt().coerceIn(ConstraintValues.minWidth(a), ConstraintValues.maxWidth(a)),
            (b and 0xffffffffL).toInt().coerceIn(ConstraintValues.minHeight(a), ConstraintValues.maxHeight(a))
        )
    }

    /**
     * Returns the constraints [b] with every bound coerced into the bounds of [a].
     */
    @JvmStatic
    fun intersectBounds(a: Long, b: Long): Long {
        // Each bound of b is clamped into a's range on the same axis, e.g. a width 0..100 with b
        // width 50..150 gives 50..100.
        val minX = ConstraintValues.minWidth(b).coerceIn(ConstraintValues.minWidth(a), ConstraintValues.maxWidth(a))
        val maxX = ConstraintValues.maxWidth(b).coerceIn(ConstraintValues.minWidth(a), ConstraintValues.maxWidth(a))
        val minY = ConstraintValues.minHeight(b).coerceIn(ConstraintValues.minHeight(a), ConstraintValues.maxHeight(a))
        val maxY = ConstraintValues.maxHeight(b).coerceIn(ConstraintValues.minHeight(a), ConstraintValues.maxHeight(a))
        return createConstraints(
            minX,
            maxX,
            minY,
            maxY
        )
    }

    /**
     * Coerces [height] into the range of `minHeight..maxHeight` of [constraints].
     */
    @JvmStatic
    fun coerceHeight(height: Int, constraints: Long): Int = height.coerceIn(
        ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)
    )

    /**
     * Coerces [width] into the range of `minWidth..maxWidth` of [constraints].
     */
    @JvmStatic
    fun coerceWidth(width: Int, constraints: Long): Int = width.coerceIn(
        minimumValue = ConstraintValues.minWidth(constraints), maximumValue = ConstraintValues.maxWidth(constraints)
    )

    /**
     * Creates an error response for every request in [requests] using [error].
     */
    @JvmStatic
    fun createErrorResponses(
        requests: AbstractList<GraphRequest>,
        connection: HttpURLConnection?,
        error: FacebookException,
    ): ArrayList<GraphResponse> {
        // Every response gets a new FacebookRequestError built from the same exception, and all
        // share the given connection.
        val responses = ArrayList<GraphResponse>(requests.size)
        for (request in requests) {
            responses.add(GraphResponse(request, connection, FacebookRequestError(error)))
        }
        return responses
    }

    /**
     * Packs four bounds into one Long. The low two bits hold a focus code for how many bits the
     * width fields take: 13, 15, 16 and 18 bits give codes 0, 1, 2 and 3. minWidth starts at bit
     * 2, maxWidth + 1 at bit 33, minHeight at bit 15 + offset and maxHeight + 1 at bit 46 +
     * offset, where offset is 0, 2, 3 or 5 for codes 0 to 3. Each field thus starts right after
     * the previous one, and the height fields take the bits the width fields leave.
     */
    @JvmStatic
    fun packConstraints(
        minWidth: Int,
        maxWidth: Int,
        minHeight: Int,
        maxHeight: Int,
    ): Long {
        // An unbounded maximum sizes its field by the minimum instead, e.g. width
        // 10..Int.MAX_VALUE is sized as 10 and takes 13 bits.
        val effectiveMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
        val heightBits = bitsForSize(effectiveMaxHeight)
        val effectiveMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
        val widthBits = bitsForSize(effectiveMaxWidth)
        // Each dimension's min and max take the same bit count, and the two counts must total at
        // most 31; e.g. 20000 by 100000 needs 15 + 18 = 33 and throws.
        if (heightBits + widthBits > 31) {
            throw IllegalArgumentException(
                "Can't represent a width of $effectiveMaxWidth and height of " +
                        "$effectiveMaxHeight in Constraints"
            )
        }
        val widthPlusOne = maxWidth + 1
        // maxWidth + 1 is negative only when maxWidth is Int.MAX_VALUE; the sign-derived mask
        // turns that into 0, which is therefore stored for an unbounded maximum.
        val compressedWidth = widthPlusOne and (widthPlusOne shr 31).inv()
        val heightPlusOne = maxHeight + 1
        val compressedHeight = heightPlusOne and (heightPlusOne shr 31).inv()
        var focus = 0
        if (widthBits != 13) {
            if (widthBits != 18) {
                if (widthBits != 15) {
                    if (widthBits == 16) {
                        focus = 2
                    }
                } else {
                    focus = 1
                }
            } else {
                focus = 3
            }
        }
        // The offset grows with the width's extra bits beyond 13: 2 for 15 bits, 3 for 16 and 5
        // for 18.
        val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
        // E.g. width 0..100 and height 0..200 use code 0 and give (101 shl 33) or (201 shl 46).
        return (compressedWidth.toLong() shl 33) or
                (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (minHeightOffset + 15)) or
                (compressedHeight.toLong() shl (minHeightOffset + 46))
    }

    @JvmStatic
    internal fun emptyListBuilder(): ListBuilder<Any?> = ListBuilder()

    /**
     * Marks [start] to [end] of [text] in [color]. Kinds 0 (a name) and 1 (a label) are links: a
     * tap on them acts as a tap on [view] (when given), shown without underline; kind 2 (and any
     * other) is emphasised text in bold. [context] is the one the text is shown in.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setupLinkSpans(context: Context, text: SpannableString, kind: Int, view: View?, start: Int, end: Int, color: Int) {
        when (kind) {
            0, 1 -> text.setSpan(
                object : android.text.style.ClickableSpan() {
                    // A tap on the span is passed on as a click on view; with no view nothing
                    // happens.
                    override fun onClick(widget: View) {
                        view?.performClick()
                    }

                    // Overrides the paint so the span uses color and drops the default underline.
                    override fun updateDrawState(ds: android.text.TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            else -> {
                // Any other kind gets color and bold through two separate exclusive spans and is
                // not clickable.
                text.setSpan(ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
