/*
 * Collects stateless helpers in one object: file reading and recursive deletion, string formatting
 * and MD5 hashing, clamps and small code tables, edge effect calls that depend on the platform
 * version, service wiring for a messaging handler, and a set of Compose-style UI functions. The UI
 * functions that take a changed flag share one protocol: open a restart group with a fixed key,
 * build a bit mask of which arguments changed (most of them do), skip the body when nothing
 * changed and the composer is skipping, and on exit set a restart block built from the call's
 * arguments. Layout nodes are emitted the same way each time: materialise the modifier, create or
 * reuse a node, set measure policy, local map, key hash and modifier, then close the node with
 * end(true). ContentScreen stacks TitleText, ItemCard, an optional StatusMessage and StatusRow in
 * a column, while SectionFooter repeats SettingsContent, which nests ProgressIndicator and Divider
 * placeholders.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package analytics.system

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.EdgeEffect
import androidx.compose.foundation.gestures.Orientation
import auth.AuthManager
import buttons.AppButtons
import app.callbacks.LambdaAdapter
import clip.ClipModifiers
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.H
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.z1_2
import composelambda.ComposableLambdas
import composition.ComposeOps
import composition.Composer
import composition.ComposerMarker
import composition.Composers
import composition.MutableStateHolder
import composition.ProduceStateBlock
import datasources.DataSources
import defaults.DefaultAction
import dimens.Dimens
import dividers.Dividers
import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31
import events.StatusMessageUpdate
import flows.ReadableStateFlow
import graphics.Color2
import graphics.RectangleShapes
import app.handlers.DispatchHandler
import handles.SelectionHandles
import icons.Icons
import input.KeyboardConfig
import input.PickerSelectionState
import it.mivenia.android.R
import keyhash.KeyHashUpdater
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopeImpl
import layout.Spacers
import lifecycle.LifecycleCollectBlock
import lifecycle.LifecycleLocals
import app.logging2.Logger3
import app.messaging.ui.ScopedUpdateLambda
import app.messaging.ui.ThreadComposeLambda
import app.helpers.ApiClients
import network.AppConfig
import offers.HigherPriceHint
import offers.LinkedAccountState
import offers.LowerPriceHint
import offers.NoPriceHint
import offers.OfferUiState
import offers.PriceHint
import offers.StatusBadge
import app.picker.ActionRunner
import picker.ContentScreenUpdate
import app.picker.PickerItemCallback
import app.picker.SwitchableComposeLambda
import placeholders.ModifierRestartLambda
import placeholders.PlaceholderRestartLambda
import pointer.PointerInputs
import prefs.PreferenceStores
import app.push.api.PushHistoryApi
import app.push.api.SearchAlertApi
import roomdb.DatabaseBuilder
import scaffold.Scaffolds
import app.core.LocalitySuggestionRepo
import search2.SearchActionHandler
import search2.SearchFilterAction
import selection.ConfirmEvent
import selection.HandleDragObserver
import selection.HandleGestureBlock
import selection.HandleOffsetProvider
import selection.LocalityViewModel
import selection.OffsetProvider
import selection.SwitchRowUpdate
import semantics.SemanticsConfig
import semantics.SemanticsKey
import services.ServiceFactory
import shapes.RoundedShapes
import spacing.Spacing
import strings.StringChecks
import text.FocusEquality
import textdirection.TextDirection
import app.ui.field.TextField
import app.ui.format.PriceTextTransformation
import theme.AppColors
import theme.AppShapes
import theme.ThemeLocals
import theme.ThemeShapes
import app.messaging.thread.DispatchLambda
import titles.ScreenTitles
import topbar.TopAppBarComposables
import typography.TextStyles
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import uinode.NodeSetters
import units.Constraints
import units.Density
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Core utility helpers for the app with centralized components and shared functionality.
 */
object AppUtils {

    /**
     * Returns the color with its alpha multiplied by [alpha], or the color unchanged when [alpha]
     * is NaN or at least 1.
     */
    @JvmStatic
    fun scaleColorAlpha(alpha: Float, color: Long): Long {
        // The NaN test comes first because every comparison with NaN is false, so NaN would
        // otherwise fall into the scaling branch; an alpha of at least 1 returns the color as it
        // is, so the method never raises opacity.
        if (!alpha.isNaN() && !(alpha >= 1f)) {
            // The new alpha is the product of the old alpha and the factor: a color at alpha 0.8
            // scaled by 0.5 comes out at 0.4; a negative factor is not filtered here and goes
            // straight to copyWithAlpha.
            return Color2.copyWithAlpha(Color2.alpha(color) * alpha, color)
        }
        return color
    }

    /**
     * A helper function to pull the [EdgeEffect] by a certain amount. It will use
     * [EdgeEffect.onPull] with the given [deltaDistance] and [displacement] if the platform version
     * supports it and return the consumed distance. Otherwise it returns [deltaDistance].
     */
    @JvmStatic
    fun pullEdgeEffect(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // Build.VERSION_CODES.S is API 31, the first level on which the distance-returning pull is
        // used here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement)
        } else {
            // On older platforms the pull is applied but its consumed amount is not reported, so
            // the whole delta is returned as if all of it had been consumed.
            EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement)
            return deltaDistance
        }
    }

    /**
     * Builds the handler's dependencies fresh on every call and wraps them in DispatchHandler;
     * nothing is cached, so two calls give two independent object graphs with their own
     * AuthManager and API clients.
     */
    @JvmStatic
    fun buildMessagingHandler(context: Context): DispatchHandler {
        // The same preference store from PreferenceStores is handed to AuthManager, so it reads
        // whatever the rest of the app has saved there for this context.
        val prefs = PreferenceStores.preferences(context)
        val authManager = AuthManager(prefs, 3)
        // The push history client comes from the shared Retrofit instance of ApiClients, while the
        // search alert client on the next line goes through ServiceFactory instead.
        val pushHistoryApi: PushHistoryApi = ApiClients.instance.getApiRetrofit()
            .create(PushHistoryApi::class.java)
        val searchAlertApi = ServiceFactory.create(SearchAlertApi::class.java, "create(...)") as SearchAlertApi
        val dispatchDataSource = DataSources.dispatchDataSource(context)
        val scoreManager = DataSources.scoreManager(context)
        // The five dependencies are passed to com.google.firebase.messaging.x_2 in this order, and
        // its result goes to DispatchHandler with the fixed second argument 2.
        return DispatchHandler(
            com.google.firebase.messaging.x_2(
                authManager,
                pushHistoryApi,
                searchAlertApi,
                dispatchDataSource,
                scoreManager
            ),
            2
        )
    }

    /**
     * Reads a whole file into memory after a series of checks, each of which throws IOException
     * with its own message, so callers can tell a missing file from a directory, an unreadable
     * file or an oversized one.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileBytes(
        maxBufferSizeInBytes: Long,
        absoluteFilePath: String
    ): ByteArray {
        val file = File(absoluteFilePath)
        // The checks run in a fixed order: existence, then being a regular file, then readability,
        // then size; a directory path therefore fails at the second check even when it is
        // readable.
        if (!file.exists()) {
            throw IOException("File '" + file.name + "' doesn't exists")
        }
        if (!file.isFile) {
            throw IOException("Reading path $absoluteFilePath failed, because it's not a file.")
        }
        if (!file.canRead()) {
            throw IOException("Reading the item $absoluteFilePath failed, because can't read the file.")
        }
        // The limit is inclusive: with maxBufferSizeInBytes 1000, a 1000-byte file is read and a
        // 1001-byte file throws, with both sizes written into the message.
        if (file.length() > maxBufferSizeInBytes) {
            throw IOException(
                java.lang.String.format(
                    "Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.",
                    absoluteFilePath, file.length(), maxBufferSizeInBytes
                )
            )
        }
        // The three streams are nested in use blocks, so all of them are closed in reverse order
        // whether the loop finishes or throws.
        FileInputStream(
            absoluteFilePath
        ).use { fileInputStream ->
            BufferedInputStream(fileInputStream).use { `in` ->
                ByteArrayOutputStream().use { out ->
                    val buf = ByteArray(1024)
                    // n holds the count from the last read; the loop copies up to 1024 bytes per
                    // pass and stops when read reports -1 at end of stream.
                    var n: Int
                    // Only the first n bytes of the buffer are written, because the final read
                    // usually fills the 1024-byte buffer only in part.
                    while (`in`.read(buf).also { n = it } != -1) out.write(
                        buf,
                        0,
                        n
                    )
                    // Returning from inside the use blocks still closes every stream before the
                    // bytes reach the caller.
                    return out.toByteArray()
                }
            }
        }
    }

    /**
     * Unlike readFileBytes, this reader signals a missing, non-regular or unreadable file by
     * returning null rather than throwing; IOException can still escape from the read itself.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(file: File?): String? {
        // A null file argument is folded into the same null result as the other failed checks.
        if (file == null || !file.exists() || !file.isFile || !file.canRead()) return null
        // Lines are joined with a single newline and no newline is added at the end, so a file
        // holding "a\nb\n" comes back as "a\nb".
        val text = StringBuilder()
        // FileReader uses the platform default charset, and readLine drops each line terminator,
        // so "\r\n" endings become "\n" in the result.
        BufferedReader(FileReader(file)).use { br ->
            var line = br.readLine()
            // An empty file yields no first line, so the builder stays empty and the method
            // returns "" rather than null.
            if (line != null) text.append(line)
            // Each following line is preceded by a newline, so separators go only between lines.
            while (br.readLine().also { line = it } != null) {
                text.append("\n")
                text.append(line)
            }
        }
        return text.toString()
    }

    /**
     * Maps the codes 0, 1 and 2 to 2, 4 and 8; any other code gives -1.
     *
     * @param id the code to map.
     */
    @JvmStatic
    fun mapTypeCode(id: Int): Int {
        // Each accepted code maps to two raised to the code plus one: 0 gives 2, 1 gives 4, 2
        // gives 8.
        when (id) {
            0 -> return 2
            1 -> return 4
            2 -> return 8
        }
        // Negative codes, 3 and above all fall through to -1, which callers must treat as having
        // no mapping.
        return -1
    }

    /**
     * This function returns the string without any non-ASCII chars.
     *
     * @param str the string for the replacement.
     */
    @JvmStatic
    fun stripNonAscii(str: String?): String {
        // The pattern matches any character outside 0 to 127, so "café" becomes "caf" and a string
        // made only of such characters becomes empty.
        return try {
            // A null input makes the non-null assertion throw NullPointerException, which the
            // catch turns into a logged error and an empty result.
            Regex("[^\\x00-\\x7F]").replace(str!!, "")
        } catch (e: NullPointerException) {
            // Null input is logged under the "Utils" tag and then returns "", so callers cannot
            // tell it apart from a string whose characters were all removed.
            Logger3.error(
                "Utils",
                "getAscii: if the syntax of the supplied regular expression is not valid.",
                null
            )
            ""
        }
    }

    /**
     * This function generates an MD5 hash of a string input, returning the hash in hexadecimal
     * representation (in upper case).
     *
     * @param input the string input to be hashed
     * @return the MD5 hash of the string input in hexadecimal representation (in upper case)
     */
    @JvmStatic
    fun md5Hex(input: String): String {
        // A fresh digest is created on each call, so concurrent callers share no digest state.
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // toByteArray uses UTF-8, so the hash of non-ASCII text depends on that encoding.
            messageDigest.update(input.toByteArray())
            val byteArray = messageDigest.digest()
            val hashString = StringBuilder()
            // Each of the 16 digest bytes becomes exactly two hex digits, so the result is always
            // 32 characters long.
            for (byteValue in byteArray) {
                // convert byte value to hexadecimal representation and pad with "0" if necessary
                var hexString = Integer.toHexString(byteValue.toInt() and 0xFF)
                // Padding keeps single-digit bytes two characters wide: byte 0x0A gives "a", which
                // becomes "0a"; without it, bytes would run together and the length would vary.
                while (hexString.length < 2) {
                    hexString = "0$hexString"
                }
                hashString.append(hexString)
            }
            // The default locale is used for upper-casing, which only touches the letters a to f
            // here.
            return hashString.toString().uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            // When MD5 is unavailable the exception is logged and an empty string is returned
            // instead of a hash.
            Logger3.logException("Utils", e)
            return ""
        }
    }


    /**
     * Returns a bundle that sets only the server client id from the argument; every other Google
     * ID option key is written explicitly as null or false.
     */
    @JvmStatic
    fun createGoogleIdRequestBundle(serverClientId: String?): Bundle {
        // A new Bundle is built on each call, so callers can change it without affecting other
        // requests.
        return Bundle().apply {
            putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
                serverClientId
            )
            // Nonce, linked service id and deposition scopes are stored as explicit nulls, so the
            // keys exist in the bundle with no value.
            putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
            putBoolean(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS",
                false
            )
            putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID",
                null
            )
            putStringArrayList(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES",
                null
            )
            putBoolean(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER",
                false
            )
            putBoolean(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED",
                false
            )
        }
    }

    /**
     * Calls the named function of the object; besides the object's own functions only
     * hasOwnProperty is supported.
     */
    @JvmStatic
    fun callObjectFunction(j_: j_2, q: q_2, g: LocalitySuggestionRepo, list: ArrayList<n_2>): n_2 {
        // The function name is taken from q.a and checked against j_ before any built-in name, so
        // a member named hasOwnProperty on j_ takes precedence over the branch below.
        val functionName = q.a
        if (j_.a(functionName)) {
            // A member that exists but is not an h_2 raises IllegalArgumentException naming the
            // member.
            val function: n_2 = j_.d(functionName)
            if (function !is h_2) {
                throw IllegalArgumentException("$functionName is not a function")
            }
            // A matching member is called through h_2.e with the same g and argument list that
            // this method received.
            return (function as h_2).e(g, list)
        }
        // The built-in branch only runs when j_ has no member of that name.
        if ("hasOwnProperty" == functionName) {
            // s1_2.H receives the count 1, the name and the list before list[0] is read, so it
            // runs ahead of any use of the first argument.
            s1_2.H(1, "hasOwnProperty", list)
            // The first argument is evaluated through g.evaluator cast to t_2, and its zzi()
            // result is looked up on j_; a hit returns n_2.h0, a miss n_2.i0.
            return if (j_.a((g.evaluator as t_2).a(g, list[0]).zzi())) n_2.h0 else n_2.i0
        }
        // Any other name that j_ does not hold ends here with IllegalArgumentException.
        throw IllegalArgumentException("Object has no function $functionName")
    }

    /**
     * Substitutes each `%s` in [template] with the matching argument; arguments left over are
     * appended in square brackets. An argument whose `toString` throws is written as
     * `<class@hash threw exception>` and the exception is logged.
     */
    @JvmStatic
    fun lenientFormat(
        template: String, vararg args: Any?
    ): String {
        // the arguments are replaced by their string forms in place
        @Suppress("UNCHECKED_CAST")
        val varargs = args as Array<Any?>
        // The first pass turns every argument into its string form in the same array, so the
        // second pass only appends strings.
        var i = 0
        while (i < varargs.size) {
            val arg = varargs[i]
            try {
                // A null argument does not throw here, because Kotlin's toString on a nullable
                // receiver gives "null"; only a throwing toString reaches the catch.
                varargs[i] = arg.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString = (arg!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg)))
                // The warning goes through java.util.logging under
                // "com.google.common.base.Strings", so it follows that logger's configuration and
                // not the app's own Logger3.
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                // The failing argument is replaced by text such as "<com.example.Foo@1b6d3586
                // threw java.lang.IllegalStateException>", so one bad argument cannot stop the
                // format.
                varargs[i] = ("<" + objectToString + " threw " + e.javaClass.name + ">")
            }
            i++
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + varargs.size * 16)
        // templateStart marks the first template character not yet copied into the builder.
        var templateStart = 0
        i = 0
        // Substitution stops at whichever runs out first, arguments or placeholders; i ends at the
        // number of arguments used.
        while (i < varargs.size) {
            // Only the exact two characters "%s" count as a placeholder; "%d" and other specifiers
            // are copied as plain text.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            // The template text between the last placeholder and this one is copied before the
            // argument.
            builder.append(template, templateStart, placeholderStart)
            builder.append(varargs[i])
            // Skipping two characters moves past "%s", so the next search starts just after the
            // consumed placeholder.
            templateStart = placeholderStart + 2
            i++
        }
        // The rest of the template is always appended, including any "%s" left over: "a %s b %s"
        // with one argument 1 gives "a 1 b %s".
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < varargs.size) {
            // Leftover arguments go in one bracketed list: "%s + %s" with 1, 2, 3 gives "1 + 2
            // [3]".
            builder.append(" [")
            builder.append(varargs[i++])
            while (i < varargs.size) {
                builder.append(", ")
                builder.append(varargs[i++])
            }
            builder.append(']')
        }
        // The capacity set earlier assumes about 16 characters per argument; longer arguments only
        // make the builder grow.
        return builder.toString()
    }

    /**
     * Full-width button padded 16 by 8.
     */
    @JvmStatic
    fun ActionSection(isBusy: Boolean, onPressed: () -> Unit, composer: Composer, changed: Int) {
        // The key -388667654 tags this function's group; each UI function here uses its own
        // constant so their groups stay apart.
        composer.startRestartGroup(-388667654)
        // The mask holds two bits per argument: isBusy gives 4 if changed or 2 if not, and
        // onPressed gives 32 or 16, with the caller's flags ORed in.
        val dirty = (if (composer.changed(isBusy)) 4 else 2) or changed or
                (if (composer.changedInstance(onPressed)) 32 else 16)
        // Masking with 0x13 keeps the lowest caller bit and the two "unchanged" bits; only 2 plus
        // 16, so 18, with that low bit clear lets the body be skipped, while a changed isBusy (4)
        // leaves bit 1 clear and forces a run.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The flags for the button keep onPressed's bits at 0x70 and shift isBusy's three low
            // bits left by 12 into 0xe000, with 0x180 always set.
            AppButtons.primaryButton(
                z1_2.H(R.string.primary_action, composer),
                onPressed,
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.g(ModifierCompanion.INSTANCE, 16f, 8f),
                    1f
                ),
                null,
                isBusy,
                false,
                composer,
                (dirty and 0x70) or 0x180 or ((dirty shl 12) and 0xe000),
                232
            )
        }
        // endRestartGroup may return null; only when it returns a scope does that scope get a
        // block built from this call's arguments and its original changed flags.
        composer.endRestartGroup()?.block = PickerItemCallback(isBusy, changed, onPressed)
    }

    /**
     * Returns a new Density built from 1f and 1f on every call.
     */
    @JvmStatic
    fun createUnitSize(): Density {
        return Density(1f, 1f)
    }

    /**
     * Shows the text, padded on all sides and in the secondary text color, above a one-unit
     * divider in the outline color.
     */
    @JvmStatic
    fun TextSection(text: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-51879017)
        // With one argument the check shrinks to its low two bits: an unchanged text gives 2, so
        // the group is skipped only when the caller's lowest bit is also clear.
        if ((((if (composer.changed(text)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The theme colors are read through the composer twice, once for the text and once for
            // the divider, from the same local.
            val colorsLocal = ThemeLocals.localColors
            val textColor = (composer.consume(colorsLocal) as AppColors).textSecondary()
            val padded = androidx.compose.foundation.layout.a_2.f(ModifierCompanion.INSTANCE, 16f)
            // The text argument is passed in an array to z1_2.I together with R.string.body_text,
            // and the flags 48 and 120 stay fixed whatever changed.
            TextStyles.bodyText(
                z1_2.I(R.string.body_text, arrayOf<Any?>(text), composer),
                padded,
                textColor,
                0,
                0,
                composer,
                48,
                120
            )
            // The divider takes null as its first argument, unlike ContentScreen, which passes it
            // a padded modifier.
            Dividers.horizontalDivider(
                null,
                (composer.consume(colorsLocal) as AppColors).outline(),
                1f,
                0f,
                composer,
                384,
                9
            )
        }
        // The same SearchFilterAction class also restarts TitleText, where the last argument is 5
        // instead of 4.
        composer.endRestartGroup()?.block = SearchFilterAction(text, changed, 4)
    }

    /**
     * Lays out one full-width row: the section title on the left and, on the right, a label on a
     * rounded background whose color depends on item.status.
     */
    @JvmStatic
    fun StatusRow(item: StatusBadge, composer: Composer, changed: Int) {
        composer.startRestartGroup(-363882940)
        // Only item is compared, so a new badge with the same content but a different label
        // behaves according to how StatusBadge defines equality.
        if ((((if (composer.changed(item)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The row modifier starts from c_2.c with 1f and adds a_2.j with 0f, 16f, 0f, 0f and
            // 13; ContentScreen's divider and TitleText's row use the same a_2.j arguments.
            val rowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1f),
                0f, 16f, 0f, 0f, 13
            )
            // Space-between arrangement pushes the title and the badge to opposite ends, and both
            // are centred vertically.
            val measurePolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.spaceBetween,
                Alignments.centerVertically,
                composer,
                54
            )
            // The key hash and local map are read before the node is opened, so they describe this
            // call's own position in the composition.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val nodeFactory = NodeSetters.create
            // A node is created only while inserting; on later passes the existing node is reused
            // and the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged position skips the update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, materialized, NodeSetters.setModifier)
            val colorsLocal = ThemeLocals.localColors
            val titleColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
            // The title text gets no modifier, so its width comes from the row's measure policy
            // alone.
            s1_2.a(z1_2.H(R.string.section_title, composer), null, titleColor, 0, 0, null, composer, 0, 122)
            // The badge text always uses onAccent, whatever the status; only the background
            // changes.
            val contentColor = ((composer.consume(colorsLocal) as AppColors).onAccent.value as Color2).value.toLong()
            val backgroundColor: Long
            // Ordinals 0, 1 and 2 choose the neutral, positive and warning accents, so
            // StatusBadge's status order decides the mapping and reordering its constants changes
            // the colors.
            when (item.status.ordinal) {
                0 -> {
                    // Each branch runs inside its own replace group with a distinct key, so a
                    // change of status replaces that group instead of mixing slots from different
                    // branches.
                    composer.startReplaceGroup(-72951650)
                    backgroundColor = ((composer.consume(colorsLocal) as AppColors).accentNeutral.value as Color2).value.toLong()
                    composer.end(false)
                }
                1 -> {
                    composer.startReplaceGroup(-72949539)
                    backgroundColor = ((composer.consume(colorsLocal) as AppColors).accentPositive.value as Color2).value.toLong()
                    composer.end(false)
                }
                2 -> {
                    composer.startReplaceGroup(-72947394)
                    backgroundColor = ((composer.consume(colorsLocal) as AppColors).accentWarning.value as Color2).value.toLong()
                    composer.end(false)
                }
                else -> {
                    // An ordinal past 2 still opens and closes a group, keeping starts and ends
                    // balanced before NoWhenBranchMatchedException is thrown.
                    composer.startReplaceGroup(-72954378)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            // The value 4 sets the corner radius and is also passed as the last argument to a_2.g,
            // after 8.
            val corner = 4f
            val badgeModifier = androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.a_2.a(
                    modifierCompanion,
                    backgroundColor,
                    RoundedShapes.rounded(corner)
                ),
                8f,
                corner
            )
            T1_2.e(item.label, badgeModifier, contentColor, 0, 0, composer, 0, 120)
            // end(true) closes the row node opened with startReusableNode; it must pair with that
            // call or later nodes would end up inside the row.
            composer.end(true)
        }
        // The restart block takes changed, the constant 17 and the item, in an order different
        // from the other restart blocks here.
        composer.endRestartGroup()?.block = SearchActionHandler(changed, 17, item)
    }

    /**
     * Builds a column with the title resource, the offer title, the account row, an optional price
     * notice, a padded divider and the status row, in that order.
     */
    @JvmStatic
    fun ContentScreen(
        uiState: OfferUiState,
        onNavigateBack: (Any?) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(2125181156)
        // uiState, onNavigateBack and modifier use the 2-bit pairs 4 or 2, 32 or 16 and 256 or
        // 128; the skip test against 0x93 needs 2 plus 16 plus 128, so 146, meaning all three are
        // unchanged and the caller's low bit is clear.
        val dirty = changed or (if (composer.changed(uiState)) 4 else 2) or
                (if (composer.changedInstance(onNavigateBack)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128)
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.top,
                Alignments.centerHorizontally,
                composer,
                54
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            // The caller's modifier is materialised for the column itself; the children build
            // their own modifiers from ModifierCompanion.
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, materialized, NodeSetters.setModifier)
            val titleColor = (composer.consume(ThemeLocals.localColors) as AppColors).textPrimary()
            TextStyles.bodyText(z1_2.H(R.string.empty_title, composer), null, titleColor, 0, 0, composer, 0, 122)
            // TitleText gets the flag 0, so it compares the title itself rather than trusting this
            // function's mask.
            TitleText(uiState.title, composer, 0)
            // Shifting the mask left by 3 and masking 0x380 moves onNavigateBack's pair from 0x30
            // to 0x180, which is ItemCard's third slot; because those bits are non-zero, ItemCard
            // trusts them and skips its own comparison.
            ItemCard(uiState.linkedAccount, uiState.linkedName, onNavigateBack, composer, (dirty shl 3) and 0x380)
            // The optional notice sits in a replace group so that its appearing or disappearing
            // does not shift the slots of the divider and status row after it.
            composer.startReplaceGroup(487506452)
            val noHint = NoPriceHint.INSTANCE
            val priceHint = uiState.priceHint
            // The comparison uses equals against the NoPriceHint singleton, so only other hints
            // reach StatusMessage, even though StatusMessage can handle NoPriceHint itself.
            if (priceHint != noHint) {
                StatusMessage(priceHint, uiState.priceUnit, composer, 0)
            }
            composer.end(false)
            // This divider passes 0L and 0f where TextSection passes explicit colors and
            // thickness, with 14 as its last flag.
            Dividers.horizontalDivider(
                androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 0f, 16f, 0f, 0f, 13),
                0L,
                0f,
                0f,
                composer,
                6,
                14
            )
            // StatusRow comes last, after the divider, and gets the flag 0 so it compares the
            // badge itself.
            StatusRow(uiState.statusBadge, composer, 0)
            composer.end(true)
        }
        // The restart block is given the caller's original changed value, not the mask built here.
        composer.endRestartGroup()?.block = ContentScreenUpdate(uiState, onNavigateBack, modifier, changed, 2)
    }

    /**
     * Lays out a row with an account label and a text field of equal weight; the field shows
     * account.text and reports edits through onNavigateBack.
     */
    @JvmStatic
    fun ItemCard(
        account: LinkedAccountState,
        name: String,
        onNavigateBack: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(400279526)
        // A slot is compared only when the caller left its bits at zero; otherwise the caller's
        // bits are used as they are, which is how ContentScreen's shifted flags for onNavigateBack
        // are honoured.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(account)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(name)) 32 else 16)
        }
        // changed2 is the full mask; the skip test against 0x93 needs 146, meaning the account,
        // name and callback pairs all read "unchanged".
        val changed2 = if ((changed and 0x180) == 0) {
            dirty or (if (composer.changedInstance(onNavigateBack)) 256 else 128)
        } else {
            dirty
        }
        if ((changed2 and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.INSTANCE
            val rowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1f),
                0f, 16f, 0f, 0f, 13
            )
            val measurePolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.start,
                Alignments.centerVertically,
                composer,
                48
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, materialized, NodeSetters.setModifier)
            val rowScope = RowScopeImpl.instance
            // Both the label and the field take weight 1f, so they split the row's width evenly.
            val labelModifier = rowScope.weight(modifierCompanion, 1f)
            val labelColor = (composer.consume(ThemeLocals.localColors) as AppColors).textPrimary()
            android.support.v4.media.session.b_2.d(
                z1_2.H(R.string.account_label, composer),
                labelModifier,
                labelColor,
                0,
                0,
                composer,
                0,
                120
            )
            val value = account.text
            val placeholder = z1_2.H(R.string.placeholder, composer)
            // The name argument only feeds the field's description text through the
            // account_linked_description resource.
            val description = z1_2.I(R.string.account_linked_description, arrayOf<Any?>(name), composer)
            // The field's label comes from the app configuration active at composition time, so a
            // configuration change shows up only when this row is composed again.
            val configLabel = AppConfig.current().label
            // The field modifier adds c_2.d with 56f on top of the row weight.
            val fieldModifier = androidx.compose.foundation.layout.c_2.d(rowScope.weight(modifierCompanion, 1f), 56f)
            val keyboardConfig = KeyboardConfig(3, 7, 115)
            // A new PriceTextTransformation is created on every pass through the body.
            val transformation = PriceTextTransformation()
            // The field's error state comes straight from account.isError, so an error shows
            // whenever the account state reports one.
            TextField(
                value,
                placeholder,
                onNavigateBack,
                fieldModifier,
                description,
                null,
                configLabel,
                null,
                null,
                false,
                false,
                account.isError,
                transformation,
                keyboardConfig,
                null,
                null,
                composer,
                changed2 and 0x380,
                24576,
                102240
            )
            composer.end(true)
        }
        // LambdaAdapter receives the four arguments with the caller's original changed value.
        composer.endRestartGroup()?.block = LambdaAdapter(account, name, onNavigateBack, changed)
    }

    /**
     * Wraps a scaffold with a back button and content built from uiState; bit 8 of defaults means
     * the caller left onDismiss at its default, and a remembered DefaultAction then takes its
     * place.
     */
    @JvmStatic
    fun ScreenScaffold(
        uiState: OfferUiState,
        onBackPressed: () -> Unit,
        onValueChange: ((Any?) -> Unit)?,
        onDismiss: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(686356093)
        // uiState is always compared, while the next two arguments are compared only when the
        // caller left their bits at zero.
        var dirty = (if (composer.changed(uiState)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onBackPressed)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
        }
        // defaults and 8 tests the fourth parameter's default bit, the position of onDismiss.
        val dismissDefaulted = defaults and 8
        val changed2: Int
        var dismiss: (() -> Unit)?
        if (dismissDefaulted != 0) {
            // A defaulted dismiss sets 0xc00, whose 0x400 bit is the "unchanged" bit checked by
            // the skip mask, so a default never forces a run.
            changed2 = dirty or 0xc00
            dismiss = onDismiss
        } else {
            dismiss = onDismiss
            changed2 = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
        }
        // 0x493 masks the low caller bit plus the "unchanged" bit of all four parameters; 1170 is
        // 2 plus 16 plus 128 plus 1024, so all four must be unchanged to skip.
        if ((changed2 and 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composers.Empty
            if (dismissDefaulted != 0) {
                composer.startReplaceGroup(329204109)
                // The default action is created once and kept across passes, so the scaffold sees
                // the same instance each time instead of a new object.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = DefaultAction(10)
                    composer.updateRememberedValue(remembered)
                }
                // The restart block later gets this resolved dismiss, but still with the original
                // defaults flag, so a rerun resolves the default again.
                dismiss = remembered as () -> Unit
                composer.end(false)
            }
            // Both content blocks go through ComposableLambdas.remember with fixed keys, so each
            // keeps its identity across passes while the captured values are supplied again.
            Scaffolds.scaffold(
                null,
                null,
                ComposableLambdas.remember(
                    -696715880,
                    SwitchableComposeLambda(5, onBackPressed),
                    composer
                ),
                null,
                null,
                null,
                0,
                ComposableLambdas.remember(
                    -1702119889,
                    ThreadComposeLambda(uiState, onValueChange, dismiss, 6),
                    composer
                ),
                composer,
                100663680,
                251
            )
        }
        composer.endRestartGroup()?.block =
            DispatchLambda(
                uiState,
                onBackPressed,
                onValueChange,
                dismiss,
                changed,
                defaults
            )
    }

    /**
     * Shows a top bar with ScreenTitles.title, an actions block built around onNavigateBack, the
     * surface color as background and the primary text color.
     */
    @JvmStatic
    fun ActionButton(onNavigateBack: () -> Unit, composer: Composer, changed: Int) {
        composer.startRestartGroup(114153218)
        // The callback is compared by instance, so a new lambda with the same body still counts as
        // changed and forces the bar to recompose.
        if ((((if (composer.changedInstance(onNavigateBack)) 4 else 2) or changed) and 3) == 2 &&
            composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
        } else {
            val title = ScreenTitles.title
            // The actions block uses SwitchableComposeLambda with the case 6, while
            // ScreenScaffold's back button uses 5 with the same class.
            val actions = ComposableLambdas.remember(
                -190457988,
                SwitchableComposeLambda(6, onNavigateBack),
                composer
            )
            val colorsLocal = ThemeLocals.localColors
            TopAppBarComposables.topAppBar(
                title,
                null,
                actions,
                null,
                (composer.consume(colorsLocal) as AppColors).surface(),
                (composer.consume(colorsLocal) as AppColors).textPrimary(),
                0f,
                null,
                null,
                composer,
                390,
                458
            )
        }
        // ActionRunner gets the changed value, the constant 2 and the callback.
        composer.endRestartGroup()?.block = ActionRunner(changed, 2, onNavigateBack)
    }

    /**
     * Shows a warning icon and a message chosen by the kind of price hint, inside a rounded,
     * highlighted, padded row.
     */
    @JvmStatic
    fun StatusMessage(status: PriceHint, name: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-302679196)
        // status and name use the 4 or 2 and 32 or 16 pairs; 0x13 gives 18 only when both are
        // unchanged and the caller's low bit is clear.
        if ((((if (composer.changed(status)) 4 else 2) or changed or
                    (if (composer.changed(name)) 32 else 16)) and 0x13) == 18 && composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.INSTANCE
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1f)
            // 8 sets both the top padding and the corner radius of the background, and 16 then
            // pads the inside and indents the message.
            val smallGap = 8f
            val topPadded = androidx.compose.foundation.layout.a_2.j(fullWidth, 0f, smallGap, 0f, 0f, 13)
            val colorsLocal = ThemeLocals.localColors
            val withBackground = androidx.compose.foundation.a_2.a(
                topPadded,
                ((composer.consume(colorsLocal) as AppColors).surfaceHighlight.value as Color2).value,
                RoundedShapes.rounded(smallGap)
            )
            val largeGap = 16f
            val boxModifier = androidx.compose.foundation.layout.a_2.f(withBackground, largeGap)
            val measurePolicy = RowPolicies.rowMeasurePolicy(
                Arrangements.spaceBetween,
                Alignments.top,
                composer,
                54
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, boxModifier)
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, materialized, NodeSetters.setModifier)
            // The icon is tinted with the warning accent whatever the hint is, so a lower price
            // hint also gets the warning color.
            Icons.icon(
                s1_2.k(R.drawable.app_utils_icon, 0, composer),
                null,
                null,
                ((composer.consume(colorsLocal) as AppColors).accentWarning.value as Color2).value.toLong(),
                composer,
                48,
                4
            )
            val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
            val textModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, largeGap, 0f, 0f, 0f, 14)
            val message: String
            // A lower price hint formats minPrice with the name, and a higher price hint formats
            // maxPrice with the name, each in its own replace group with a distinct key.
            if (status is LowerPriceHint) {
                composer.startReplaceGroup(1583721055)
                message = z1_2.I(
                    R.string.notice_message_with_date,
                    arrayOf<Any?>(status.minPrice, name),
                    composer
                )
                composer.end(false)
            } else if (status is HigherPriceHint) {
                composer.startReplaceGroup(1584008859)
                message = z1_2.I(
                    R.string.notice_message_with_time,
                    arrayOf<Any?>(status.maxPrice, name),
                    composer
                )
                composer.end(false)
            } else {
                // A PriceHint that is none of the three known kinds opens and closes an empty
                // group and then throws, so the group stack stays balanced.
                if (status !is NoPriceHint) {
                    composer.startReplaceGroup(-918745423)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(1584291019)
                composer.end(false)
                // NoPriceHint gives an empty message, so the icon still appears next to a blank
                // text.
                message = ""
            }
            // The message text is placed after the icon with a left inset of 16, and the row puts
            // them at opposite ends with top alignment.
            s1_2.a(message, textModifier, textColor, 0, 0, null, composer, 48, 120)
            composer.end(true)
        }
        // StatusMessageUpdate receives the status, the changed value, the constant 15 and the
        // name.
        composer.endRestartGroup()?.block = StatusMessageUpdate(status, changed, 15, name)
    }

    /**
     * Clipped placeholder square of 72 used while content loads.
     */
    @JvmStatic
    fun ProgressIndicator(modifier: ModifierCompanion?, composer: Composer, changed: Int) {
        // modifier2 starts as the caller's value so that a skipped pass hands the same value to
        // the restart block.
        var modifier2 = modifier
        composer.startRestartGroup(1824200987)
        // ORing 6 forces both parameter bits, so the low two bits always read 2 unless the
        // caller's bit 0 is set; the modifier itself is never compared.
        if (((changed or 6) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The caller's modifier is replaced by ModifierCompanion.INSTANCE whenever the body
            // runs, so a passed modifier has no effect on the drawn square.
            modifier2 = ModifierCompanion.INSTANCE
            // The square is clipped to the theme's medium shape and filled with onSurface at alpha
            // 0.2, with c_2.g given 72f.
            Spacers.spacer(
                androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.a_2.a(
                        ClipModifiers.clip(
                            modifier2,
                            (composer.consume(ThemeShapes.localShapes) as AppShapes).medium
                        ),
                        Color2.copyWithAlpha(
                            0.2f,
                            (composer.consume(ThemeLocals.localColors) as AppColors).onSurface()
                        ),
                        RectangleShapes.rectangle
                    ),
                    72f
                ),
                composer,
                0
            )
        }
        // The restart block gets modifier2, which is the caller's value after a skip and the
        // companion after a run.
        composer.endRestartGroup()?.block = ModifierRestartLambda(modifier2, changed, 1)
    }

    /**
     * Placeholder line for loading content.
     */
    @JvmStatic
    fun Divider(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        // Draws one placeholder line: the given modifier with c_2.d applied using
        // Dimens.spacingRegular, filled with onSurface at alpha 0.2 in a rectangle.
        composer.startRestartGroup(-130210189)
        // When the caller sets either bit in 6, the modifier is not compared here; SettingsContent
        // passes 6 for most lines so they can skip without a comparison, and 0 for the first line.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // With the caller's value 6, (6 and 3) is 2, so that line is skipped whenever the composer
        // is skipping.
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Spacers.spacer(
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(modifier, Dimens.spacingRegular),
                    Color2.copyWithAlpha(
                        0.2f,
                        (composer.consume(ThemeLocals.localColors) as AppColors).onSurface()
                    ),
                    RectangleShapes.rectangle
                ),
                composer,
                0
            )
        }
        // PlaceholderRestartLambda gets the changed value, the constant 0 and the modifier typed
        // as Any.
        composer.endRestartGroup()?.block = PlaceholderRestartLambda(changed, 0, modifier as Any)
    }

    /**
     * Shows the settings label and the given title side by side in a full-width row with top
     * padding.
     */
    @JvmStatic
    fun TitleText(title: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(317053505)
        // Only the title is tracked; an unchanged title gives 2, and the low two bits must equal 2
        // to skip.
        val dirty = changed or (if (composer.changed(title)) 4 else 2)
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = ModifierCompanion.INSTANCE
            val rowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1f),
                0f, 16f, 0f, 0f, 13
            )
            // Start arrangement with top alignment, unlike the space-between rows in StatusRow and
            // StatusMessage.
            val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, materialized, NodeSetters.setModifier)
            val rowScope = RowScopeImpl.instance
            // Label and title both take weight 1f, so each gets half the row's width whatever the
            // text lengths.
            val labelModifier = rowScope.weight(modifierCompanion, 1f)
            val colorsLocal = ThemeLocals.localColors
            val labelColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
            android.support.v4.media.session.b_2.d(
                z1_2.H(R.string.settings_label, composer),
                labelModifier,
                labelColor,
                0,
                0,
                composer,
                0,
                120
            )
            // The title's flags pass on dirty and 0xe, the title's own three bits, since the title
            // is the first argument here too.
            android.support.v4.media.session.b_2.d(
                title,
                rowScope.weight(modifierCompanion, 1f),
                (composer.consume(colorsLocal) as AppColors).textPrimary(),
                0,
                0,
                composer,
                dirty and 0xe,
                120
            )
            composer.end(true)
        }
        // Same restart class as TextSection, with 5 as the last argument.
        composer.endRestartGroup()?.block = SearchFilterAction(title, changed, 5)
    }

    /**
     * Draws one selection handle whose position and drag handling come from manager; isStartHandle
     * picks which end of the selection it serves.
     */
    @JvmStatic
    fun SwitchRow(
        isStartHandle: Boolean,
        direction: TextDirection,
        manager: LocalityViewModel,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1344558920)
        // Each argument is compared only when the caller's bits for it are zero; the callers' bits
        // are otherwise taken as they are.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(isStartHandle)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(direction)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(manager)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // handleBits equal to 4 means isStartHandle changed, so the remembered objects tied to
            // one handle are rebuilt.
            val handleBits = dirty and 0xe
            // The observer is rebuilt when the handle side changes or manager compares unequal;
            // changed uses equality while the provider below uses changedInstance, so the two can
            // disagree for an equal but different manager.
            val observerChanged = (handleBits == 4) or composer.changed(manager)
            // The three remembered values are read in a fixed order, observer, provider, then
            // gesture; each read answers for its own position in the sequence, so reordering them
            // would hand one slot's stored value to another.
            var observer = composer.rememberedValue()
            val empty = Composers.Empty
            if (observerChanged || observer === empty) {
                observer = HandleDragObserver(manager, isStartHandle)
                composer.updateRememberedValue(observer)
            }
            val dragObserver = observer as PickerSelectionState
            val providerChanged = composer.changedInstance(manager) or (handleBits == 4)
            var provider = composer.rememberedValue()
            if (providerChanged || provider === empty) {
                provider = HandleOffsetProvider(manager, isStartHandle)
                composer.updateRememberedValue(provider)
            }
            val offsetProvider = provider as OffsetProvider
            // collapsed is computed from the current selection on every pass and passed to the
            // handle, so the handle follows the selection without being remembered.
            val collapsed = FocusEquality.isCollapsed(manager.textValue().selection)
            val modifierCompanion = ModifierCompanion.INSTANCE
            val gestureChanged = composer.changedInstance(dragObserver)
            var gesture = composer.rememberedValue()
            // The gesture block depends only on the drag observer instance, so it is rebuilt
            // exactly when the observer is.
            if (gestureChanged || gesture === empty) {
                gesture = HandleGestureBlock(dragObserver, null)
                composer.updateRememberedValue(gesture)
            }
            // The color argument is 0L, so the handle is not given an explicit color.
            SelectionHandles.selectionHandle(
                offsetProvider,
                isStartHandle,
                direction,
                collapsed,
                0L,
                PointerInputs.pointerInput(
                    modifierCompanion,
                    dragObserver,
                    gesture as Function2<Any?, Any?, Any?>
                ),
                composer,
                (dirty shl 3) and 0x3f0
            )
        }
        // SwitchRowUpdate receives all three arguments and the caller's changed value.
        composer.endRestartGroup()?.block = SwitchRowUpdate(isStartHandle, direction, manager, changed)
    }

    /**
     * Loading placeholder for one entry: a square followed by placeholder lines.
     */
    @JvmStatic
    fun SettingsContent(modifier: ModifierCompanion?, composer: Composer, changed: Int) {
        // As in ProgressIndicator, the modifier argument is replaced once the body runs, and the
        // flags never compare it.
        var modifier2 = modifier
        composer.startRestartGroup(1846785078)
        if (((changed or 6) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            modifier2 = ModifierCompanion.INSTANCE
            // The outer row is full width with Dimens.spacingRegular padding, holding a square
            // placeholder, a gap, then a column of lines.
            val rowModifier = androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.c_2.c(modifier2, 1f),
                Dimens.spacingRegular
            )
            val arrangement = Arrangements.start
            val topAlignment = Alignments.top
            val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, topAlignment, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            // The same node factory and setters serve all three nested nodes: the outer row, the
            // column and the header row.
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeOps.set(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeOps.set(composer, rowLocalMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeOps.set(composer, rowMaterialized, setModifier)
            // ProgressIndicator gets null and 0; it ignores the modifier once it runs, so null
            // costs nothing.
            ProgressIndicator(null, composer, 0)
            Spacing.horizontalSpace(Dimens.spacingSmall, composer, 0, 0)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap()
            // The column is given modifier2, now the bare companion, so it gets no size or padding
            // of its own.
            val columnMaterialized = ComposedModifiers.materialize(composer, modifier2)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, columnPolicy, setMeasurePolicy)
            ComposeOps.set(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeOps.set(composer, columnMaterialized, setModifier)
            val headerModifier = androidx.compose.foundation.layout.c_2.c(modifier2, 1f)
            // The header row spreads its two lines to opposite ends with space-between.
            val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, topAlignment, composer, 6)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocalMap = composer.currentCompositionLocalMap()
            val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, headerPolicy, setMeasurePolicy)
            ComposeOps.set(composer, headerLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                KeyHashUpdater.update(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            ComposeOps.set(composer, headerMaterialized, setModifier)
            // The first line is given 150f and Dimens.titleLineHeight through c_2.h with flag 0,
            // so it compares its modifier; the rest get 6 and skip the comparison.
            Divider(androidx.compose.foundation.layout.c_2.h(modifier2, 150f, Dimens.titleLineHeight), composer, 0)
            Divider(androidx.compose.foundation.layout.c_2.j(modifier2, 30f), composer, 6)
            // This end closes the header row; the two ends at the bottom close the column and then
            // the outer row, matching the order in which they were opened.
            composer.end(true)
            val lineGap = Dimens.spacingTiny
            Spacing.verticalSpace(lineGap, composer, 0)
            // Below the header come three lines given 60f, 40f and 200f through c_2.j, each after
            // a gap of Dimens.spacingTiny.
            Divider(androidx.compose.foundation.layout.c_2.j(modifier2, 60f), composer, 6)
            Spacing.verticalSpace(lineGap, composer, 0)
            Divider(androidx.compose.foundation.layout.c_2.j(modifier2, 40f), composer, 6)
            Spacing.verticalSpace(lineGap, composer, 0)
            Divider(androidx.compose.foundation.layout.c_2.j(modifier2, 200f), composer, 6)
            composer.end(true)
            composer.end(true)
        }
        // The restart block gets 0 as its last argument, while ProgressIndicator uses 1 with the
        // same class.
        composer.endRestartGroup()?.block = ModifierRestartLambda(modifier2, changed, 0)
    }

    /**
     * Four loading placeholders separated by dividers.
     */
    @JvmStatic
    fun SectionFooter(modifier: Modifier, composer: Composer, changed: Int) {
        // Shows four SettingsContent placeholders in a column separated by three inset dividers.
        composer.startRestartGroup(537852051)
        // Only the caller's flags decide skipping here, because the modifier is never compared; a
        // caller passing 0 always runs the body.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The divider color is worked out once per pass and shared by all three dividers.
            val dividerColor = Color2.copyWithAlpha(
                0.2f,
                (composer.consume(ThemeLocals.localColors) as AppColors).onSurface()
            )
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            // The caller's modifier is applied to the column; the placeholders inside ignore
            // modifiers of their own.
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val nodeFactory = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, materialized, NodeSetters.setModifier)
            SettingsContent(null, composer, 0)
            val modifierCompanion = ModifierCompanion.INSTANCE
            val horizontalPadding = Dimens.spacingRegular
            // Each divider is inset horizontally by Dimens.spacingRegular through a_2.h, so it is
            // shorter than the full-width placeholders around it.
            Dividers.horizontalDivider(
                androidx.compose.foundation.layout.a_2.h(modifierCompanion, horizontalPadding, 0f, 2),
                dividerColor, 0f, 0f, composer, 0, 12
            )
            SettingsContent(null, composer, 0)
            Dividers.horizontalDivider(
                androidx.compose.foundation.layout.a_2.h(modifierCompanion, horizontalPadding, 0f, 2),
                dividerColor, 0f, 0f, composer, 0, 12
            )
            SettingsContent(null, composer, 0)
            Dividers.horizontalDivider(
                androidx.compose.foundation.layout.a_2.h(modifierCompanion, horizontalPadding, 0f, 2),
                dividerColor, 0f, 0f, composer, 0, 12
            )
            SettingsContent(null, composer, 0)
            composer.end(true)
        }
        // ScopedUpdateLambda gets the changed value, the constant 2 and the modifier.
        composer.endRestartGroup()?.block = ScopedUpdateLambda(changed, 2, modifier)
    }

    /**
     * Joins values into a comma list: on an empty builder "a" gives "a", then "b" gives "a,b".
     */
    @JvmStatic
    fun appendCommaSeparated(builder: StringBuilder, obj: String) {
        // The test is on the builder's length, not on the value, so an empty first value leaves
        // the builder empty and the next value gets no leading comma.
        if (builder.length > 0) {
            builder.append(",")
        }
        builder.append(obj)
    }

    /**
     * Throws IllegalStateException through error when the scroll axis has an unbounded maximum,
     * and returns quietly otherwise.
     */
    @JvmStatic
    fun checkScrollConstraints(
        constraints: Long,
        orientation: Orientation
    ) {
        // Only the scroll axis is checked: a vertical scroller may have unbounded width, and a
        // horizontal one unbounded height.
        if (orientation == Orientation.Vertical) {
            // Int.MAX_VALUE is the value here that marks a maximum with no bound; any finite
            // maximum, however large, passes.
            if (Constraints.maxHeight(constraints) == Int.MAX_VALUE) {
                error(
                    "Vertically scrollable component was measured with an infinity" +
                            " maximum height constraints, which is disallowed. One of the common reasons" +
                            " is nesting layouts like LazyColumn and Column(Modifier.verticalScroll())." +
                            " If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyColumn " +
                            "scope. There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true)" +
                            " or wrote a custom layout. Please try to remove the source of " +
                            "infinite constraints in the hierarchy above the scrolling container."
                )
            }
        } else {
            // Any orientation other than Vertical is treated as horizontal.
            if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                error(
                    "Horizontally scrollable component was measured with an infinity" +
                            " maximum width constraints, which is disallowed. One of the common reasons" +
                            " is nesting layouts like LazyRow and Row(Modifier.horizontalScroll())." +
                            " If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyRow " +
                            "scope. There are could be other reasons for this to happen: your ComposeView " +
                            "was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true)" +
                            " or wrote a custom layout. Please try to remove the source of " +
                            "infinite constraints in the hierarchy above the scrolling container."
                )
            }
        }
    }

    /**
     * Returns min below the range and max above it; clampFloat(5f, 0f, 3f) returns 3f.
     */
    @JvmStatic
    fun clampFloat(num: Float, min: Float, max: Float): Float {
        // A NaN input fails both comparisons and comes back as NaN; if min is greater than max, a
        // value under min returns min before max is ever checked.
        if (num < min) {
            return min
        }
        if (num > max) {
            return max
        }
        return num
    }

    /**
     * Same order of tests as clampFloat: clampInt(-2, 0, 10) returns 0 and clampInt(12, 0, 10)
     * returns 10.
     */
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int {
        if (value < min) {
            return min
        }
        return if (value > max) {
            max
        } else value
    }

    /**
     * Collects the flow into a state while the current lifecycle is at least STARTED,
     * starting from the flow's current value.
     */
    @JvmStatic
    fun collectAsStateWithLifecycle(flow: ReadableStateFlow<*>, composer: Composer): MutableStateHolder {
        // The four keys are the flow, the lifecycle, the minimum state STARTED and the empty
        // coroutine context; a change in any of them restarts the collection.
        val keys = arrayOfNulls<Any>(4)
        keys[0] = flow
        val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as androidx.lifecycle.LifecycleOwner
        val minActiveState = androidx.lifecycle.Lifecycle.State.STARTED
        val context = EmptyCoroutineContext
        // The flow's current value seeds the state only when the state is first created; later
        // passes keep the remembered state and do not reread it here.
        val initial = flow.value
        val lifecycle = lifecycleOwner.lifecycle
        keys[1] = lifecycle
        keys[2] = minActiveState
        keys[3] = context
        // The collect block is rebuilt when the lifecycle, state, context or flow differs; all
        // four changed calls always run because the or operator does not short-circuit.
        val collectorChanged = composer.changedInstance(lifecycle) or composer.changed(minActiveState) or
                composer.changedInstance(context) or composer.changedInstance(flow)
        var collector = composer.rememberedValue()
        val empty = Composers.Empty
        if (collectorChanged || collector === empty) {
            val block = LifecycleCollectBlock(lifecycle, minActiveState, context, flow, null)
            composer.updateRememberedValue(block)
            collector = block
        }
        val collectBlock = collector as Function2<*, *, *>
        // The state holder is remembered once with the equality policy and is never replaced, so
        // callers keep the same holder while the collect block changes.
        var state = composer.rememberedValue()
        if (state === empty) {
            state = ComposeOps.mutableStateOf(initial, ComposerMarker.equalityPolicy)
            composer.updateRememberedValue(state)
        }
        val result = state as MutableStateHolder
        val effectKeys = Arrays.copyOf(keys, 4)
        val blockChanged = composer.changedInstance(collectBlock)
        var produce = composer.rememberedValue()
        // The produce block ties the collect block to the result state and is rebuilt only when
        // the collect block instance changes.
        if (blockChanged || produce === empty) {
            produce = ProduceStateBlock(collectBlock, result, null)
            composer.updateRememberedValue(produce)
        }
        val produceBlock = produce as Function2<*, *, *>
        val parentContext = composer.applyCoroutineContext
        val launchKeys = Arrays.copyOf(effectKeys, effectKeys.size)
        var anyChanged = false
        // Every key is passed to changed, so the composer records all four each pass even after
        // one has already been found changed.
        for (key in launchKeys) {
            anyChanged = anyChanged or composer.changed(key)
        }
        val launched = composer.rememberedValue()
        // When no key changed and an effect is already stored, the existing one stays and the
        // state is returned as it is.
        if (!anyChanged && launched !== empty) {
            return result
        }
        // Otherwise a new androidx.compose.runtime.b_2 is stored, built from the composition's
        // coroutine context and the produce block.
        composer.updateRememberedValue(androidx.compose.runtime.b_2(parentContext, produceBlock))
        return result
    }

    /**
     * Creates a new Room database builder.
     */
    @JvmStatic
    fun createRoomDatabase(
        context: Context, implementationClass: Class<*>?, name: String?
    ): DatabaseBuilder {
        // Whenever StringChecks.isNullOrBlank reports true for the name, the builder is never
        // created and IllegalArgumentException is thrown.
        if (StringChecks.isNullOrBlank(name)) {
            throw IllegalArgumentException(
                "Cannot build a database with null or empty name. If you are trying"
                        + " to create an in memory database, use Room.inMemoryDatabaseBuilder"
            )
        }
        // The implementation class may be null; it is passed to DatabaseBuilder unchecked.
        return DatabaseBuilder(context, implementationClass, name)
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing file counts as deleted.
     * @param fileOrDirectory : the file or folder to delete.
     */
    @JvmStatic
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        // A null or missing path returns true at once, so repeating a deletion succeeds.
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return true
        }
        if (fileOrDirectory.isFile) {
            return fileOrDirectory.delete()
        }
        // listFiles returns null when the contents cannot be listed; the folder is then deleted
        // directly, which only works if it is empty.
        val files = fileOrDirectory.listFiles() ?: return fileOrDirectory.delete()
        // Children are deleted depth-first, so a folder holding a.txt and sub/b.txt removes a.txt,
        // then b.txt, then sub, then the folder itself.
        for (child in files) {
            // The first child that cannot be deleted stops the walk and returns false, leaving
            // what was already deleted gone and the rest in place.
            if (!deleteRecursively(child)) {
                return false
            }
        }
        return fileOrDirectory.delete()
    }

    /**
     * Returns the current pull distance of the edge effect on API 31 and above; on older APIs
     * it returns 0.
     */
    @JvmStatic
    fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
        // API 31, VERSION_CODES.S, is the same cut-off used by pullEdgeEffect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.distance(edgeEffect)
        } else {
            return 0f
        }
    }

    /**
     * Returns the value stored for [key] in the configuration, or null when there is none.
     */
    @JvmStatic
    fun getValueOrNull(config: SemanticsConfig, key: SemanticsKey): Any? {
        // The value comes straight from the props lookup, so a key stored with a null value and a
        // missing key both give null.
        return config.props.get(key)
    }

    /**
     * Maps a single-bit type flag from 1 to 512 to its bit index; any other value throws.
     */
    @JvmStatic
    fun typeToIndex(
        `type`: Int
    ): Int {
        // Each accepted value is a single power of two and maps to its exponent: 64 is 2 to the
        // 6th and returns 6.
        return when (`type`) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException(
                "type needs to be >= FIRST and <= LAST, type="
                        + `type`
            )
        }
    }

    /**
     * Returns false whenever the layout state or its coordinates are missing; otherwise the answer
     * is whatever ConfirmEvent.containsInclusive reports for the visible bounds and the position
     * of the chosen handle.
     */
    @JvmStatic
    fun isSelectedInSheet(adapter: LocalityViewModel, isStartHandle: Boolean): Boolean {
        // Layout state and coordinates can be absent, for instance before the text has been
        // measured, so each is checked before any bounds are worked out.
        val layoutState = adapter.layoutState ?: return false
        val coordinates = layoutState.layoutCoordinates() ?: return false
        // The visible bounds are computed from the coordinates on every call, so the result
        // follows the current layout.
        return ConfirmEvent.containsInclusive(
            ConfirmEvent.visibleBounds(coordinates),
            adapter.handlePosition(isStartHandle)
        )
    }
}
