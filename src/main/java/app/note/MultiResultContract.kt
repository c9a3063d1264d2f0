/*
 * Bundles many unrelated activity-result contracts into one ActivityResultContract, and the
 * integer kind fixed at construction picks which one applies. createIntent casts the untyped input
 * to the type that kind expects, then builds a launch Intent or passes the caller's Intent
 * through. parseResult later turns the result code and returned Intent into that kind's output;
 * for many kinds the output is null unless the result is RESULT_OK. getSynchronousResult lets the
 * permission kinds answer at once without launching anything. An instance must always get the
 * input type that matches its kind, or the cast throws ClassCastException; kind values with no
 * branch of their own fall through to the login branches.
 */
package app.note

import ad.detail.AdDetailNoteResultInput
import ad.detail.AdDetailNoteResultOutput
import ad.detail.AdDetailResultInput
import ad.detail.AdDetailResultOutput
import ad.detail.BackNavigationState
import ad.detail.SubAdResultInput
import ad.detail2.OpeningMode
import ad.media.MediaResultInput
import ad.media.MediaResultOutput
import ad.report.errors.AdReportErrorResultInput
import ad.report.errors.AdReportErrorResultOutput
import ad.report.view.ReportImageResultInput
import app.advertiser.ContactAgencyListResultInput
import app.advertiser.ContactAgencyListResultOutput
import app.advertiser.ContactAgencyResultInput
import app.advertiser.ContactAgencyResultOutput
import app.analytics2.EntryPoint
import sensor.BundleUtils
import app.callbacks.FiltersResultInput
import app.callbacks.FiltersResultOutput
import app.compat.IntentExtras
import app.config.AppConfigHolder
import app.ext.orFalse
import app.extras.getOpeningModeExtra
import app.extras.getSerializableMap
import app.feedback.FeatureSource
import app.feedback.LoadRenveLioContinuation
import app.filter.getInfoPickerExtra
import app.filter.getPackageFlags
import app.geo.parseLocation2
import app.login.RegisterResultInput
import app.login.RegisterResultOutput
import app.login3.LoginActivityResultInput
import app.login3.LoginIntents
import app.login3.LoginResultOutput
import app.math2.PickerIntents
import app.math2.sortingIntent
import app.picker.PickerResultInput
import app.picker.PickerResultOutput
import app.picker.SortingChooseResultInput
import app.picker.SortingChooseResultOutput
import app.picker2.PickerElement
import app.savead.IntentInput
import app.savead.SaveAdResultOutput
import app.search.alerts.DeleteSearchMode
import app.search.alerts.EditSearchResultInput
import app.search.alerts.EditSearchResultOutput
import app.starter.ActivityStarterBundleInput
import app.starter.ActivityStarterInput
import app.starter.ActivityStarterIntent
import app.starter.ActivityStarterMapInput
import app.starter.InfoPickerOutput
import app.starter.LocationPickerOutput
import app.starter.MultiSelectOutput
import app.starter.MultiSelectResultOutput
import app.usecase.AppServiceLocator
import web.result.WebPropertyResultInput
import web.result.WebPropertyResultOutput
import telviro.TelviRoResultInput
import telviro.TelviRoResultOutput
import com.google.android.gms.internal.measurement.T1_2
import it.mivenia.android.ad.detail.notes.presentation.NoteActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.detail.report.presentation.AdReportErrorActivity
import it.mivenia.android.feedback.presentation.SendFeedbackActivity
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.media.presentation.MediaActivity
import it.mivenia.android.media.report.ReportImageActivity
import it.mivenia.android.search.data.entity.Search
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import auth.credential.Credential
import android.util.Log
import mapmodel.LatLngZoom

/**
 * kind selects one branch in each override, and the same number must mean the same contract in all
 * of them. A new kind therefore needs matching branches in createIntent and parseResult, plus
 * getSynchronousResult if it can be answered without launching.
 */
class MultiResultContract(val kind: Int) : ActivityResultContract<Any, Any?>() {

    /** Web view file chooser: the input is the chooser Intent, the output the picked Uris or null. */
    constructor() : this(KIND_FILE_CHOOSER)

    /**
     * Input is typed Any, so each branch casts it to the type its kind expects. Branches that
     * return directly hand back the caller's own Intent unchanged.
     */
    override fun createIntent(context: Context, input: Any): Intent {
        return when (kind) {
            0 -> {
                val i = input as NoteResultInput
                T1_2.h(context, NoteActivity::class.java)
                    .putExtra("arg_note_params", i.params)
            }
            1 -> {
                val i = input as FiltersResultInput
                // FiltersActivity gets both the search and a location parsed from that same
                // search. entryPoint is cast to Parcelable? so that the Parcelable overload of
                // putExtra is chosen even when the entry point is null.
                Intent(context, FiltersActivity::class.java)
                    .putExtra("location_args", i.search.parseLocation2(null))
                    .putExtra("search_args", i.search)
                    .putExtra("first_load", false)
                    .putExtra("entry_point", i.entryPoint as Parcelable?)
                    .putExtra("search_results_args", true)
            }
            2 -> {
                val i = input as AdDetailNoteResultInput
                // Unlike kinds 3 and 4, this branch passes extras explicitly as null.
                AdDetailActivity.createIntent(context, i.ad, i.adStatus, i.entryPoint, extras = null)
            }
            3 -> {
                val i = input as AdDetailResultInput
                // The entry point is fixed to EntryPoint.Home rather than taken from the input.
                AdDetailActivity.createIntent(context, i.ad, i.adStatus, EntryPoint.Home)
            }
            4 -> {
                val i = input as SubAdResultInput
                AdDetailActivity.createIntent(context, i.ad, i.adStatus, i.entryPoint)
            }
            5 -> {
                val i = input as MediaResultInput
                T1_2.h(context, MediaActivity::class.java).apply {
                    putExtra("adInfo", i.adInfo)
                    // The selected tab is matched by identity (===) against each item's type. When
                    // nothing matches, indexOfFirst gives -1 and coerceAtLeast(0) turns it into 0,
                    // so the first tab opens. Example: item types [A, B, C] with selectedTab B
                    // give 1, and selectedTab D gives 0. Each item is cast to Credential here and
                    // to Parcelable below, so every item must be both.
                    val tabPosition = i.items.indexOfFirst { (it as Credential).type === i.selectedTab }.coerceAtLeast(0)
                    putExtra("tab_position", tabPosition)
                    putParcelableArrayListExtra("items", ArrayList(i.items.map { it as Parcelable }))
                }
            }
            6 -> {
                val i = input as ReportImageResultInput
                T1_2.h(context, ReportImageActivity::class.java)
                    .putExtra("ad_info", i.adInfo)
                    .putExtra("image_url", i.imageUrl)
                    .putExtra("tag", i.tagId)
            }
            7 -> {
                val i = input as Intent
                return i
            }
            8 -> {
                val i = input as PickerResultInput
                return i.intent
            }
            9 -> {
                val i = input as SortingChooseResultInput
                return PickerIntents.sortingIntent(context, i.sortOrderList)

            }
            10 -> {
                val i = input as RegisterResultInput
                // Registration reuses the login intent with 4 as its second argument and a fixed
                // AdDetail entry point, and passes the social user from the input.
                LoginIntents.createIntent(context, 4, EntryPoint.AdDetail, socialUser = i.socialUser)
            }
            11 -> {
                val i = input as EditSearchResultInput
                // false and STARRED_TO_RECENT are fixed arguments here; all the other arguments
                // come from the input.
                AppConfigHolder.editSearchIntent(
                    context, i.searchToEdit, i.searchAnalytics,
                    i.totalResults, i.searchAreaSurface, false,
                    DeleteSearchMode.STARRED_TO_RECENT, i.entryPoint
                )
            }
            12 -> {
                val i = input as AdReportErrorResultInput
                // For a sub-ad the error is reported against its parent's id (idParent); otherwise
                // the ad's own id is used.
                T1_2.h(context, AdReportErrorActivity::class.java)
                    .putExtra(
                        "extra_ad_id",
                        if (i.ad.isSubAd) i.ad.idParent else i.ad.id
                    )
                    .putExtra("extra_ad_rty", i.ad.webservicesRty)
            }
            13 -> {
                val i = input as WebPropertyResultInput
                i.intent
            }
            14 -> {
                var i = input as IntentSenderRequest
                // The request is wrapped as an extra of an action Intent, with the same action and
                // extra names that kind 25 uses.
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                val fillInIntent = i.fillInIntent
                if (fillInIntent != null) {
                    // An activity-options bundle found inside the fill-in intent is moved onto the
                    // outer Intent and removed from the fill-in intent, so it is not delivered
                    // twice.
                    val options = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (options != null) {
                        intent.putExtra(
                            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE",
                            options
                        )
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")

                        // When the flag is set the request is rebuilt without its fill-in intent
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            i = IntentSenderRequest.Builder(i.intentSender)
                                .setFillInIntent(null)
                                .setFlags(i.flagsValues, i.flagsMask)
                                .build()
                        }
                    }
                }

                // The request attached here is i, which may have been rebuilt above, not the
                // original input.
                intent.putExtra(
                    "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                    i
                )
                // The built Intent is printed only when FragmentManager's verbose logging is on.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "CreateIntent created the following intent: $intent"
                    )
                }
                intent
            }
            // Kinds 15 to 18 launch an Intent the caller has already prepared. They differ only in
            // how parseResult reads the returned extras.
            15 -> {
                val i = input as ActivityStarterInput
                i.intent
            }
            16 -> {
                val i = input as ActivityStarterIntent
                i.value
            }
            17 -> {
                val i = input as ActivityStarterBundleInput
                i.value
            }
            18 -> {
                val i = input as ActivityStarterMapInput
                i.value
            }
            19 -> {
                val i = input as ContactAgencyListResultInput
                // Kinds 19 and 20 build the same intent from their arguments. Only their parsing
                // differs: kind 19 also returns a position and an id.
                AppConfigHolder.contactAgencyIntent(context, i.arguments)
            }
            20 -> {
                val i = input as ContactAgencyResultInput
                AppConfigHolder.contactAgencyIntent(context, i.arguments)
            }
            21 -> {
                val i = input as String
                // The input string is the MIME type filter. CATEGORY_OPENABLE limits the picker to
                // content that can be opened as a stream.
                Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(i)
            }
            22 -> {
                val i = input as Array<String>
                // Kinds 22 and 23 share one request action. Kind 23 sends a single-element array,
                // so both kinds read the same grant-results extra in parseResult.
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", i)
            }
            23 -> {
                val i = input as String
                Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(i))
            }
            24 -> {
                val i = input as Intent
                return i
            }
            25 -> {
                val i = input as IntentSenderRequest
                // This is a plain intent-sender launch: unlike kind 14, the request is attached
                // unchanged.
                Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
                    "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                    i
                )
            }
            26 -> {
                val i = input as IntentInput
                i.intent
            }
            27 -> {
                val i = input as FeatureSource
                // CLEAR_TOP together with SINGLE_TOP reuses an existing SendFeedbackActivity
                // instead of stacking a new one, and finishes any activities above it.
                Intent(context, SendFeedbackActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtras(
                        BundleUtils.bundleOf(
                            "ARG_FROM_APP_RATER" to i.fromAppRater,
                            "entry_point" to i.entryPoint
                        )
                    )
            }
            28 -> {
                val i = input as TelviRoResultInput
                i.intent
            }
            KIND_FILE_CHOOSER -> {
                // The web view's chooser Intent is launched exactly as given.
                val i = input as Intent
                return i
            }
            else -> {
                val i = input as LoginActivityResultInput
                // Every kind without its own branch, including unknown values, opens login with 0
                // as the second argument. parseResult has the matching fallback.
                LoginIntents.createIntent(context, 0, i.entryPoint)
            }
        }
    }

    /**
     * A non-null result is delivered at once without starting an activity. Null means the Intent
     * from createIntent has to be launched.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Any
    ): SynchronousResult<Any?>? {
        return when (kind) {
            21 -> {
                val i = input as String
                // The content picker never has an immediate answer.
                null
            }
            22 -> {
                val i = input as Array<String>
                if (i.isEmpty()) {
                    // An empty permission list resolves at once to an empty map, and no activity
                    // is started.
                    SynchronousResult<Any?>(emptyMap<String, Boolean>())
                } else {
                    // A single ungranted permission is enough to return null and launch the
                    // request. Only when every permission is already granted does the map of each
                    // to true come back. Example: [CAMERA granted, LOCATION denied] gives null;
                    // with both granted it gives {CAMERA=true, LOCATION=true}.
                    for (permission in i) {
                        if (IntentExtras.checkSelfPermission(context, permission) != PERMISSION_GRANTED) {
                            return null
                        }
                    }
                    val permissionsToGrantResults = i.associateWith { true }
                    SynchronousResult<Any?>(permissionsToGrantResults)
                }
            }
            23 -> {
                val i = input as String
                // An already granted permission answers true immediately; any other state launches
                // the request.
                when (IntentExtras.checkSelfPermission(context, i)) {
                    PERMISSION_GRANTED -> SynchronousResult<Any?>(true)
                    else -> null
                }
            }
            else -> super.getSynchronousResult(context, input)

        }
    }

    /**
     * Kinds 4, 6, 10, 12 and 27, and the login fallback, report success as a Boolean or a wrapper
     * for any result code. Kinds 7, 14, 24 and 25 pass the raw code and intent through. Kinds 22
     * and 23 fall back to an empty map or false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return when (kind) {
            0 -> {
                // RESULT_OK alone is not enough: both extras must be present. From Android 14
                // (UPSIDE_DOWN_CAKE) the opening mode is read with the typed helper. Before that
                // it is read with untyped getSerializableExtra, and as? turns a type mismatch into
                // null.
                if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("note") && intent.hasExtra("has_note_changed")) {
                    NoteResultOutput(
                        intent.getStringExtra("note"),
                        intent.getBooleanExtra("has_note_changed", false),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                            intent.getOpeningModeExtra() as OpeningMode?
                        else
                            intent.getSerializableExtra("position") as? OpeningMode
                    )
                } else {
                    null
                }
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val search = intent?.let { IntentExtras.getParcelableExtra(it, "search_args", Search::class.java) }
                    // When no intent comes back, the search is null and updateResults is false.
                    val updateResults =
                        intent?.getBooleanExtra("from_saved_search_args", false)
                            ?: false
                    FiltersResultOutput(search, updateResults)
                } else {
                    null
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val adStatus = intent?.getIntExtra("ad_status", -1) ?: -1
                    val note = intent?.getStringExtra("note")
                    // RESULT_OK with no data counts as having no note; adStatus defaults to -1
                    // when the extra is absent.
                    AdDetailNoteResultOutput(note, intent?.hasExtra("note") == true, adStatus)
                } else {
                    null
                }
            }
            3 -> {
                // A BackNavigationState is produced only when ad_status is present.
                // previous_ad_status falls back to -1 when it is absent.
                if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("ad_status")) {
                    val adStatus = intent.getIntExtra("ad_status", -1)
                    val previousAdStatus = intent.getIntExtra("previous_ad_status", -1);
                    BackNavigationState(adStatus, previousAdStatus)
                } else {
                    null
                }
            }
            4 -> {
                // The output is true only when the screen returned RESULT_OK and the service
                // locator's feature flag is on. Any other combination still yields an output,
                // holding false.
                val isFeatureEnabled =
                    resultCode == Activity.RESULT_OK && (AppServiceLocator.instance().isFeatureEnabled)
                AdDetailResultOutput(isFeatureEnabled)
            }
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    MediaResultOutput(intent)
                } else {
                    null
                }
            }
            6 -> {
                // Kind 6 returns a bare Boolean rather than a wrapper object.
                resultCode == Activity.RESULT_OK
            }
            7 -> {
                // The result code and intent are returned together as an android.util.Pair, so the
                // caller checks the code itself.
                android.util.Pair.create(resultCode, intent)
            }
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    PickerResultOutput(intent?.let { IntentExtras.getParcelableExtra(it, "first_selection", PickerElement::class.java) })
                } else {
                    null
                }
            }
            9 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only the key of the first selection is kept. A missing intent or a missing
                    // selection gives a null key.
                    val key = intent?.let { IntentExtras.getParcelableExtra(it, "first_selection", PickerElement::class.java) }?.key
                    SortingChooseResultOutput(key)
                } else {
                    null
                }
            }
            10 -> {
                val isSuccess = resultCode == Activity.RESULT_OK
                RegisterResultOutput(isSuccess)
            }
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val search = intent?.let { IntentExtras.getParcelableExtra(it, "result_search", Search::class.java) }
                    // actionType is null when no intent came back, and 1 when the intent lacks the
                    // extra.
                    val actionType = intent?.getIntExtra("result_search_action", 1);
                    EditSearchResultOutput(search, actionType)
                } else {
                    null
                }
            }
            12 -> {
                val isSavedAndNotify = resultCode == Activity.RESULT_OK
                AdReportErrorResultOutput(isSavedAndNotify)
            }
            13 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val command = intent?.getStringExtra("command")
                    val url = intent?.getStringExtra("url")
                    val from = intent?.getStringExtra("from")
                    WebPropertyResultOutput(command, url, from)
                } else {
                    null
                }
            }
            14 -> {
                ActivityResult(resultCode, intent)
            }
            15 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val args = intent?.getBundleExtra("args")

                    // The multi-select map comes from the args bundle: getPackageFlags from
                    // Android 14 onward, getSerializable before that.
                    val multi = if(args != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            args.getPackageFlags()
                        } else {
                            args.getSerializable("expandable_multi_select_data")
                        }
                    } else {
                        null
                    }

                    MultiSelectOutput(multi as Map<String, String>)
                } else {
                    null
                }
            }
            16 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val location = intent?.let { IntentExtras.getParcelableExtra(it, "location_args", Location::class.java) }
                    val cameraPosition = intent?.let { IntentExtras.getParcelableExtra(it, "camera_position_args", LatLngZoom::class.java) }
                    LocationPickerOutput(location, cameraPosition)
                } else {
                    null
                }
            }
            17 -> {

                // The bundle is read before resultCode is checked. A missing bundle or a failed
                // as? cast gives a null map, and then the output is null.
                val output: Bundle? = intent?.getBundleExtra("args")

                val multi = (if(output != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        output.getSerializableMap()
                    } else {
                        output.getSerializable("multi_select_data")
                    }
                } else {
                    null
                }) as? Map<String, String>

                if (resultCode == Activity.RESULT_OK && multi != null) {
                    // The map must contain value0, because getValue throws NoSuchElementException
                    // when the key is absent.
                    val first = multi.getValue("value0")
                    val firstDesc = "value0 desc"
                    val firstSelection = PickerElement(first, firstDesc)

                    MultiSelectResultOutput(multi, firstSelection)
                } else {
                    null
                }
            }
            18 -> {
                if (resultCode == Activity.RESULT_OK) {

                    // Kind 18 reads its map from the intent itself, not from an args bundle as
                    // kinds 15 and 17 do.
                    val multi = (if (intent != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            intent.getInfoPickerExtra()
                        } else {
                            intent.getSerializableExtra("info_picker")
                        }
                    } else {
                        null
                    }) as Map<String, String>

                    val firstSelection =
                        IntentExtras.getParcelableExtra(intent, "first_selection", PickerElement::class.java)
                    val secondSelection =
                        IntentExtras.getParcelableExtra(intent, "second_selection", PickerElement::class.java)
                    InfoPickerOutput(multi, firstSelection, secondSelection)
                } else {
                    null
                }
            }
            19 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // position is null when there is no intent and -1 when the extra is missing.
                    // savedAd is null with no intent and goes through orFalse before reaching the
                    // output.
                    val position = intent?.getIntExtra("ad_position_args", -1)
                    val id = intent?.getStringExtra("ad_id_args")
                    val savedAd = intent?.getBooleanExtra("save_ad", false)
                    ContactAgencyListResultOutput(position, id, savedAd.orFalse())
                } else {
                    null
                }
            }
            20 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val savedAd = intent?.getBooleanExtra("save_ad", false)
                    ContactAgencyResultOutput(savedAd.orFalse())
                } else {
                    null
                }
            }
            21 -> {
                if (resultCode != Activity.RESULT_OK) {
                    null
                } else {
                    // The picked content Uri is the intent's data. It is null when no intent or no
                    // data came back.
                    intent?.data
                }
            }
            22 -> {
                val emptyMap: Map<String, Boolean> = emptyMap()
                // A failed result or a missing intent yields an empty map, never null.
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    emptyMap
                } else {
                    val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

                    if (grantResults == null || permissions == null) {
                        emptyMap
                    } else {
                        // Each grant code becomes true only for PERMISSION_GRANTED and is paired
                        // by position with the permission names; zip stops at the shorter array.
                        // Example: permissions [A, B] with results [GRANTED, DENIED] give {A=true,
                        // B=false}.
                        val result = ArrayList<Boolean>(grantResults.size)
                        for (grantResult in grantResults) {
                            result.add(grantResult == PERMISSION_GRANTED)
                        }
                        permissions.zip(result).toMap()
                    }
                }
            }
            23 -> {
                // granted starts false, so a cancelled request, a missing intent or a missing
                // grant array all mean not granted. A single granted entry is enough to return
                // true.
                var granted = false
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (grantResults != null) {
                        for (grantResult in grantResults) {
                            if (grantResult == PERMISSION_GRANTED) {
                                granted = true
                                break
                            }
                        }
                    }
                }
                granted
            }
            24 -> {
                // Kinds 24 and 25 wrap the raw result exactly as kind 14 does.
                ActivityResult(resultCode, intent)
            }
            25 -> {
                ActivityResult(resultCode, intent)
            }
            26 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val savedAd = intent?.getBooleanExtra("save_ad", false)
                    SaveAdResultOutput(savedAd.orFalse())
                } else {
                    null
                }
            }
            27 -> {
                // The continuation carries only whether the feedback screen returned RESULT_OK.
                LoadRenveLioContinuation(resultCode == Activity.RESULT_OK)
            }
            28 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This parses the same three extras as kind 19 and defaults them the same way.
                    val position = intent?.getIntExtra("ad_position_args", -1)
                    val id = intent?.getStringExtra("ad_id_args")
                    val savedAd = intent?.getBooleanExtra("save_ad", false)
                    TelviRoResultOutput(position, id, savedAd.orFalse())
                } else {
                    null
                }
            }
            KIND_FILE_CHOOSER -> {
                // Parsing goes to the platform's WebChromeClient.FileChooserParams.parseResult
                // with the raw code and intent.
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            }
            else -> {
                // This is the fallback for every kind without its own branch and matches the login
                // launch in createIntent. Only whether the result was RESULT_OK is reported.
                LoginResultOutput(resultCode == Activity.RESULT_OK)
            }
        }
    }

    /**
     * A launched screen's result as the web publish screens read it: the request it answers
     * ([requestCode]), the screen's [resultCode] and its [data].
     */
    class Response(val requestCode: Int, val resultCode: Int, val data: Intent?)

    companion object {
        /**
         * 29 follows the numbered kinds 0 to 28, so the no-argument constructor selects the
         * file-chooser branches in both createIntent and parseResult.
         */
        const val KIND_FILE_CHOOSER = 29

        /** The request of a publish web page opened from another publish web page. */
        const val RC_WEB_VIEW_PUBLISH = 9001
    }
}
