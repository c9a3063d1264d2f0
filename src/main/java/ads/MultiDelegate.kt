/*
 * Gathers many unrelated callbacks behind one class: each constructor stores one collaborator in
 * delegate and fixes kind, and each method casts delegate back to the type it expects. Calling a
 * member that does not match the constructor an instance was built with fails with
 * ClassCastException, so each instance is usable only through the members that go with its
 * constructor. At run time kind matters only in onFailure, onResponse and accept, where it picks
 * between a CompletableFuture and a coroutine continuation, or between two binder request formats.
 * Some members, such as f and the companion helpers, work from their arguments alone.
 */
package ads

import adcard.AdCardPrice
import adcard.AdCardView
import adlist.AdListAdapter
import adlist.AdListItem
import adlist.AdPageListener
import adpreview.AdPreview
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.s1_2
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.firebase.messaging.x_2
import countrycodesdata.CountryCodesRepository
import deeplink.DeeplinkHandler
import search2.DelimiterFinder
import search2.FiltersState
import search2.SearchFilterElement
import hometabs.ProfileTab
import hometabs.SavedTab
import hometabs.SellTab
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.countrycodes.domain.model.CountryCode
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import it.mivenia.android.model.entity.FkMacrozonaAndGroupMicrozones
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.profile.login.LoginActivity
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.g_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import localityintents.SelectLocalityIntents
import loginextras.LoginIntentExtras
import mainargs.MainArgs
import messaging.MessagingService
import metro.MetroFragment
import metro.MultiSelectionMode
import metrodomain.CityMetroStation
import metroselection.MetroCityChanged
import metroselection.MetroSelectionViewModel
import app.map.model.CityMetroUiModel
import microzones.MicrozoneDao
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import outcome.Failure
import outcome.Outcome
import app.usecase.Success
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import searches.SearchClickListener
import app.filter.SearchItem
import app.filter.SearchesAdapter
import session.UserSession
import tabs.TabsArgs
import tabs.TabsExtra
import app.analytics2.EntryPoint
import tracking.NavigationSource
import trackingevents.MetroCitySelected
import trackingevents.MetroStationSelected
import treedata.TreeNode
import treeview.NodeClickListener
import valuation.ValuationArgs
import zones.MacrozoneMicrozones
import D1.G_2
import Im.q
import V6.n

// Shared callback object: [kind] selects which behaviour the overloaded callbacks perform.
class MultiDelegate(
    val kind: Int
) : NodeClickListener, DeeplinkHandler, O7.a_2,
    Callback<Any?>, E1.p_2, z6.j_2, N2.f_2,
    AdPageListener, SearchClickListener {

    /**
     * The one collaborator each instance wraps; its real type depends on the constructor used, and
     * it stays null only for instances made by the primary constructor, which sets none.
     */
    var delegate: Any? = null

    /**
     * Reads this value source (the filter definitions' kind 3) for [state]; [args] are passed on
     * to sources that take any.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(state: Any?, args: Any?): Any? =
        (delegate as Function2<Any?, Any?, Any?>).invoke(state, args)

    /** Same as [invoke]. */
    fun invokeState(state: Any?, args: Any?): Any? = invoke(state, args)

    /** The text this source gives for [state] (a filter's title, for example); same as [invoke]. */
    fun text(state: Any?, args: Any?): Any? = invoke(state, args)

    /**
     * General form: stores any collaborator with an explicit kind, for example the two-argument
     * filter functions read by invoke and resolve, or the CollectionItemInfo that
     * createCollectionItem stores under kind 7.
     */
    constructor(delegate: Any?, kind: Int) : this(kind) {
        this.delegate = delegate
    }

    /**
     * Only the request is kept; the API client is not stored, and kind 21 makes accept send this
     * request over the binder.
     */
    constructor(api: com.google.android.gms.fido.fido2.Fido2ApiClient, request: M6.s_2) : this(21) {
        this.delegate = request
    }

    /**
     * The cast to FrameLayout throws if the card view is not one; bindAd later casts delegate back
     * to AdCardView.
     */
    constructor(view: AdCardView) : this(14) {
        this.delegate = view as FrameLayout
    }

    /**
     * Read back by findCountryCode.
     */
    constructor(countryCodesRepository: CountryCodesRepository) : this(25) {
        this.delegate = countryCodesRepository
    }

    /**
     * Read back by getMicrozonesByMacrozona and findMicrozonesGrouped.
     */
    constructor(microzoneDao: MicrozoneDao) : this(27) {
        this.delegate = microzoneDao
    }

    constructor(messagingService: MessagingService) : this(26) {
        this.delegate = messagingService
    }

    /**
     * Keeps only the holder's first value, which must be a Snackbar; isSessionRegistered and
     * isShown read it back.
     */
    constructor(holder: app.core.DataHolder) : this(15) {
        this.delegate = holder.first as com.google.android.material.snackbar.Snackbar
    }

    /** Whether the snack bar of a kind-15 delegate is shown now or queued to be shown. */
    fun isSessionRegistered(): Boolean =
        (delegate as com.google.android.material.snackbar.Snackbar).isShownOrQueued

    /**
     * On API 30 (R) and later the delegate is built from the view with one helper, whose c field
     * is then also set to the view; earlier versions build it with another helper.
     */
    constructor(view: View) : this(5) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = G_2(view, 6)
            controller.c = view
            this.delegate = controller
        } else {
            this.delegate = I3.c_2(view, 6)
        }
    }

    constructor(adapter: AdListAdapter) : this(24) {
        this.delegate = adapter
    }

    /**
     * Starts an empty stack that doBalance pushes pieces onto and merges in place.
     */
    constructor() : this(6) {
        this.delegate = Stack<ByteString>()
    }

    /**
     * The cn.e_2.f.a() result is checked with !! before the source is stored, so a null there
     * throws NullPointerException and no instance is made; create wraps this constructor.
     */
    constructor(source: Pm.b_2) : this(0) {
        cn.e_2.f.a()!!
        this.delegate = source
    }

    /** Same as [getMicrozonesByMacrozona]: the micro-zones [collection] grouped under their macro-zones. */
    fun findMicrozonesGrouped(collection: Collection<*>): ArrayList<MacrozoneMicrozones> = getMicrozonesByMacrozona(collection)

    /**
     * Groups the given micro-zone ids by macro-zone in one SQL query: the ids are joined with
     * commas into the IN list as their string forms, group_concat joins each group's ids into one
     * string, and each row becomes a MacrozoneMicrozones. For ids 4, 7 and 9 where 4 and 9 belong
     * to macro-zone 2, the result holds a row for 2 whose string lists 4 and 9 separated by a
     * comma.
     */
    fun getMicrozonesByMacrozona(collection: Collection<*>): ArrayList<MacrozoneMicrozones> {
        val ids = collection.joinToString(",")
        val query = androidx.sqlite.db.SimpleSQLiteQuery(
            "SELECT fkMacrozona, group_concat(idMicrozona) as groupedMicrozones FROM Microzone WHERE idMicrozona IN (" +
                ids + ") GROUP BY fkMacrozona"
        )

        val database = (delegate as MicrozoneDao).db
        // Throws if called while a suspending transaction is open, since the read below blocks the
        // calling thread.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = r5.d_2.K(database, query, false)
        // The cursor is closed in finally, so it is released even when a row throws.
        val rows = try {
            // An index of -1 makes fkMacrozona default to 0 for every row, but makes the first row
            // throw IllegalStateException for groupedMicrozones; a result with no rows throws
            // nothing.
            val fkMacrozonaIndex = p5.m.m(cursor, "fkMacrozona")
            val groupedMicrozonesIndex = p5.m.m(cursor, "groupedMicrozones")
            val mutableList = ArrayList<FkMacrozonaAndGroupMicrozones>(cursor.count)
            while (cursor.moveToNext()) {
                val fkMacrozona = if (fkMacrozonaIndex == -1) 0L else cursor.getLong(fkMacrozonaIndex)
                if (groupedMicrozonesIndex == -1) {
                    throw IllegalStateException("Missing value for a NON-NULL column 'groupedMicrozones', found NULL value instead.")
                }
                val groupedMicrozones = cursor.getString(groupedMicrozonesIndex)
                mutableList.add(FkMacrozonaAndGroupMicrozones(fkMacrozona, groupedMicrozones))
            }
            mutableList
        } finally {
            cursor.close()
        }
        // Copies each row into the result type field by field, keeping the query's row order.
        val result = ArrayList<MacrozoneMicrozones>(rows.size)
        for (row in rows) {
            result.add(MacrozoneMicrozones(row.fkMacrozona, row.groupedMicrozones))
        }
        return result
    }

    /**
     * Handles a tap on a metro tree node: marks the view model as loading, then either switches
     * city or toggles a station, recomputes the selection, and always reports the tap as handled
     * by returning true.
     */
    override fun matches(node: TreeNode): Boolean {
        val n = (delegate as MetroFragment).requireViewModel()
        n.uiState.update { it.copy(isLoading = true) }
        when (val o1 = node.getValue()) {
            is CityMetroUiModel -> {
                // Picking a city is tracked, announced with its name, and written onto the current
                // location; when there is no current location, the selection state's location
                // becomes null.
                n.tracker.track(MetroCitySelected)
                n.events.post(MetroCityChanged(o1.name))
                n.selectionState.update { state ->
                    state.copy(location = n.currentLocation()?.also { location ->
                        location.setMetroCity(o1.municipalityId)
                    })
                }
            }

            is CityMetroStation -> {
                // Only the node's first station is used; first() throws on an empty list.
                val metroStation = o1.stations.first() as MetroStation
                // Tracking happens only when the tap adds the station, not when it removes it.
                if (metroStation !in n.selectedStations()) {
                    n.tracker.track(MetroStationSelected)
                }

                val city = o1.city

                // An unselected station is added, with the flag set when selectionMode is a
                // MultiSelectionMode; a selected one is removed, so repeated taps toggle it.
                if (metroStation !in n.selectedStations()) {
                    n.addStation(metroStation, n.selectionMode() is MultiSelectionMode)
                } else {
                    n.removeStation(metroStation)
                }

                // Same null rule as the city branch; resetMetro runs before setMetroCity, so the
                // city is the last value written to the location.
                n.selectionState.update { state ->
                    state.copy(location = n.currentLocation()?.also { location ->
                        n.resetMetro(location)
                        location.setMetroCity(city.municipalityId)
                    })
                }
            }
        }

        // Runs after either branch, and also for a node of neither type.
        MetroSelectionViewModel.updateSelection(n)

        return true
    }

    override fun onPageLoaded(
        items: List<AdPreview>,
        otherItems: List<*>?,
        reset: Boolean
    ) {
        // An empty page leaves the list alone unless reset is set; a reset page replaces the list.
        // distinct() drops items equal to ones already shown, keeping the first copy.
        if (items.isNotEmpty() || reset) {
            // With A and B shown and a page holding B and C, a non-reset page submits A, B, C,
            // while a reset page submits B, C.
            val newItems = items.map { AdListItem(it) }
            (delegate as AdListAdapter).submitList(
                (if (reset) newItems else (delegate as AdListAdapter).currentList + newItems).distinct(),
            )
        }
    }

    /**
     * The result of Im.a_2.q is cast to WebkitToCompatConverterBoundaryInterface, so it must
     * implement that interface.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        Im.a_2.q(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    /**
     * Fills the card from an Ad: the first image if any, the title or an empty string, and a price
     * built from the formatted and plain labels. The feature row is hidden only when rooms,
     * surface and bathrooms are all null or empty; otherwise all three setters run, including for
     * the empty ones.
     */
    fun bindAd(ad: Any) {
        (ad as Ad).run {
            if (immagini.isNotEmpty()) {
                (delegate as AdCardView).setImage(immagini.first() as String)
            }

            (delegate as AdCardView).setTitle(title ?: "")
            (delegate as AdCardView).setPrice(AdCardPrice(prezzo_formatted_label, prezzo_label))

            if (rooms.isNullOrEmpty() &&
                formatted_surface_label.isNullOrEmpty() &&
                formatted_bathrooms_label.isNullOrEmpty()
            ) {
                (delegate as AdCardView).hideFeatures()
            } else {
                (delegate as AdCardView).showFeatures()
                (delegate as AdCardView).setRooms(rooms)
                (delegate as AdCardView).setSurface(formatted_surface_label)
                (delegate as AdCardView).setBathrooms(formatted_bathrooms_label)
            }
        }
    }

    // Pushes a rope piece onto the balancing stack, merging the smaller pieces below it.
    fun doBalance(string: ByteString) {
        // A piece for which f() is true is pushed, merging as needed; any other piece must be a
        // g_2, whose c and d halves are balanced in turn.
        if (string.f()) {
            val size = string.size()
            val depths = g_2.h
            // For a size not in the table, binarySearch returns -(insertion point) - 1, and
            // -(index + 1) - 1 turns it into the last entry below size: an insertion point of 5
            // gives -6, and index becomes 4.
            var index = Arrays.binarySearch(depths, size)
            if (index < 0) {
                index = -(index + 1) - 1
            }
            // minLength is the table entry after the one for this piece's size; only a stack top
            // shorter than that triggers merging.
            val minLength = depths[index + 1]
            val stack = delegate as Stack<ByteString>
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                // Lower pieces shorter than the entry at index are first joined into newTree, each
                // popped piece going on the left, since lower pieces were pushed earlier.
                val lowerLength = depths[index]
                var newTree: ByteString = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < lowerLength) {
                    val left = stack.pop()
                    newTree = g_2(left, newTree)
                }
                // The new piece is joined on the right, then the result keeps taking in the stack
                // top while that top is shorter than the table entry after the merged size (read
                // from merged.b); the first long enough top stops it.
                var merged = g_2(newTree, string)
                while (!stack.isEmpty()) {
                    val lengths = g_2.h
                    var depth = Arrays.binarySearch(lengths, merged.b)
                    if (depth < 0) {
                        depth = -(depth + 1) - 1
                    }
                    if (stack.peek().size() >= lengths[depth + 1]) break
                    val left = stack.pop()
                    merged = g_2(left, merged)
                }
                stack.push(merged)
                return
            }
            // An empty stack, or a top at least minLength long, takes the piece as is.
            stack.push(string)
            return
        }
        if (string !is g_2) {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found ${string.javaClass}")
        }
        // Left half first, so pieces reach the stack in their original order.
        doBalance(string.c)
        doBalance(string.d)
    }

    /**
     * Looks up one country by exact, case-sensitive ISO code in the repository's list, taking the
     * first match. A repository Failure passes through, an outcome of any other type becomes a
     * Failure holding its string form, and a code not found becomes a Failure with
     * IllegalArgumentException naming the code.
     */
    suspend fun findCountryCode(code: String): Any {
        val result = (delegate as CountryCodesRepository).getCountryCodes() as Outcome<*>
        val found: Outcome<*> = when (result) {
            is Success<*> -> Success(
                (result.value as List<*>).firstOrNull { code == (it as CountryCode).isoCode } as CountryCode?
            )
            is Failure -> Failure(result.exception)
            else -> Failure(IllegalStateException("$result"))
        }
        // Failures return here; a Success with a value is rewrapped, while a Success holding null
        // falls through to not-found.
        if (found is Failure) {
            return found
        }
        if (found is Success<*>) {
            val value = found.value
            if (value != null) {
                return Success(value as CountryCode)
            }
        }
        return Failure(IllegalArgumentException("$code not found"))
    }

    /**
     * Resolves the clicked position to its SearchItem and hands its search to the adapter's
     * listener; the position must be valid for getItem.
     */
    override fun onSearchClick(position: Int) {
        val searchItem = (delegate as SearchesAdapter).getItem(position) as SearchItem
        (delegate as SearchesAdapter).listener.onSearchSelected(searchItem.search)
    }

    override fun onFailure(
        call: Call<Any?>,
        t: Throwable
    ) {
        // Kind 17 completes the stored future exceptionally; every other kind treats delegate as a
        // coroutine continuation and resumes it with the error.
        when (kind) {
            17 -> (delegate as CompletableFuture<Any?>).completeExceptionally(t)
            else -> (delegate as CancellableContinuation<Any?>).resumeWithException(t)
        }
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>
    ) {
        // A successful response completes the kind-17 future with its body even when that body is
        // null, while the continuation path refuses a null body. Any response outside 200 to 299
        // becomes an HttpException on both paths.
        when (kind) {
            17 -> {
                if (response.isSuccessful) {
                    (delegate as CompletableFuture<Any?>).complete(response.body())
                } else {
                    (delegate as CompletableFuture<Any?>).completeExceptionally(HttpException(response))
                }
            }
            else -> {
                val continuation = delegate as CancellableContinuation<Any?>
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // The !! throws if the request carries no Invocation tag; otherwise the
                        // service and method names from the tag go into the message.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val exception = KotlinNullPointerException(
                            "Response from " + invocation.service().name + "." + invocation.method().name +
                                " was null but response body type was declared as non-null"
                        )
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }
        }
    }

    /**
     * Moves the pager one page forward with smooth scrolling only when user input is enabled, and
     * reports the action as handled either way; delegate is not used.
     */
    override fun f(view: View): Boolean {
        val next = (view as ViewPager2).currentItem + 1
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(next, true)
        }
        return true
    }

    override fun j(typeface: Typeface) {
        if ((delegate as com.google.android.material.internal.CollapsingTextHelper).t(typeface)) {
            (delegate as com.google.android.material.internal.CollapsingTextHelper).l(false)
        }
    }

    /**
     * Passes state and map straight to the stored two-argument function; the one-argument resolve
     * calls this with a null map.
     */
    fun resolve(state: FiltersState, map: Map<*, *>?): Any? {
        return (delegate as Function2<Any?, Any?, Any?>).invoke(state, map)
    }

    /** The items this source lists for [state]; every item of a filter's item source is an element. */
    fun resolve(state: FiltersState): List<SearchFilterElement> =
        (resolve(state, null) as List<*>).map { it as SearchFilterElement }

    // Failures other than NullPointerException are wrapped, since they cannot be declared here.
    fun subscribe(subscriber: Pm.c_2) {
        try {
            val source: Tm.b_2 = delegate as Pm.b_2
            cn.e_2.f.a()!!
            source.c_4(subscriber)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            s1_2.u(e)
            cn.e_2.f.a()!!
            cn.a_2.a(e)
            val nullPointerException = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            nullPointerException.initCause(e)
            throw nullPointerException
        }
    }

    /**
     * Maps a deep link path to a screen: tab paths start the main screen with that tab, the
     * recents paths open TabsActivity with a TabsExtra, and login and registration open
     * LoginActivity only for a logged-out user. Only the path is matched, so scheme, host and
     * query are ignored. It returns true when a screen was started, and false for a missing or
     * unknown path or a login link while logged in.
     */
    override fun handleUri(uri: Uri): Boolean {
        val path = uri.path ?: return false
        val handler = delegate as X2.j_2
        val userSession = handler.c as UserSession
        val context = handler.b as Context

        return when (path) {
            "/search" -> {
                X2.j_2.t(context, SelectLocalityIntents.create(context, null))
                true
            }

            "/propertySell" -> {
                val tab = SellTab(NavigationSource.Deeplink)
                context.startActivity(Im.a_2.M(context, MainArgs(tab = tab)))
                true
            }

            "/ads/saved" -> {
                // /ads/saved and /searches/saved open SavedTab with only the first argument
                // different.
                val tab = SavedTab(0, NavigationSource.Deeplink, 2)
                context.startActivity(Im.a_2.M(context, MainArgs(tab = tab)))
                true
            }

            "/profile" -> {
                val tab = ProfileTab(NavigationSource.Deeplink, true)
                context.startActivity(Im.a_2.M(context, MainArgs(tab = tab)))
                true
            }

            "/home" -> {
                context.startActivity(Im.a_2.M(context, null))
                true
            }

            "/menu" -> {
                // /menu and /profile both open ProfileTab, built through different constructors.
                val tab = ProfileTab(2, NavigationSource.Deeplink)
                context.startActivity(Im.a_2.M(context, MainArgs(tab = tab)))
                true
            }

            "/searches/saved" -> {
                val tab = SavedTab(1, NavigationSource.Deeplink, 2)
                context.startActivity(Im.a_2.M(context, MainArgs(tab = tab)))
                true
            }

            "/propertyAppraisal" -> {
                val valuation = ValuationArgs(
                    type = 2,
                    source = NavigationSource.Deeplink,
                    extras = emptyMap(),
                )
                context.startActivity(Im.a_2.M(context, MainArgs(valuation = valuation)))
                true
            }

            "/registerAccount" -> {
                // A logged-in user gets false, so the link counts as not handled and nothing
                // opens.
                if (userSession.isLoggedIn()) {
                    return false
                }
                val intent = Intent(context, LoginActivity::class.java)
                LoginIntentExtras.put(intent, 1, null, NavigationSource.Deeplink, null)
                X2.j_2.t(context, intent)
                true
            }

            "/searches/recents" -> {
                // The two recents links differ only in the second TabsExtra value, passed under
                // the key_tabs_extra extra.
                val tabsParams = TabsExtra(0, 1, null, EntryPoint.Deeplink)
                val intent = Intent(context, TabsActivity::class.java)
                intent.putExtra("key_tabs_extra", tabsParams)
                X2.j_2.t(context, intent)
                true
            }

            "/ads/recents" -> {
                val tabsParams = TabsExtra(0, 0, null, EntryPoint.Deeplink)
                val intent = Intent(context, TabsActivity::class.java)
                intent.putExtra("key_tabs_extra", tabsParams)
                X2.j_2.t(context, intent)
                true
            }

            "/login" -> {
                // Same rule as /registerAccount; the two differ only in the second
                // LoginIntentExtras argument.
                if (userSession.isLoggedIn()) {
                    return false
                }
                val intent = Intent(context, LoginActivity::class.java)
                LoginIntentExtras.put(intent, 0, null, NavigationSource.Deeplink, null)
                X2.j_2.t(context, intent)
                true
            }

            else -> false
        }
    }

    /**
     * Reads the feature names straight from the webkit factory held in delegate.
     */
    override fun b(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, taskSource: Any?) {
        // Sends the stored request to a Google Play services interface. Kind 21 writes the parcel
        // by hand: interface token, a callback binder built from the task source, an int 1, then
        // the request; it sends transaction 1 and rethrows any remote error through readException.
        // Other kinds write the callback and the request's l string into the parcel the service
        // provides and send it with code 2.
        when (this.kind) {
            21 -> {
                val source = taskSource as n7.k_2
                val callback = L6.b_2(source)
                val service = (client as com.google.android.gms.common.internal.BaseGmsClient<*>).n() as V6.m0_2
                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken(service.f)
                obtain.writeStrongBinder(callback)
                val request = delegate as M6.s_2
                obtain.writeInt(1)
                request.writeToParcel(obtain, 0)

                val obtain2 = Parcel.obtain()
                // Both parcels are recycled in finally, so they go back even when transact or
                // readException throws.
                try {
                    service.a.transact(1, obtain, obtain2, 0)
                    obtain2.readException()
                } finally {
                    obtain.recycle()
                    obtain2.recycle()
                }
            }
            else -> {
                val gmsClient = client as remote.CallbackServiceClient
                val source = taskSource as n7.k_2
                val request = delegate as Q6.c_2
                val callback = Q6.d_2(source)
                val service = gmsClient.n() as Q6.n_2
                val data = service.a()
                data.writeStrongBinder(callback)
                data.writeString(request.l)
                service.b(data, 2)
            }
        }
    }

    /**
     * Same check as isSessionRegistered, for a delegate built by the DataHolder constructor.
     */
    fun isShown(): Boolean {
        val bar = delegate as com.google.android.material.snackbar.Snackbar
        return bar.isShownOrQueued
    }

    /**
     * Suspends until the credential provider answers the prepare request. Cancelling the coroutine
     * runs the handler built from the CancellationSignal, and with no provider for the activity
     * the callback gets GetCredentialProviderConfigurationException at once, with no call to a
     * provider.
     */
    suspend fun prepareGetCredential(
        request: androidx.credentials.GetCredentialRequest
    ): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        val cancellationSignal = CancellationSignal()
        continuation.invokeOnCancellation(H1.i_2(cancellationSignal, 2))
        val callback = I3.c_2(continuation, 12)
        val executor = H1.h_2(0)
        val provider = H1.o_2(delegate as androidx.fragment.app.FragmentActivity).c(false)
        if (provider == null) {
            callback.c(GetCredentialProviderConfigurationException("No Credential Manager provider found"))
        } else {
            provider.onPrepareCredential(request, cancellationSignal, executor, callback)
        }
    }

    /**
     * Same shape as prepareGetCredential for clearing state: a missing provider reports
     * ClearCredentialProviderConfigurationException, and the provider lookup passes true here
     * instead of false.
     */
    suspend fun clearCredentialState(
        request: androidx.credentials.ClearCredentialStateRequest
    ) {
        suspendCancellableCoroutine<Any?> { continuation ->
            val cancellationSignal = CancellationSignal()
            continuation.invokeOnCancellation(H1.i_2(cancellationSignal, 0))
            val callback = H1.j_2(continuation)
            val executor = H1.h_2(0)
            val provider = H1.o_2(delegate as androidx.fragment.app.FragmentActivity).c(true)
            if (provider == null) {
                callback.c(ClearCredentialProviderConfigurationException())
            } else {
                provider.onClearCredential(request, cancellationSignal, executor, callback)
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettingsJson(jSONObject: JSONObject): com.google.firebase.crashlytics.internal.settings.Settings {
        // getInt throws JSONException when settings_version is missing; version 3 gets one
        // transform, and any other version logs an error and falls back to the default one, which
        // is then applied with the stored CurrentTimeProvider.
        val settingsVersion = jSONObject.getInt("settings_version")
        val transform: R7.SettingsTransform
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                null
            )
            transform = O8.f_2(3)
        } else {
            transform = R7.f_2(3)
        }
        return transform.g(delegate as CurrentTimeProvider, jSONObject)
    }

    companion object {
        @JvmStatic
        fun checkEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw A6.o_2.d(iterator)
            }
        }

        @JvmStatic
        fun create(source: Pm.b_2): MultiDelegate {
            try {
                return MultiDelegate(source)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                cn.a_2.a(e)
                val nullPointerException = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                nullPointerException.initCause(e)
                throw nullPointerException
            }
        }

        @JvmStatic
        fun createCollectionItem(i1: Int, i2: Int, i3: Int, i4: Int, z: Boolean): MultiDelegate {
            val collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(i1, i2, i3, i4, false, z)
            return MultiDelegate(collectionItemInfo, 7)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeWithState(multiDelegate: MultiDelegate, state: FiltersState): List<SearchFilterElement> {
            return (multiDelegate.delegate as Function2<Any?, Any?, Any?>).invoke(state, null) as List<SearchFilterElement>
        }

        /** The items the value source [multiDelegate] offers for [state]; same as [invokeWithState]. */
        @JvmStatic
        fun options(multiDelegate: MultiDelegate, state: FiltersState): List<SearchFilterElement> =
            invokeWithState(multiDelegate, state)

        @JvmStatic
        suspend fun getCredential(context: Context, request: androidx.credentials.GetCredentialRequest): Any? =
            suspendCancellableCoroutine<Any?> { continuation ->
                val cancellationSignal = CancellationSignal()
                continuation.invokeOnCancellation(H1.i_2(cancellationSignal, 1))
                val callback = H1.k_2(continuation)
                val executor = H1.h_2(0)
                val provider = H1.o_2.d(H1.o_2(context), request)
                if (provider == null) {
                    callback.c(GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
                } else {
                    provider.onGetCredential(
                        context, request, cancellationSignal, executor, callback
                    )
                }
            }
    }
}
