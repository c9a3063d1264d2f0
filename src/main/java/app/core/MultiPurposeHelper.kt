/*
 * Packs many unrelated roles into one object. Each constructor stores a kind number in tag and
 * fills up to three untyped slots (primary, secondary, tertiary). The methods later cast those
 * slots back to the types their matching constructor stored, so calling a method on an object
 * built by a different constructor ends in a ClassCastException. The roles include a URL query
 * builder with an HTTPS GET fetcher, a UI node stack, an intro header pager, a FAB size source, a
 * JSON body converter, auth and image-load callbacks, and coroutine use cases for searches,
 * localities, logins and chat threads. Those use cases run blocking work on Dispatchers.IO or
 * Default, turn failures into ValueFailure or ErrorState results, and rethrow cancellation.
 */
package app.core

import android.app.Activity
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import account.AccountSession
import animatable.IntValue
import animatable.ShapeValue
import backnav.AnimatedBackCallbacks
import backnav.BackCallbacks
import backnav.BackTarget
import chat.ChatRepository
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.x_2
import converters.ValueConverter
import encoderapi.Encoder
import encoderapi.ObjectEncoder
import encoders.FallbackEncoder
import encoding.EncoderContext
import app.auth.event.AuthProvider
import events.LoginFailed
import events.LoginSucceeded
import events.SignUpCompleted
import fabsize.FabSize
import filters.SearchCategory
import graph.UserCallback
import guards.Guard
import httpbody.BodyFactory
import httpbody.ContentType
import imagerequest.LoadCallback
import imagerequest.RequestBuilder
import imaging.PictureLoaders
import intro.HeaderImageSwap
import intro.IntroHeaderController
import intro.IntroInitializer
import intro.IntroPageAdapter
import io.sentry.config.a_2
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.model.entity.User
import it.mivenia.android.profile.data.UserNotRegisteredError
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import keyframes.ShapeAnimation
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.search7.getLastViewLabel
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import locality.LocalitySource
import login.CredentialsLogin
import login.LoginPayload
import login.SocialLogin
import loginresult.CredentialsLoginResult
import loginresult.SocialLoginResult
import modules.ModuleConfig
import modules.ModuleHost
import net.HttpResult
import node.UiNode
import onboarding.OnboardingPage
import org.json.JSONException
import org.json.JSONObject
import outcome.AuthOutcome
import outcome.ExistingAccount
import outcome.NewAccount
import pkce.CodeVerifiers
import profile.ProfileState
import registry.Registry
import reporting.Threads
import requests.CredentialsRequest
import requests.SocialRequest
import resultutil.ValueResults
import results.Value
import results.ValueFailure
import results.ValueSuccess
import runtime.Failures
import savedsearch.SearchStore
import searches.SearchFactory
import shapes.MaskSpec
import shared.SharedDelegate
import support.Holder
import threads.AdThread
import app.analytics2.EntryPoint
import tracking.Tracker
import users.UserStore
import wiring.Extra
import workdao.InsertAdapter
import workdao.SqlStatement

/**
 * Implements FabSize, LoadCallback, IntroHeaderController, UserCallback and ValueConverter at
 * once; which of these interfaces gives sensible results depends on the constructor that filled
 * the slots.
 */
class MultiPurposeHelper : FabSize, LoadCallback, IntroHeaderController, UserCallback, ValueConverter {
    /**
     * Kind number set by the constructor; onError and onSuccess branch on 11, and the list
     * constructor branches on 19.
     */
    val tag: Int
    /**
     * The JVM getter of primary is renamed so it does not clash with the explicit getPrimary()
     * further down, which has the same JVM signature but returns tertiary.
     */
    @get:JvmName("getPrimaryField")
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Sets only the kind; all three slots stay null until a caller or method assigns them.
     */
    constructor(tag: Int) {
        this.tag = tag
    }

    /**
     * Generic form where the caller supplies the slot values; the kind number passed in decides
     * which methods may read them.
     */
    constructor(first: Any?, second: Any?, third: Any?, tag: Int) {
        this.tag = tag
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(first: Any?, second: Any?, third: Any?, extra: Extra?, tag: Int) {
        this.tag = tag
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(repository: ChatRepository, userStore: UserStore) {
        tag = 27
        primary = repository
        secondary = userStore
        tertiary = Dispatchers.IO
    }

    /**
     * Kind 16, the intro header controller: primary is the activity, and secondary becomes the
     * IntArray that setupHeader hands to IntroPageAdapter; tertiary is set later by inflateHeader.
     */
    constructor(activity: Activity) {
        tag = 16
        primary = activity
        lazy(IntroInitializer(1))
        val resources: Resources = activity.resources
        // Background drawables of the intro header pages
        val array: TypedArray = resources.obtainTypedArray(R.array.intro_backgrounds)
        try {
            secondary = IntArray(array.length())
            val length = array.length()
            // getResourceId(index, 0) yields 0 for an entry that holds no resource, so the
            // IntArray keeps one slot per array entry, in the same order.
            for (index in 0 until length) {
                (secondary as IntArray)[index] = array.getResourceId(index, 0)
            }
        } finally {
            // recycle runs in finally, so the TypedArray is released even when filling fails; it
            // must not be read after this point.
            array.recycle()
        }
    }

    /**
     * Kind 19 builds a login setup of permissions, a nonce and a code verifier from items; any
     * other kind treats items as a non-null list of MaskSpec and builds one path animation and one
     * opacity animation per mask.
     */
    constructor(items: List<*>?, tag: Int) {
        this.tag = tag
        when (tag) {
            19 -> {
                // A random UUID string serves as nonce; it is never empty and holds no spaces,
                // which the require below checks.
                val nonce = UUID.randomUUID().toString()
                val random = SecureRandom().asKotlinRandom()
                // The verifier length is drawn from 43 to 128 inclusive using a SecureRandom
                // source; for example, a draw of 64 gives a 64-character verifier.
                val verifierLength = (43..128).random(random)
                // The pool has 66 characters: 26 lower-case letters, 26 upper-case letters, 10
                // digits and the four marks - . _ ~, each picked with equal chance per position.
                val allowed = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
                val chars = ArrayList<Char>(verifierLength)
                for (index in 0 until verifierLength) {
                    chars.add(allowed.random(random))
                }
                val codeVerifier = chars.joinToString("")
                // require throws IllegalArgumentException if the nonce is empty or has a space, or
                // if CodeVerifiers.isValid rejects the verifier.
                require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && CodeVerifiers.isValid(codeVerifier))
                // A null list still yields a set holding only "openid"; duplicates collapse, so
                // passing "openid" in items changes nothing.
                val permissions = if (items != null) HashSet<Any?>(items) else HashSet<Any?>()
                permissions.add("openid")
                // Wrapped as unmodifiable, so readers of primary get an
                // UnsupportedOperationException if they try to change the permission set.
                primary = Collections.unmodifiableSet(permissions)
                secondary = nonce
                tertiary = codeVerifier
            }
            else -> {
                // In this branch items must be non-null; !! throws NullPointerException otherwise.
                val masks = items!!
                tertiary = masks
                // primary and secondary end up index-aligned with tertiary: entry i of each list
                // belongs to mask i.
                primary = ArrayList<Any?>(masks.size)
                secondary = ArrayList<Any?>(masks.size)
                for (index in masks.indices) {
                    val path: ShapeValue = (masks[index] as MaskSpec).path
                    (primary as ArrayList<Any?>).add(ShapeAnimation(path.keyframes as List<*>))
                    val opacity: IntValue = (masks[index] as MaskSpec).opacity
                    (secondary as ArrayList<Any?>).add(opacity.createAnimation())
                }
            }
        }
    }

    /**
     * Kind 12, for logins: sendBatchEvent and sendEvent both call z() on the c_2 in primary,
     * sendEvent uses the x_2 in secondary, and sendBatchEvent uses the y1_2 in tertiary.
     */
    constructor(installation: c_2, loginService: x_2, socialService: y1_2) {
        tag = 12
        primary = installation
        secondary = loginService
        tertiary = socialService
    }

    constructor(database: WorkDatabase_Impl) {
        tag = 0
        primary = database
        InsertAdapter(database, 12)
        secondary = SqlStatement(database, 13)
        tertiary = SqlStatement(database, 14)
    }

    /**
     * Kind 4, the GET fetcher: primary is the base URL and secondary the query parameters that
     * appendQuery adds; tertiary starts as an empty header map that putParam fills before
     * fetchResponse sends it.
     */
    constructor(url: String, queryParams: HashMap<String, String?>) {
        tag = 4
        primary = url
        secondary = queryParams
        tertiary = HashMap<String, String>()
    }

    /**
     * Kind 20: primary is AnimatedBackCallbacks from SDK 34, BackCallbacks on 33, and null below
     * 33, so any reader of primary must handle null on older devices.
     */
    constructor(target: BackTarget, view: View) {
        tag = 20
        val sdk = Build.VERSION.SDK_INT
        // The callback flavour depends on the platform version
        primary = if (sdk >= 34) AnimatedBackCallbacks() else if (sdk >= 33) BackCallbacks() else null
        secondary = target
        tertiary = view
    }

    /**
     * Kind 8, a UI node stack: primary keeps the root, secondary is the stack of saved nodes, and
     * tertiary is the current node, which starts at the root; see pushItem, popItem and
     * clearStack.
     */
    constructor(root: UiNode) {
        tag = 8
        primary = root
        secondary = ArrayList<Any?>()
        tertiary = root
    }

    /**
     * Kind 10, the FAB size source: the button in tertiary supplies custom sizes first, while the
     * delegate in primary and the holder in secondary serve as fallbacks in getHeight and
     * getWidth.
     */
    constructor(fab: ExtendedScrollFloatingActionButton, delegate: SharedDelegate, holder: Holder) {
        tag = 10
        tertiary = fab
        primary = delegate
        secondary = holder
    }

    /**
     * Kind 2; tertiary is left null.
     */
    constructor(host: ModuleHost, config: ModuleConfig) {
        tag = 2
        primary = host
        secondary = config
    }

    /** A chips collector of no search: the registry its chips are added to ([result]). */
    constructor() : this(text = "", flags = 0)

    /** The registry the chips of a search are collected in (kind 5). */
    val result: Registry
        get() = tertiary as Registry

    constructor(text: String, flags: Int) {
        tag = 5
        val registry = Registry(1)
        // Bit 2 of flags: use an empty value instead of text
        val value = if ((flags and 2) != 0) "" else text
        primary = "1"
        secondary = value
        tertiary = registry
    }

    companion object {
        /**
         * The search belongs to the owner of the profile's session; a null from
         * SearchFactory.create becomes an IllegalStateException, so the result is never null.
         */
        @JvmStatic
        fun createSearch(helper: MultiPurposeHelper, searchType: Long, user: ProfileState): Search {
            return SearchFactory.create(user.getSession().getOwner().id, null, searchType)
                ?: throw IllegalStateException("Could not create new search")
        }

        /**
         * Joins the entries as key=value pairs separated by &, URL-encoding values as UTF-8 but
         * writing keys as given; a null value yields key= with nothing after it. The pair order
         * follows HashMap iteration order.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(
            baseUrl: String,
            queryParams: HashMap<String, String?>
        ): String {
            val builder = StringBuilder()

            val iterator = queryParams.entries.iterator()
            // The first pair is written without a leading &, so the loop below can prefix every
            // later pair with one.
            if (iterator.hasNext()) {
                var entry = iterator.next()
                builder.append(entry.key)
                builder.append("=").append(
                    if (entry.value != null) URLEncoder.encode(
                        entry.value,
                        "UTF-8"
                    ) else ""
                )

                while (iterator.hasNext()) {
                    entry = iterator.next()
                    builder.append("&").append(entry.key).append("=").append(
                        if (entry.value != null) URLEncoder.encode(
                            entry.value,
                            "UTF-8"
                        ) else ""
                    )
                }
            }

            val query = builder.toString()

            // An empty map returns the base URL unchanged, with no trailing ? added.
            if (query.isEmpty()) {
                return baseUrl
            }

            // For example, "/p" with {q="a b"} gives "/p?q=a+b", "/p?x=1" gives "/p?x=1&q=a+b",
            // and "/p?x=1&" gets the query appended directly.
            return if (baseUrl.contains("?")) {
                if (!baseUrl.endsWith("&")) {
                    "$baseUrl&$query"
                } else {
                    "$baseUrl$query"
                }
            } else {
                "$baseUrl?$query"
            }
        }
    }

    /**
     * primary maps classes to ObjectEncoders, secondary is a map handed to EncoderContext, and
     * tertiary is the FallbackEncoder. The context is built before the null check, and a null obj
     * writes nothing. The encoder is looked up by exact runtime class, so a subclass without its
     * own entry throws EncodingException.
     */
    @Throws(IOException::class)
    fun encodeToStream(obj: Any?, outStream: ByteArrayOutputStream) {
        val objectEncoders = primary as HashMap<Class<*>, ObjectEncoder<*>>
        val context = EncoderContext(outStream, objectEncoders, secondary as HashMap<*, *>, tertiary as FallbackEncoder)
        if (obj == null) {
            return
        }
        val encoder: Encoder<Any?> = objectEncoders[obj.javaClass] as ObjectEncoder<Any?>?
            ?: throw EncodingException("No encoder for " + obj.javaClass)
        encoder.encode(obj, context)
    }

    /**
     * Saves the current node on the stack and makes item current; popItem restores it, so calls
     * must pair up.
     */
    fun pushItem(item: Any?) {
        (secondary as ArrayList<Any?>).add(tertiary)
        tertiary = item
    }

    fun popItem() {
        val stack = secondary as ArrayList<Any?>
        // Failures.fail is called on an empty stack before removeAt, which would otherwise throw
        // IndexOutOfBoundsException for index -1.
        if (stack.isEmpty()) {
            Failures.fail("empty stack")
        }
        // The most recently pushed node becomes current again, last in, first out.
        tertiary = stack.removeAt(stack.size - 1)
    }

    /**
     * Drops every saved node, resets the current node to the root, and then calls removeAll on the
     * root itself.
     */
    fun clearStack() {
        (secondary as ArrayList<*>).clear()
        tertiary = primary as UiNode
        (primary as UiNode).removeAll()
    }

    /**
     * Does nothing when the root has no owner, thanks to the safe call.
     */
    fun notifyOwner() {
        (primary as UiNode).owner?.t()
    }

    /**
     * Returns the tertiary slot, for example the current node of the stack kind, not the primary
     * field, whose getter is exposed as getPrimaryField.
     */
    fun getPrimary(): Any? {
        return tertiary
    }

    /**
     * Adds a request header for fetchResponse; a repeated key replaces the earlier value.
     */
    fun putParam(key: String, value: String) {
        (tertiary as HashMap<String, String>)[key] = value
    }

    /**
     * Threads.checkBackground is called before any network work. The query is built from the slots
     * on every call, so parameters and headers changed between calls take effect on the next one.
     */
    @Throws(IOException::class)
    fun fetchResponse(): HttpResult {
        Threads.checkBackground()
        var rawResponse: String? = null
        var inputStream: InputStream? = null
        var conn: HttpsURLConnection? = null

        try {
            val fullUrl: String =
                appendQuery(primary as String, secondary as HashMap<String, String?>)
            // The full URL, query parameters included, is logged only when the FirebaseCrashlytics
            // tag allows verbose logging.
            val message = "GET Request URL: $fullUrl"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            conn = URL(fullUrl).openConnection() as HttpsURLConnection

            // Read and connect timeouts are 10 seconds each; a timeout surfaces as a
            // SocketTimeoutException, which is an IOException.
            conn.readTimeout = 10000
            conn.connectTimeout = 10000
            conn.requestMethod = "GET"
            // Headers added by putParam go out with every request made by this object.
            for (entry in (tertiary as HashMap<String, String>).entries) {
                conn.addRequestProperty(entry.key, entry.value)
            }

            conn.connect()
            val responseCode = conn.responseCode
            // For an error status such as 404, getInputStream throws an IOException, so a body is
            // read only for successful responses and the exception leaves through finally.
            inputStream = conn.inputStream
            if (inputStream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                // Reads 8192-character chunks until read returns -1; an empty body yields an empty
                // string, while a null stream leaves rawResponse null.
                val buffer = CharArray(8192)
                val builder = StringBuilder()

                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }

                rawResponse = builder.toString()
            }

            return HttpResult(responseCode, rawResponse, 3)
        } finally {
            // Runs even when reading throws: closing the raw stream also releases the reader built
            // on it, and the connection is then disconnected.
            inputStream?.close()
            conn?.disconnect()
        }
    }

    override fun getTopOffset(): Int = (tertiary as ExtendedScrollFloatingActionButton).topOffset

    /**
     * Must run before setupHeader and onPageSelected: it inflates the intro layout into the
     * vsIntro stub and stores the ViewPager2 it finds in tertiary. Once inflated, the stub is no
     * longer in the view tree, so a second call fails at !!.
     */
    override fun inflateHeader() {
        val activity = primary as Activity
        val stub = activity.findViewById<ViewStub>(R.id.vsIntro)!!
        stub.layoutResource = R.layout.layout_introduction_items
        stub.inflate()
        tertiary = activity.findViewById<ViewPager2>(R.id.vpItems)
    }

    /**
     * With user input off, swipes do nothing, and the pager moves only through onPageSelected.
     */
    override fun setupHeader() {
        (tertiary as ViewPager2).apply {
            adapter = IntroPageAdapter(secondary as IntArray)
            isUserInputEnabled = false
        }
    }

    /**
     * Only currentItem is used; the page, title and subtitle are ignored here.
     */
    override fun onPageSelected(currentItem: Int, page: OnboardingPage, title: String?, subtitle: String?) {
        (tertiary as ViewPager2).setCurrentItem(currentItem)
    }

    override fun onFinished() {
    }

    /**
     * A custom height of -1 defers to the delegate, 0 or -2 takes the measured height of the
     * button in the holder, and any other value, for example 120, is returned as is.
     */
    override fun getHeight(): Int = when (val height = (tertiary as ExtendedScrollFloatingActionButton).customHeight) {
        -1 -> (primary as SharedDelegate).getHeight()
        0, -2 -> ((secondary as Holder).value as ExtendedScrollFloatingActionButton).measuredHeight
        else -> height
    }

    /**
     * Same scheme as getHeight, except that 0 or -2 asks the holder to measure the width.
     */
    override fun getWidth(): Int = when (val width = (tertiary as ExtendedScrollFloatingActionButton).customWidth) {
        -1 -> (primary as SharedDelegate).getWidth()
        0, -2 -> (secondary as Holder).measureWidth()
        else -> width
    }

    /**
     * A custom size of 0 becomes WRAP_CONTENT, and any other value, including -1 and -2, is passed
     * on unchanged; for example, width 0 and height 56 give (WRAP_CONTENT, 56).
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val fab = tertiary as ExtendedScrollFloatingActionButton
        return ViewGroup.LayoutParams(
            if (fab.customWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT else fab.customWidth,
            if (fab.customHeight != 0) fab.customHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getStartPadding(): Int = (tertiary as ExtendedScrollFloatingActionButton).startPadding

    /**
     * Encodes value to a JSON string with the Json held by the holder in tertiary and the
     * serializer in secondary, then wraps that string into a body of the content type in primary.
     */
    override fun convert(value: Any?): Any? {
        val holder = tertiary as Holder
        val contentType = primary as ContentType
        val serializer = secondary as SerializationStrategy<Any?>
        val content = (holder.value as Json).encodeToString(serializer, value)
        return BodyFactory.create(content, contentType)
    }

    /**
     * Ends the handler's pending request with an ERROR result. The message is "Caught exception"
     * alone when the exception or its message is null, and otherwise, for example, "Caught
     * exception: timeout".
     */
    override fun onUserFailed(exc: FacebookException?) {
        val handler: BaseAuthHandler = secondary as AuthHandler
        val client = handler.getClient()
        val pending: AuthRequest = handler.getClient().pendingRequest
        val message = exc?.message
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val errorMessage = TextUtils.join(": ", parts)
        client.completeWith(AuthResult(pending, AuthResultCode.ERROR, null, null, errorMessage, null))
    }

    /**
     * primary holds the parameters Bundle, secondary the handler and tertiary the request to
     * complete.
     */
    override fun onUserLoaded(user: JSONObject?) {
        val parameters = primary as Bundle
        val handler = secondary as AuthHandler

        try {
            // A null user stores a null id under the USER_ID key, while a user object without "id"
            // throws JSONException, which ends the pending request with ERROR instead.
            parameters.putString(
                "com.facebook.platform.extra.USER_ID",
                user?.getString("id")
            )
            handler.complete(tertiary as AuthRequest, parameters)
        } catch (e: JSONException) {
            val client = handler.getClient()
            val pending: AuthRequest = handler.getClient().pendingRequest
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val errorMessage = TextUtils.join(": ", parts)
            client.completeWith(AuthResult(pending, AuthResultCode.ERROR, null, null, errorMessage, null))
        }
    }

    /**
     * Kind 11 is the image-load callback holding a view, a URL string and a fallback drawable;
     * every other kind holds a header image swap whose onDone runs on error as well as on success.
     */
    override fun onError() {
        when (tag) {
            11 -> {
                // Retry the load, showing the fallback drawable meanwhile and on failure
                val imageView: ImageView = primary as ImageView
                // PictureLoaders.get returns the loader for the view's context; the new request
                // targets the same view, so its result replaces whatever the view shows.
                val imageLoader = PictureLoaders.get(imageView.context)
                val recentLoader = RequestBuilder(imageView.context)
                recentLoader.data = secondary as String
                recentLoader.target(imageView)
                val recentError: Drawable = tertiary as Drawable
                recentLoader.placeholder(recentError)
                recentLoader.error(recentError)
                imageLoader.enqueue(recentLoader.build())
            }
            else -> {
                (primary as HeaderImageSwap).onDone.invoke()
            }
        }
    }

    /**
     * Kind 11 needs nothing on success. Otherwise the two images cross-fade over 300 ms, the one
     * in secondary to transparent and the one in tertiary to opaque, and onDone runs whether or
     * not the fade happened.
     */
    override fun onSuccess() {
        when (tag) {
            11 -> {}
            else -> {
                val listeners = primary as HeaderImageSwap
                // compareTo >= 0 holds for STARTED and RESUMED, so a stopped or destroyed owner
                // skips the animation.
                if (listeners.owner.lifecycle.currentState
                        .compareTo(Lifecycle.State.STARTED) >= 0
                ) {
                    (secondary as ImageView).animate()
                        .setDuration(300L)
                        .alpha(0.0f)
                        .start()
                    (tertiary as ImageView).animate()
                        .setDuration(300L)
                        .alpha(1.0f)
                        .start()
                }

                listeners.onDone.invoke()
            }
        }
    }

    /**
     * The signed-in user, from the user manager held in the primary slot by the search use cases;
     * an error result when nobody is signed in or the user cannot be read.
     */
    suspend fun fetchUser(): app.usecase.Result2<User> = try {
        // The cached user is read on Dispatchers.IO; a null user becomes an ErrorState rather than
        // an exception.
        val user = withContext(Dispatchers.IO) { (primary as app.login2.UserManager).getCachedUser() }
        if (user != null) app.usecase.Success(user) else app.usecase.ErrorState(IllegalStateException("No user signed in"))
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is never turned into an error result; any other
        // throwable becomes ErrorState.
        throw e
    } catch (e: Throwable) {
        app.usecase.ErrorState(e)
    }

    /** Same as [fetchUser]: the signed-in user, whose id the search use cases read. */
    suspend fun fetchUserId(): app.usecase.Result2<User> = fetchUser()

    /**
     * A new filters builder (a filter runtime environment, to be closed after use), from the
     * factory held in the tertiary slot by the search use cases.
     */
    fun createFiltersBuilder(): search2.KotlinFiltersRuntimeEnvironment =
        (tertiary as search2.SearchComponentFactory).createRuntimeEnvironment()

    /**
     * A new search of the user [userId] made of the query of the filters [environment] holds now;
     * throws when the filters cannot make a search.
     */
    fun createSearch(userId: Long, environment: search2.KotlinFiltersRuntimeEnvironment): Search =
        app.search7.SearchSerializer.fromMap(environment.runtime.toQuery().params, null, userId)
            ?: throw IllegalStateException("Could not create new search")

    /**
     * The name given to a search made from the current filters, by the search name formatter held
     * in the secondary slot: the "search of" label and the date of its last view.
     */
    fun getLastViewLabel(search: Search): String =
        (secondary as app.shared.TypedHelper).getLastViewLabel(search)

    /**
     * Saving runs on Dispatchers.Default, and the search returned by the store, not the argument,
     * is wrapped in ValueSuccess; errors other than cancellation become ValueFailure.
     */
    suspend fun saveSearch(search: Search, searchType: SearchCategory, name: String): Value =
        try {
            val saved: Search = withContext(Dispatchers.Default) {
                (primary as SearchStore).save(search, searchType, name)
            }
            ValueSuccess(saved)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ValueFailure(e)
        }

    /**
     * CityLookupLambda receives the location and this helper and is invoked with the IO coroutine
     * scope; its suggestion, or any error other than cancellation, is wrapped into a Value.
     */
    suspend fun searchLocality(location: Location): Value =
        try {
            val suggestion: LocalitySearchSuggestion = withContext(Dispatchers.IO) {
                app.geo.locality.CityLookupLambda(location, this@MultiPurposeHelper)(this)
            }
            ValueSuccess(suggestion)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ValueFailure(e)
        }

    /** The frequent localities, offered while the user has no recent ones; see [fetchList]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchFrequents(): app.usecase.Result2<List<LocalitySearchSuggestion>> =
        fetchList().map { it as List<LocalitySearchSuggestion> }

    /** The suggestion that describes [location]; see [searchLocality]. */
    suspend fun searchLocation(location: Location): app.usecase.Result2<LocalitySearchSuggestion> =
        searchLocality(location).map { it as LocalitySearchSuggestion }

    /**
     * LocalitySuggestionsMapper receives this helper and is invoked on Dispatchers.IO; its list is
     * wrapped as is, without checking element types, which fetchFrequents casts afterwards.
     */
    suspend fun fetchList(): Value =
        try {
            val list: List<*> = withContext(Dispatchers.IO) {
                app.geo.locality.LocalitySuggestionsMapper(this@MultiPurposeHelper)(this)
            }
            ValueSuccess(list)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ValueFailure(e)
        }

    /**
     * A failed input passes its error through unchanged. A successful one must hold a
     * LoginPayload: social logins go through sendBatchEvent and credential logins through
     * sendEvent, and each success is wrapped into its own result type. The when has no else
     * branch, so these are the only payload kinds it accepts.
     */
    suspend fun mapResult(params: Value): Value =
        when (params) {
            is ValueSuccess -> when (val payload = params.value as LoginPayload) {
                is SocialLogin -> when (val outcome = sendBatchEvent(payload)) {
                    is ValueSuccess -> ValueSuccess(SocialLoginResult(outcome.value as AuthOutcome))
                    is ValueFailure -> ValueFailure(outcome.error)
                }
                is CredentialsLogin -> when (val outcome = sendEvent(payload)) {
                    is ValueSuccess -> ValueSuccess(CredentialsLoginResult(outcome.value as AccountSession))
                    is ValueFailure -> ValueFailure(outcome.error)
                }
            }
            is ValueFailure -> ValueFailure(params.error)
        }

    /**
     * Builds the request from a_2.z(baseEvent) and the z() of the c_2 in primary, then logs in
     * through the y1_2 in tertiary on Dispatchers.IO.
     */
    suspend fun sendBatchEvent(baseEvent: SocialLogin): Value {
        val request = SocialRequest(a_2.z(baseEvent), (primary as c_2).z())
        val socialService = tertiary as y1_2
        val result: Value = withContext(Dispatchers.IO) { socialService.login(request) }
        if (result is ValueSuccess) {
            // An existing account is tracked as a successful login and a new account as a
            // completed sign-up; both use the Standard provider and the Home entry point.
            val kind = (result.value as AuthOutcome).kind
            when (kind) {
                is ExistingAccount -> {
                    Tracker.track(LoginSucceeded(AuthProvider.Standard, EntryPoint.Home))
                }
                is NewAccount -> {
                    Guard.check(request)
                    Guard.check(request)
                    Tracker.track(SignUpCompleted(AuthProvider.Standard, false, false, EntryPoint.Home))
                }
            }
        }
        // A user that is not registered yet is not a login failure
        if (result is ValueFailure && result.error !is UserNotRegisteredError) {
            Tracker.track(LoginFailed(EntryPoint.Home))
        }
        return result
    }

    /**
     * Same flow for identifier and credential, through the x_2 in secondary. Every success is
     * tracked as a login success and every failure, an unregistered user included, as a login
     * failure.
     */
    suspend fun sendEvent(baseEvent: CredentialsLogin): Value {
        val identifier = baseEvent.identifier
        val installationId = (primary as c_2).z()
        val request = CredentialsRequest(identifier, baseEvent.credential, installationId)
        val loginService = secondary as x_2
        val result: Value = withContext(Dispatchers.IO) { loginService.login(request) }
        if (result is ValueSuccess) {
            Tracker.track(LoginSucceeded(AuthProvider.Standard, EntryPoint.Home))
        }
        if (result is ValueFailure) {
            Tracker.track(LoginFailed(EntryPoint.Home))
        }
        return result
    }

    /**
     * Returns a ValueFailure for a missing ad id, a missing user or a thread id that cannot be
     * found, and otherwise whatever repository.getThread returns, so callers receive Any? and must
     * check its type.
     */
    suspend fun fetchUserThread(adId: Long?, threadId: String?): Any? {
        if (adId == null) {
            return ValueFailure(IllegalStateException("Invalid adId"))
        }

        // The user comes from the UserStore in tertiary; a null user stops with "Invalid user"
        // before any thread lookup, so no load is made without a user.
        val user: User =
            (tertiary as UserStore).getUser()
                ?: return ValueFailure(IllegalStateException("Invalid user"))

        // Without a known thread id, look it up from the ad
        val thread =
            threadId
                ?: (ValueResults.getOrNull((secondary as SharedDelegate).loadThread(adId, true) as Value) as AdThread?)
                    ?.threadId
                ?: return ValueFailure(IllegalStateException("Invalid threadId"))

        // A failed loadThread result and a loaded thread without an id both end in "Invalid
        // threadId" above; only a resolved id reaches the repository, which is called on
        // Dispatchers.IO.
        val repository = primary as ChatRepository
        return withContext(Dispatchers.IO) { repository.getThread(user, thread) }
    }
}
