/*
 * Bundles many single-argument callbacks into one Function1 whose constructor-supplied kind picks
 * which body runs, with first and second carrying that body's captured values and the call
 * argument carrying the runtime input. The bodies are unrelated: starting password or social
 * login, feeding Braze helpers, updating tag and token inputs, filling lazy lists for suggestions
 * and attachments, writing MIME fields, saving ad translations, testing whether a point lies
 * inside a drawn map polygon, and building parameter maps for bookmarks and searches. Every body
 * casts its inputs to fixed types, so a mismatch between kind and the captured values only fails
 * at call time with a ClassCastException. No state is shared between kinds, but several bodies
 * mutate the objects they were given.
 */
package app.ads.presentation

import adcard.AdCardModel
import androidx.fragment.app.FragmentActivity
import app.ad.datasource.AdDataSource
import addata.AdTranslator
import addata.RxFunctionAdapter
import features.AdDetailFeaturesView
import adsdata.AdMapper
import ad2.AdRepository
import adsdata.IndexedKey
import ad.sync.AdSyncProcessor
import app.search9.isProject
import android.content.ContentValues
import android.os.RemoteException
import android.view.View
import androidx.lifecycle.viewModelScope
import app.messaging.thread.AttachmentsUiState
import app.messaging.thread.m
import bookmarks.BookmarkExporter
import bookmarks.BookmarkRecord
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.F
import com.braze.ui.v
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.actions.brazeactions.steps.a
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.k
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.button.MaterialButton
import composable.ComposableLambdaImpl
import credentials.LoginCredential
import auth3.Password
import auth3.Social
import dao.AdDao
import databinding.AdItemBinding
import di.FactoryScope
import dispatchers.HandlerDispatcher
import focus.FocusState
import foundation.ItemKeyProvider
import app.gallery.GrayscaleTransformation
import headers.SectionHeader
import imageloading.ImageRequestBuilder
import it.mivenia.android.ad.detail.domain.model.MainFeatures
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.messaging.data.model.MessageContent
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.model.entity.User
import keyboard.DefaultKeyboardController
import keyboard.KeyboardController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import agency.map.LambdaDispatch
import lazylist.LazyItemsScope
import locality.LocalitySearchViewModel
import app.logging2.Logger3
import login.PasswordLoginOperation
import app.account.SocialLoginOperation
import loginrequest.PasswordLoginRequest
import loginrequest.SocialLoginRequest
import app.search.alerts.ResultMapper
import mapshapes.DrawnPolygon
import app.user.repository.MessagingRepositoryImpl
import mime.MimePartWriter
import model.TranslationResult
import app.navigation.LocationSelection
import operators.MaybeJust
import outcome.InfoResult
import outcome.SuccessResult
import params.ParamsMap
import paramsutil.ParamsMaps
import progress.LoadingDialog
import reactive.Single
import requests.CancellableRequest
import searchdata.SearchRepository
import app.ui.controls.ContentLambda
import searchlist.ItemContentType
import searchlist.ListItemContent
import searchlist.SearchListViewModel
import searchlist.SectionSingletons
import searchlist.SuggestionSection
import searchlist.SuggestionsState
import searchparams.SearchParams
import search.results.AdBlacklisted
import searchresults.BlacklistedResultItem
import searchresults.SearchResultsFragment
import state.MutableStateHolder
import strings.StringChecks
import app.widget2.TagInputField
import app.messaging.coroutines.CreateThreadTask
import tokenfield.TokenFieldDefaults
import transformation.Transformation
import app.translation.TranslationData
import util.CollectionUtils
import xml.XmlElementBuilder

/** Several single-argument lambdas grouped in one class; [kind] selects the body. */
@Suppress("UNCHECKED_CAST")
class SwitchFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for the side-effect bodies and a built object for the others (view model,
     * Single, Maybe, Ad, map or Boolean). Kinds 4, 13, 15, 16 and 20 ignore the argument and act
     * only on the captured values.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // Login entry point: only a SuccessResult continues, and its value must be a
        // LoginCredential; any other InfoResult returns Unit without side effects.
        0 -> {
            val result = p as InfoResult
            val d = first as ComposeState
            val n = second as FragmentActivity
            if (result is SuccessResult) {
                val cred = result.value as LoginCredential
                val deviceInfo = d.deviceInfo
                val loadingView = d.loadingView
                val sessionManager = d.sessionManager
                val accountService = d.accountService
                // Credentials that are neither Password nor Social fall through this when without
                // starting anything.
                when (cred) {
                    is Password -> {
                        (loadingView as LoadingDialog).showLoading()
                        // The request is built before the old operation is cancelled, so a failure
                        // while building it leaves the previous operation running.
                        val request = PasswordLoginRequest(cred.id, cred.password, deviceInfo.z())
                        // Cancelling the stored operation before replacing it keeps at most one
                        // password login tracked on d; a second tap abandons the first attempt.
                        d.passwordLoginOperation?.cancel()
                        val operation = PasswordLoginOperation(
                            accountService,
                            sessionManager,
                            d.credentialStore,
                            d.loginAnalytics,
                            request
                        )
                        d.passwordLoginOperation = operation
                        // The callback receives d and the activity so it can act on the result;
                        // kind 0 of LoginResultCallback is chosen here.
                        operation.start(LoginResultCallback(0, d, n))
                    }
                    is Social -> {
                        (loadingView as LoadingDialog).showLoading()
                        // The converted credential is passed both to the request and to the
                        // callback, so both see the same value.
                        val credential = io.sentry.config.a_2.z(cred)
                        val request = SocialLoginRequest(credential, deviceInfo.z())
                        // As with password login, only the newest social operation stays
                        // referenced on d.
                        d.socialLoginOperation?.cancel()
                        val operation = SocialLoginOperation(
                            d.featureToggle.isEnabled(),
                            accountService,
                            sessionManager,
                            request
                        )
                        d.socialLoginOperation = operation
                        operation.start(SocialLoginCallback(d, credential, n, request))
                    }
                }
            }
            Unit
        }
        1 -> {
            // The Braze manager, the string and the message are forwarded unchanged, and that
            // call's result is returned.
            val message = p as IInAppMessage
            BrazeInAppMessageManager.k(first as BrazeInAppMessageManager, second as String, message)
        }
        2 -> {
            val list = p as List<String>
            val t = first as TagInputField
            // The tag list state is updated before the listener fires, so a listener reading items
            // sees the new list.
            t.items.value = list
            // The listener also gets the text currently held in the captured state holder, which
            // must be a String.
            t.onTagsChangedListener?.invoke(list, (second as MutableStateHolder<*>).value as String)
            Unit
        }
        3 -> {
            // Acts only when focus is gained; losing focus does nothing.
            val r = p as FocusState
            if (r.isFocused) {
                val s = first as String
                var i = 0
                // Scans the captured text for a digit. If none is found the callback is invoked
                // with an empty string; a single digit anywhere stops the scan and leaves the text
                // alone. Example: "abc" clears, "a1" does not, "" clears.
                while (true) {
                    if (i >= s.length) {
                        (second as Function1<String, Any?>).invoke("")
                        break
                    }
                    if (Character.isDigit(s[i])) break
                    i++
                }
            }
            Unit
        }
        4 -> {
            // A missing keyboard controller is skipped, but the follow-up callback still runs in
            // every case.
            val controller = first as KeyboardController?
            if (controller != null) {
                (controller as DefaultKeyboardController).hide()
            }
            (second as Function0<*>).invoke()
            Unit
        }
        5 -> {
            val builder = p as ImageRequestBuilder
            // Disabled cards get a grayscale transformation plus a visible overlay and status
            // label; for enabled cards no transformation is set and visibilities are not touched
            // here.
            if ((first as AdCardModel).isDisabled) {
                builder.transformations = CollectionUtils.toImmutableList(
                    arrayOf<Transformation>(GrayscaleTransformation()).toList()
                )
                val binding = second as AdItemBinding
                binding.overlay.visibility = View.VISIBLE
                binding.statusBadge.label.visibility = View.VISIBLE
            }
            Unit
        }
        6 -> {
            val f = p as LazyItemsScope
            // The top item, the suggestion rows and the bottom item are added in this order, which
            // is the order they appear in the list.
            f.item(ContentLambda.top)
            val c = (first as SuggestionsState).suggestions
            val g = LambdaDispatch(26)
            val size = c.size
            // The key provider and content type are built from the same suggestions list so keys,
            // types and content stay aligned by index.
            val key = ItemKeyProvider(2, g, c)
            val contentType = ItemContentType(c, 0)
            val content = ListItemContent(c, second as Function2<*, *, *>, 2)
            f.items(size, key, contentType, ComposableLambdaImpl(true, -632812321, content))
            f.item(ContentLambda.bottom)
            Unit
        }
        7 -> {
            val factory = p as FactoryScope
            // All dependencies come from the parent's app component; the provider results are cast
            // to the concrete repository types.
            val component = factory.parent.appComponent
            val mapper = component.searchMapper()
            val searchRepository = component.searchRepositoryProvider.get() as SearchRepository
            val adRepository = component.adRepositoryProvider.get() as AdRepository
            val params = second as SearchParams
            val query = first as String
            // The new view model is returned, with the captured query and search parameters passed
            // as its initial inputs.
            SearchListViewModel(mapper, searchRepository, adRepository, query, params)
        }
        8 -> {
            val f = p as LazyItemsScope
            val section = first as SuggestionSection
            val function = second as Function1<*, *>
            // The section header is emitted first so it precedes the section's rows, and the
            // footer singleton closes the section.
            val header = SectionHeader(2, section, function)
            f.item(ComposableLambdaImpl(true, 958640680, header))
            val b = section.items
            val g = LambdaDispatch(27)
            val size = b.size
            val key = ItemKeyProvider(3, g, b)
            val contentType = ItemContentType(b, 1)
            // The same click function is given to both the header and each row content.
            val content = ListItemContent(b, function, 0)
            f.items(size, key, contentType, ComposableLambdaImpl(true, -632812321, content))
            f.item(SectionSingletons.footer)
            Unit
        }
        9 -> {
            val builder = p as XmlElementBuilder
            val writer = first as MimePartWriter
            // Fields are written in a fixed order: transfer encoding, content type, file name,
            // then size as a decimal string.
            MimePartWriter.addField(writer, builder, "content_transfer_encoding", "base64", 12)
            val attachment = second as MessageContent.Attachment
            MimePartWriter.addField(writer, builder, "content_type", attachment.contentType.mimeType, 12)
            MimePartWriter.addField(writer, builder, "filename", attachment.fileName, 12)
            MimePartWriter.addField(writer, builder, "size", attachment.size.toString(), 4)
            Unit
        }
        10 -> {
            val s = p as String?
            val service = (first as MessagingRepositoryImpl).service
            // A null argument throws here before any thread request is built.
            val token = s!!
            val user = second as User
            // The Single built from the task is returned; nothing is sent until that Single is
            // used by the caller.
            Single.fromCallable(CreateThreadTask(service, user, token, 4))
        }
        11 -> {
            val l = p as TranslationResult?
            val translation: TranslationData? = if (l != null) {
                val text = l.text ?: ""
                TranslationData(l.language, text)
            } else {
                null
            }
            if (translation != null && StringChecks.hasText(translation.text)) {
                val b = translation.text
                // Only a translation whose text passes the check is stored; otherwise the original
                // result is returned unchanged.
                val dataSource = (first as AdTranslator).adDataSource as AdDataSource
                val ad = second as Ad
                // A null ad id throws here.
                val id = ad.id!!
                val adDao = dataSource.dao as AdDao
                // Loads the stored rows for this ad by blocking the calling thread until the DAO
                // call completes.
                val ads = runBlocking(EmptyCoroutineContext) { adDao.loadAds(id) }
                // With no rows the error is logged and nothing is updated, but the translation is
                // still returned below.
                if (ads.isEmpty()) {
                    Logger3.error(
                        "AdDataSource",
                        "Expected at least one ad to translate but got 0",
                        null
                    )
                } else {
                    for (detail in ads) {
                        // Each row's attribute map is copied and overlaid with its column values
                        // so the saved attributes carry the row's current state.
                        val map = detail.attributes.toMutableMap()
                        map.putAll(
                            arrayOf(
                                "status" to detail.status.toString(),
                                "attr_num_views" to detail.numViews.toString(),
                                "lastview_timestamp" to detail.lastViewTimestamp,
                                "note" to (detail.note ?: ""),
                                "note_timestamp" to detail.noteTimestamp,
                                "has_local_changes" to if (detail.hasLocalChanges == true) "1" else "0",
                                "is_remote_disabled" to if (detail.isRemoteDisabled == true) "1" else "0",
                                "remote_timestamp" to detail.remoteTimestamp?.toLong().toString(),
                                "blacklist_log_status" to if (((detail.status ?: 0) and 8) != 0) "1" else "0"
                            )
                        )
                        val translated = map.toMutableMap()
                        // The translated text replaces the description, and the language, or an
                        // empty string, is stored next to it.
                        translated["description"] = b
                        translated["description_language"] = translation.language ?: ""
                        detail.attributes = translated
                        Logger3.debug(
                            "AdDataSource",
                            "Updating ad with id: %s",
                            detail.adId
                        )
                        // Each row is updated separately; a failure on one row stops the loop with
                        // earlier rows already written.
                        adDao.update(detail)
                    }
                }
                // The saved translation is returned wrapped in a Maybe and mapped through the
                // result mapper.
                MaybeJust(translation).map(RxFunctionAdapter(ResultMapper(4), 7))
            } else {
                MaybeJust(l)
            }
        }
        12 -> {
            val shape = p as DrawnPolygon
            val polygon = shape.polygon
            // A RemoteException from the visibility query is rethrown as RuntimeRemoteException; a
            // hidden polygon returns false without any geometry test.
            val visible = try {
                polygon.isVisible
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // Ray casting on a Mercator projection: an odd number of crossings means the point is inside.
            visible && run contains@{
                val points = shape.points
                val point = T1_2.y(second as LatLng)
                val vertices = points.map { T1_2.y(it) }
                val size = vertices.size
                // A polygon with no points contains nothing.
                if (size == 0) return@contains false
                val lat3 = Math.toRadians(point.latitude)
                val lng3 = Math.toRadians(point.longitude)
                // The walk starts from the last vertex so the closing edge from last back to first
                // is tested in the first iteration.
                val prev = vertices[size - 1]
                var lat1 = Math.toRadians(prev.latitude)
                var lng1 = Math.toRadians(prev.longitude)
                var intersections = 0
                for (vertex in vertices) {
                    var dLng3 = lng3 - lng1
                    // Wraps the longitude difference into [-π, π). Example: 4.0 becomes ((4.0 + π)
                    // mod 2π) − π ≈ −2.283.
                    if (!(dLng3 >= -3.141592653589793 && dLng3 < 3.141592653589793)) {
                        dLng3 = ((dLng3 - -3.141592653589793) % 6.283185307179586 + 6.283185307179586) %
                            6.283185307179586 + -3.141592653589793
                    }
                    // A point exactly on the current start vertex counts as inside immediately.
                    if (lat3 == lat1 && dLng3 == 0.0) return@contains true
                    val lat2 = Math.toRadians(vertex.latitude)
                    val lng2 = Math.toRadians(vertex.longitude)
                    var dLng2 = lng2 - lng1
                    if (!(dLng2 >= -3.141592653589793 && dLng2 < 3.141592653589793)) {
                        dLng2 = ((dLng2 - -3.141592653589793) % 6.283185307179586 + 6.283185307179586) %
                            6.283185307179586 + -3.141592653589793
                    }
                    // An edge is considered only when the point's longitude lies between its
                    // endpoints measured from lng1 (0 ≤ dLng3 < dLng2, or dLng2 ≤ dLng3 < 0) and
                    // no latitude sits on or beyond a pole, and dLng2 is not exactly −π.
                    if (!(dLng3 >= 0.0 && dLng3 >= dLng2) && !(dLng3 < 0.0 && dLng3 < dLng2) &&
                        !(lat3 <= -1.5707963267948966) &&
                        !(lat1 <= -1.5707963267948966) &&
                        !(lat2 <= -1.5707963267948966) &&
                        !(lat1 >= 1.5707963267948966) &&
                        !(lat2 >= 1.5707963267948966) &&
                        !(dLng2 <= -3.141592653589793)
                    ) {
                        val remaining = dLng2 - dLng3
                        // Latitude of the edge at the point's longitude by linear interpolation,
                        // used as a quick test before the Mercator one.
                        val linearLat = (lat2 * dLng3 + lat1 * remaining) / dLng2
                        // Both endpoints in the northern half with the point below the linear line
                        // means no crossing.
                        if (!(lat1 >= 0.0 && lat2 >= 0.0 && lat3 < linearLat)) {
                            // Both endpoints in the southern half with the point on or above the
                            // linear line, or the point at the north pole, counts as a crossing
                            // without the Mercator test.
                            if (!(lat1 <= 0.0 && lat2 <= 0.0 && lat3 >= linearLat) &&
                                !(lat3 >= 1.5707963267948966)
                            ) {
                                val mercator3 = Math.log(Math.tan(lat3 * 0.5 + 0.7853981633974483))
                                val mercator1 = Math.log(Math.tan(lat1 * 0.5 + 0.7853981633974483)) * remaining
                                // Otherwise the point crosses when its Mercator y is at or above
                                // the edge's Mercator y interpolated at the point's longitude.
                                if (mercator3 >= (Math.log(Math.tan(0.5 * lat2 + 0.7853981633974483)) * dLng3 +
                                        mercator1) / dLng2
                                ) {
                                    intersections++
                                }
                            } else {
                                intersections++
                            }
                        }
                    }
                    // The current vertex becomes the start of the next edge.
                    lng1 = lng2
                    lat1 = lat2
                }
                (intersections and 1) != 0
            }
        }
        13 -> {
            val vm = (first as SearchResultsFragment).viewModel
            val ad = (second as BlacklistedResultItem).ad
            Logger3.info("SearchResultsViewModel", "onRestoreBlacklistedAd")
            // The restore state is updated before the coroutine starts, so it changes even if the
            // restore later fails.
            vm.restoreState.m(null, AdBlacklisted)
            // The restore runs in the view model's scope, so this returns at once and the work is
            // cancelled with the view model.
            vm.viewModelScope.launch {
                vm.restoreBlacklistedAd(ad)
            }
            Unit
        }
        14 -> {
            val map = AdMapper.toMap(p)
            var ad: Ad? = null
            // A null or empty map yields a null Ad.
            if (map != null && !map.isEmpty()) {
                val mapped = AdMapper.toAd(map, first as com.google.gson.Gson, false)
                ad = mapped
                // Only project ads have their units merged, with the captured list combined with
                // existing units or an empty list when they are null.
                if (mapped.isProject) {
                    val units = mapped.units
                    mapped.units = AdMapper.mergeUnits(second as List<*>, units ?: emptyList())
                }
            }
            ad
        }
        15 -> {
            (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            Unit
        }
        16 -> {
            val location = (second as LocalitySearchSuggestion).location
            // The argument is unused; the captured suggestion's location is sent to the view model
            // as a selection event.
            val selection = LocationSelection(location)
            (first as LocalitySearchViewModel).onEvent(selection)
            Unit
        }
        17 -> {
            val f = p as LazyItemsScope
            val a = (first as AttachmentsUiState).attachments
            val keyFactory = IndexedKey(10)
            val size = a.size
            // Keys, content types and row content are all built from the same attachments list.
            val key = ItemKeyProvider(23, keyFactory, a)
            val contentType = ItemContentType(a, 2)
            val content = ListItemContent(a, second as Function1<*, *>, 1)
            f.items(size, key, contentType, ComposableLambdaImpl(true, -632812321, content))
            Unit
        }
        18 -> {
            val s = p as String
            // A lone comma is ignored entirely and the stored text keeps its previous value.
            if (!(s == ",")) {
                val spacing = TokenFieldDefaults.itemSpacing
                (second as MutableStateHolder<String>).value = s
                if (!s.contains(",")) (first as Function1<String, Any?>).invoke(s)
            }
            Unit
        }
        19 -> {
            val detail = p as AdDetail
            val id = detail.adId
            val values = (first as AdSyncProcessor).let {
                var result: ContentValues? = null
                val cvs = second as ArrayList<ContentValues>
                // Finds the first ContentValues whose ad_id equals the detail's adId; later
                // duplicates are left untouched.
                for (i in cvs) {
                    val adId = i.getAsString("ad_id")
                    if (adId == id) {
                        result = i
                        break
                    }
                }
                result
            }
            if (values != null) {
                values.let {
                    // The matching entry is changed in place inside the captured list; without a
                    // match nothing changes.
                    it.put("_id", detail.localId)
                }
            }
            Unit
        }
        20 -> {
            (first as CancellableRequest).complete(null)
            Unit
        }
        21 -> {
            val record = p as BookmarkRecord?
            val key = t1_2.g(
                (first as BookmarkExporter).prefix,
                record?.key?.id.toString(),
                record?.key?.type.toString()
            )
            // A record whose key is already in the captured map gives null, so each key is
            // exported at most once per map.
            if ((second as LinkedHashMap<*, *>)[key] == null) {
                val values = ParamsMap()
                val flags = AdSyncProcessor.statusFlags
                // A status that is missing or not an integer leaves type null, which is stored as
                // an empty string.
                val number = record?.status.toString().toIntOrNull()
                val type = if (number != null) {
                    val intValue = number.toInt()
                    val list = ArrayList<String>()
                    for (entry in (flags as Map<*, *>).entries) {
                        var name = entry.key as String?
                        val flag = Integer.parseInt(entry.value.toString())
                        // A flag name is kept only when all its bits are set in the status.
                        // Example: status 5 with flags a=1, b=2, c=4 keeps a and c, joined as
                        // "a|c" in the map's iteration order.
                        if ((intValue and flag) != flag) {
                            name = null
                        }
                        if (name != null) {
                            list.add(name)
                        }
                    }
                    list.joinToString(separator = "|")
                } else {
                    null
                }
                values.put("type", type ?: "")
                values.put("lastview_ts", record?.lastViewTimestamp)
                // With a null record, aid and rty hold the text "null".
                values.put("aid", record?.key?.id.toString())
                values.put("rty", record?.key?.type.toString())
                values.put("note", record?.note ?: "")
                values
            } else {
                null
            }
        }
        22 -> {
            val map = p as Map<String, Any>
            val searches = first as Map<*, *>
            var type: String? = "recent"
            // Categories are tried in the order recent, saved, unknown and the first match wins;
            // no match returns null.
            if (!CollectionUtils.matchesCategory(map, searches, "recent")) {
                type = "saved"
                if (!CollectionUtils.matchesCategory(map, searches, "saved")) {
                    type = if (CollectionUtils.matchesCategory(map, searches, "unknown")) {
                        "unknown"
                    } else {
                        null
                    }
                }
            }
            if (type != null) {
                val cv = ParamsMaps.paramsOf("type" to type)
                val coredata = ParamsMaps.asMap(map["_coredata"])
                val id = coredata["remote_id"].toString()
                // The id column depends on the remote id prefix; ids with neither prefix add no id
                // field.
                if (id.startsWith("R_")) {
                    cv.put("id_recent", id.substring(5))
                } else if (id.startsWith("S_")) {
                    cv.put("id_saved", id.substring(5))
                }
                // Unknown searches carry only type and id; recent and saved searches also get the
                // query, the core data fields and the device token fields.
                if (type != "unknown") {
                    cv.apply {
                        put("query", map["webservices_query"])
                        put("lastmodification_timestamp", coredata["lastmodification_timestamp"])
                        put("lastview_timestamp", coredata["lastview_timestamp"])
                        put("lastInteractionPushTime", coredata["lastInteractionPushTime"])
                        put("flagEmailNotification", coredata["flagEmailNotification"])
                        put("flagPushNotification", coredata["flagPushNotification"])
                        put("flagNotificationRealtime", coredata["flagNotificationRealtime"])
                        put("flagNotificationDaily", coredata["flagNotificationDaily"])
                        put("flagActiveSearchEnabled", coredata["flagActiveSearchEnabled"])
                        put("search_name", coredata["search_name"])
                        put("search_version", coredata["search_version"])
                        val tokens = second as LinkedHashMap<*, *>
                        // The device token fields are added through putOptional rather than put.
                        ParamsMaps.putOptional(this, "device_token", tokens["device_token"])
                        ParamsMaps.putOptional(this, "device_token_type", tokens["device_token_type"])
                        put("dispositivo", "1")
                    }
                }
                cv
            } else {
                null
            }
        }
        23 -> {
            val booleanValue = p as Boolean
            val available = (first as MainFeatures).isAvailable
            val view = second as AdDetailFeaturesView
            // The contact button is hidden only when the features are unavailable and the flag is
            // true; any other combination shows it.
            if (!available && booleanValue) {
                (view.binding.contactButton as MaterialButton).visibility = View.GONE
            } else {
                (view.binding.contactButton as MaterialButton).visibility = View.VISIBLE
            }
            Unit
        }
        24 -> {
            // Forwards the name, the nullable integer and the user to the interface helper and
            // returns its result.
            val integer = second as Int?
            UserJavascriptInterfaceBase.F(first as String?, integer, p as BrazeUser)
        }
        25 -> {
            // Same as the previous kind but with a nullable string array.
            val array = second as Array<String>?
            UserJavascriptInterfaceBase.v(first as String?, array, p as BrazeUser)
        }
        else -> {
            // Any kind not handled above lands here and runs the custom attribute step with the
            // raw second value.
            val user = p as BrazeUser
            SetCustomUserAttributeStep.a(first as StepData, second, user)
        }
    }
}
