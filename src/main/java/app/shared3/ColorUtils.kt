/*
 * Static helpers, most of which work independently: tinting and stopping Lottie animations,
 * drawing a view into a bitmap, and reading theme colours. Others cascade a WorkManager
 * cancellation through dependent work, find a system emoji font provider, and load Glide modules
 * by reflection or probe image headers with a list of parsers. It also reads SQLite foreign-key
 * and index metadata, writes a compact text encoding of longs, fills unset text-style attributes,
 * and formats serializer names. Two composables, ProvideScopedState and ContentHeader, must run
 * inside a composition, because they open restart and replace groups on the Composer they receive
 * and must close each one. The only mutable state declared here is sharedRegistry; the locale
 * cache that mergeTextStyle uses is shared through LocaleDefaults and guarded by its lock.
 */
package app.shared3

import android.app.Activity
import androidx.work.impl.WorkerWrapper
import app.support.ResultHelper
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import anim.LottieDrawable
import anim.LottieOption
import anim.LottieProperty
import app.lambdas.NamedValue
import app.messaging.compose.ComposerUtils
import app.utils.ContextUtils
import checks.AppConfigHolder
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import compat.SignatureReader
import composables.ComposableLambda
import direction.LayoutDirection
import drawing.DrawStyles
import effects.StateRemover
import emoji.ButtonSizes
import emoji.FontRequestLoader
import emoji.SignatureReaderApi28
import fonts.FontRequest
import graphics.Shadow
import graphics.Shapes
import helpers.HashUtils
import imaging.ImageParser
import interaction.IdleState
import interaction.InteractionState
import it.mivenia.android.R
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.TreeMap
import keypath.KeyPath
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.withContext
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.ColumnLayout
import layout.StateFactory
import locales.LocaleDefaults
import locales.LocaleItem
import locales.LocaleSet
import locals.PlatformLocals
import app.ui.views.AttrColor
import node.ComposeNodeConstants
import pools.BufferPool
import runtime.ComposeUpdater
import runtime.Composer
import runtime.ComposerConstants
import runtime.EffectRunner
import schema.ForeignKeyEntry
import schema.IndexInfo
import scoped.ScopedStateHolder
import scoped.ScopedStateList
import sequences.SequenceBuilder
import serial.SerialNameTransform
import shared.SharedRegistry
import snapshots.TrackerRegistry
import sqlite.DatabaseRef
import sqlite.DatabaseWrapper
import strategies.ExpandableMultiSelectStrategy
import textattrs.BaselineShiftValue
import textattrs.Decoration
import textattrs.ErrorMessage
import textattrs.GeometricTransform
import textattrs.Indent
import textattrs.LineBreaks
import textattrs.Motion
import textattrs.UnspecifiedStyle
import texts.TextKt
import textstyle.ParagraphAttributes
import textstyle.ParagraphDefaults
import textstyle.ParagraphStyle
import textstyle.TextDefaults
import textstyle.TextStyle2
import theme.AppTypography
import theme.TypographyLocals
import tokens.SpacingTokens
import typeface.FontFamilyRef
import typeface.FontSlant
import typeface.FontStyle
import typeface.FontSynthesisFlags
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import viewbind.LazyViewInitializer
import work.DefaultSource
import work.WorkManagerImpl
import workcore.Logger
import workcore.SyncStatus

abstract class ColorUtils {

    /**
     * This is the class's only abstract member, so every concrete subclass has to implement it;
     * nothing else in this file calls it.
     */
    abstract fun applyTransform(activity: Activity, scaleX: Float, scaleY: Float)

    companion object {

        const val INITIAL_VALUE = 0
        const val DEFAULT_VALUE = 0

        // Starts as null and is a plain mutable static field for Java callers. Nothing in this
        // file reads it or writes it.
        @JvmField
        var sharedRegistry: SharedRegistry? = null

        // Adds one colour-filter value callback for each name given, so passing no names leaves
        // the view unchanged. The NamedValue here is built with 0, while the LottieDrawable
        // overload below uses 1.
        @JvmStatic
        fun addKeyPathColorFilter(view: LottieAnimationView, colorValue: Int, vararg subPathNames: String) {
            for (name in subPathNames) {
                // The "**" segments on both sides let the key path match a layer with this name at
                // any depth, together with everything nested under it.
                val keyPath = KeyPath("**", name, "**")
                val propertyColorFilterValue = NamedValue(colorValue, 0)
                view.h.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, ExpandableMultiSelectStrategy(propertyColorFilterValue, 1))
            }
        }

        // This does the same work as addKeyPathColorFilter but registers the callbacks directly on
        // a LottieDrawable. The NamedValue and strategy arguments are 1 and 2 here, not 0 and 1.
        @JvmStatic
        fun addKeyPathColorFilters(drawable: LottieDrawable, colorValue: Int, vararg subPathNames: String) {
            for (name in subPathNames) {
                val keyPath = KeyPath("**", name, "**")
                val propertyColorFilterValue = NamedValue(colorValue, 1)
                drawable.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, ExpandableMultiSelectStrategy(propertyColorFilterValue, 2))
            }
        }

        // Measures and lays out the view itself before it draws the view, so it also works on a
        // view that was never attached. Only the bitmap allocation runs on the given coroutine
        // context; measuring, layout and drawing run on the caller's context.
        @JvmStatic
        suspend fun renderViewToBitmap(view: View, size: AttrColor, context: CoroutineContext): Bitmap {
            // Replaces any layout params the view already had. The measure specs taken from size
            // decide the final dimensions.
            val well = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.layoutParams = well
            val widthSpec = size.widthSpec
            val heightSpec = size.heightSpec
            view.measure(widthSpec, heightSpec)
            // The view is laid out at the origin with exactly its measured size, because draw()
            // renders only the bounds that layout assigned.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            val width = view.measuredWidth
            val height = view.measuredHeight
            // Bitmap.createBitmap throws when the width or height is zero or less, so a view that
            // measures empty makes this call fail instead of returning an empty bitmap.
            val bitmap = withContext(context) {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }

        // Resolves the theme attribute against the theme of the given context, so the result
        // changes with that theme, such as a dark or light variant.
        @JvmStatic
        fun getOnSurfaceColor(context: Context): Int {
            return ContextUtils.resolveAttrColor(context, R.attr.colorSurfaceDefault)
        }

        // Works like getOnSurfaceColor but reads a different theme attribute.
        @JvmStatic
        fun getSurfaceColor(context: Context): Int {
            return ContextUtils.resolveAttrColor(context, R.attr.colorBackgroundSurface)
        }

        // Walks from the named work through every work that depends on it, depth first, and
        // cancels each one that has not finished. After that it cancels the named id in the
        // processor and in every scheduler. Only the root name reaches the processor and the
        // schedulers; dependents are changed only in the database.
        @JvmStatic
        fun cancelWorkByName(workManagerImpl: WorkManagerImpl, name: String) {
            val workDatabase = workManagerImpl.workDatabase
            val workSpecDao = workDatabase.w()
            val dependencyDao = workDatabase.r()

            // An explicit stack avoids recursion on long dependency chains. A work reachable
            // through more than one dependency path is pushed once for each path, so it can be
            // visited more than once.
            val klcStack = arrayListOf(name)
            while (klcStack.isNotEmpty()) {
                val workSpecId = klcStack.last()
                klcStack.removeAt(klcStack.size - 1)

                val state = workSpecDao.getState(workSpecId)
                // Work that has already succeeded or failed keeps its final state. Its dependents
                // are still pushed below, so the walk continues past it.
                if (state != SyncStatus.SUCCEEDED && state != SyncStatus.FAILED) {
                    val database = workSpecDao.database
                    // Room does not allow a blocking write inside a suspending transaction, so
                    // this assertion must run before the transaction starts.
                    database.assertNotSuspendingTransaction()
                    val cancelStatement = workSpecDao.cancelStatement
                    val statement = cancelStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        // The update runs in its own transaction. endTransaction in the finally
                        // block rolls it back unless setTransactionSuccessful has been reached.
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        // The prepared statement goes back to its shared pool even when the update
                        // throws, so later cancels can reuse it.
                        cancelStatement.release(statement)
                    }
                }
                // Dependents are pushed whatever the state check decided, which is how the
                // cancellation reaches work that waits behind finished work.
                klcStack.addAll(dependencyDao.getDependentWorkIds(workSpecId))
            }

            val processor = workManagerImpl.processor
            val worker: WorkerWrapper?
            synchronized(processor.lock) {
                Logger.get().debug(DefaultSource.TAG, "Processor cancelling $name")
                processor.cancelledIds.add(name)
                worker = processor.removeWorker(name)
            }

            // This runs outside the lock. The worker may be null if none was running.
            DefaultSource.interrupt(name, worker, 1)

            // Each scheduler gets the root name only. Dependents were cancelled only in the
            // database.
            for (schedulerB in workManagerImpl.schedulers) {
                schedulerB.cancel(name)
            }
        }

        // Returns null when no system-installed provider answers the emoji-font intent, or when
        // the provider's package has vanished. Otherwise it returns a loader bound to a font
        // request that includes the provider's signing certificates.
        @JvmStatic
        fun findEmojiFontProvider(context: Context): ButtonSizes? {
            // On API 28 and later, signatures are read with the newer reader; earlier versions use
            // the base SignatureReader.
            val provider: SignatureReader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) SignatureReaderApi28(11) else SignatureReader(11)
            val pm = context.packageManager
            AppConfigHolder.checkNotNull(pm, "Package manager required to locate emoji font provider")

            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfos = pm.queryIntentContentProviders(intent, 0)
            var providerInfo: ProviderInfo? = null

            // Only providers whose application has FLAG_SYSTEM count, and the first such provider
            // in the query order wins. Entries without providerInfo are skipped.
            for (info in resolveInfos) {
                val info2 = info.providerInfo ?: continue
                val sysApp = (info2.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM
                if (sysApp != 0) {
                    providerInfo = info2
                    break
                }
            }

            val fontRequest = if (providerInfo == null) {
                null
            } else {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // The certificates are passed on so that the font request can check that the
                    // provider still has the same signer. All of them are wrapped as a single
                    // certificate set.
                    val signatures = provider.getSignatures(pm, packageName)
                    val signatureBytes = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        signatureBytes.add(signature.toByteArray())
                    }
                    FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(signatureBytes))
                } catch (e1: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e1)
                    null
                }
            }

            return if (fontRequest != null) ButtonSizes(FontRequestLoader(context, fontRequest)) else null
        }

        // Has an effect only while the drawable is animating: it stops the animator and drops
        // pending tasks. A drawable that is not visible also gets visibleAction set to 1. A
        // drawable that is not animating is left alone.
        @JvmStatic
        fun playAnimationIfVisible(lav: LottieAnimationView) {
            val lottieDrawable = lav.h
            if (lottieDrawable.isAnimating()) {
                lav.l = false
                lav.n.add(LottieOption.PLAY_OPTION)
                // Pending tasks are cleared before cancel(), so that no queued work runs as a
                // result of the cancel.
                lottieDrawable.pendingTasks.clear()
                lottieDrawable.animator.cancel()
                if (!lottieDrawable.isVisible) {
                    lottieDrawable.visibleAction = 1
                }
            }
        }

        // Maps ACTION_DOWN to 2 and ACTION_UP to 1; any other action, such as ACTION_MULTIPLE,
        // maps to 0.
        @JvmStatic
        fun getKeyActionType(event: KeyEvent): Int {
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        // The result is derived from the key code alone; the event's meta state and action are not
        // read.
        @JvmStatic
        fun getKeyEventMetaState(event: KeyEvent): Long {
            return ContextUtils.keyFromCode(event.keyCode)
        }

        // Builds the name recursively from element descriptors. For example, a descriptor named
        // "Map" with elements "String" and "Int" gives "Map<String,Int>". A descriptor with no
        // elements gives only its serialName, with no brackets.
        @JvmStatic
        fun describeSerialName(descriptor: SerialDescriptor): String {
            val sb = StringBuilder()
            sb.append(descriptor.serialName)
            val count = descriptor.elementsCount
            if (count > 0) {
                sb.append('<')
                val range = 0 until descriptor.elementsCount
                var i = range.first
                val last = range.last
                if (i <= last) {
                    // Commas go only between elements: one is added after index i while i is below
                    // last, and the loop exits right after the last element.
                    while (true) {
                        val childDescriptor = descriptor.getElementDescriptor(i)
                        val childName = describeSerialName(childDescriptor)
                        sb.append(childName)
                        if (i < last) {
                            sb.append(',')
                        }
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
                sb.append('>')
            }
            return sb.toString()
        }

        // Writes the idle singleton into the state holder, so anything in a snapshot that reads it
        // sees the interaction as finished.
        @JvmStatic
        fun setIdleState(interactionState: InteractionState) {
            interactionState.state.setValue(IdleState.INSTANCE)
        }

        // Remembers one ScopedStateHolder per key and initializer, keeps it linked to the holder
        // provided by the enclosing scope, and provides it to content through the local. A
        // disposable effect tied to the holder handles teardown. On recomposition it calls itself
        // again with the same arguments.
        @JvmStatic
        fun ProvideScopedState(
            key: Any,
            refCountChange: Int,
            initializer: ScopedStateList,
            content: ComposableLambda,
            composer: Composer,
            flags: Int
        ) {
            composer.startRestartGroup(-2079116560)
            var flagsWithBits = flags
            // Each two-bit slot is filled here only when the caller left it empty. Changed values
            // set the higher bit (4, 0x20, 256, 2048) and unchanged values set the lower one.
            if ((flags and 0x6) == 0) {
                val bit = if (composer.changedInstance(key)) 4 else 2
                flagsWithBits = flags or bit
            }
            if ((flags and 0x30) == 0) {
                flagsWithBits = flagsWithBits or if (composer.changedInt(refCountChange)) 0x20 else 0x10
            }
            if ((flags and 0x180) == 0) {
                flagsWithBits = flagsWithBits or if (composer.changedInstance(initializer)) 256 else 128
            }
            if ((flags and 0xc00) == 0) {
                flagsWithBits = flagsWithBits or if (composer.changedInstance(content)) 2048 else 1024
            }

            // Skipping needs bit 0 clear and every parameter's "unchanged" bit set. With all four
            // unchanged, the flags are 2|0x10|0x80|0x400 = 1170, and the body is skipped only if
            // the composer is also skipping.
            if ((flagsWithBits and 0x493) != 1170 || !composer.isSkipping()) {
                // The non-short-circuit or makes both changed() calls run, so both slot values are
                // recorded even when key alone has changed.
                val recreate = composer.changed(key) or composer.changed(initializer)
                var level = composer.rememberedValue()
                val active = ComposerConstants.empty
                if (recreate || level === active) {
                    level = ScopedStateHolder(key, initializer)
                    composer.updateRememberedValue(level)
                }

                val scopedHolder = level as ScopedStateHolder
                val pool = scopedHolder.indexState
                val newSIList = scopedHolder.retainedParentState
                val removedList = scopedHolder.parentState

                // The index is updated on every pass that is not skipped, so a new refCountChange
                // reaches an existing holder without recreating it.
                pool.setIntValue(refCountChange)

                val local = PlatformLocals.localScopedHolder
                // The parent is the holder provided by an enclosing ProvideScopedState. It is null
                // at the top level.
                val parent = composer.consume(local) as ScopedStateHolder?
                val token = TrackerRegistry.currentSnapshot()
                val prevHolder = if (token != null) token.readObserver() else null
                // The parent bookkeeping below runs without snapshot read observation, so these
                // reads do not subscribe this scope to the holder's state. exitUnobserved in the
                // finally block restores the previous observer.
                val prev = TrackerRegistry.enterUnobserved(token)
                try {
                    // The parent is compared by identity, so this only runs when the enclosing
                    // holder has actually been replaced.
                    if (parent !== removedList.getValue()) {
                        removedList.setValue(parent)
                        // The retained parent is swapped only while this holder's own retain count
                        // is positive. The old parent is released before the new one is retained,
                        // so each holder keeps at most one parent reference.
                        if (scopedHolder.retainCount.getIntValue() > 0) {
                            val sl = newSIList.getValue() as ScopedStateHolder?
                            sl?.release()
                            parent?.retain()
                            newSIList.setValue(parent)
                        }
                    }
                } finally {
                    TrackerRegistry.exitUnobserved(token, prev, prevHolder)
                }

                // The effect callback is remembered and rebuilt only when the holder instance
                // changes, which keeps disposableEffect from restarting on every recomposition.
                val r = composer.changed(scopedHolder)
                var l = composer.rememberedValue()
                if (r || l === active) {
                    l = StateRemover(scopedHolder, 17)
                    composer.updateRememberedValue(l)
                }
                EffectRunner.disposableEffect(scopedHolder, l as Function1<*, *>, composer)

                // Shifting by 6 moves content's slot from bits 10-11 down to bits 4-5, the slot
                // that provideLocal reads for its content argument. Adding 0x8 sets the flags
                // passed for the provided value.
                val acc = flagsWithBits shr 6 and 0x70
                ComposeUpdater.provideLocal(local.provides(scopedHolder), content, composer, acc or 0x8)
            } else {
                composer.skipToGroupEnd()
            }

            // endRestartGroup returns null when no scope was recorded. Otherwise the lambda stored
            // here recomposes this call with the original flags.
            val teardown = composer.endRestartGroup()
            if (teardown != null) {
                teardown.updateScope = { c: Composer, _: Int ->
                    ProvideScopedState(key, refCountChange, initializer, content, c, flags)
                    Unit
                }
            }
        }

        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must only run while it is attached.
        @JvmStatic
        fun resolveFragmentThemeAttr(fragment: androidx.fragment.app.Fragment): Int {
            val ctx = fragment.requireContext()
            return ContextUtils.resolveAttrColor(ctx, R.attr.colorContentInteractive)
        }

        // Emits a padded column with its content centred horizontally: an optional image, the
        // title, optional secondary text, and an optional action button, each separated by a
        // spacer. The image shows only for a non-zero iconRes, the secondary text only when icon
        // is non-null, and the button only when actionText and onActionClick are both set.
        @JvmStatic
        fun ContentHeader(
            title: String,
            modifier: Modifier,
            icon: String?,
            iconRes: Int?,
            actionText: String?,
            onActionClick: (() -> Unit)?,
            composer: Composer,
            flags: Int
        ) {
            val keyHash = 0x12493
            composer.startRestartGroup(1730016559)

            // The caller's flags are always ORed in, and each checked parameter adds 4 when
            // changed or 2 when not, scaled to its slot. iconRes has no check here, so its slot,
            // bit 1024, comes only from flags.
            val hash = flags or
                (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(modifier)) 32 else 16) or
                (if (composer.changed(icon)) 256 else 128) or
                (if (composer.changed(actionText)) 16384 else 8192) or
                (if (composer.changedInstance(onActionClick)) 131072 else 65536)

            // Skipping needs the result masked with 0x12493 to equal 74898, which is every
            // "unchanged" bit set and bit 0 clear. If title, modifier, icon, actionText and
            // onActionClick are unchanged, bit 1024 must still come from the caller.
            if ((hash and keyHash) != 74898 || !composer.isSkipping()) {
                val res = TypographyLocals.localTypography
                // The background colour is read from the typography local each time this runs, so
                // a theme change recomposes the header with the new colour.
                val cornerMod = androidx.compose.foundation.a_2.a(
                    modifier,
                    (composer.consume(res) as AppTypography).backgroundColor(),
                    Shapes.rectangle
                )
                val pad = androidx.compose.foundation.layout.a_2.f(cornerMod, SpacingTokens.sectionPadding)
                val align = Alignments.centerHorizontally
                // The column measure policy centres children on both axes.
                val measureCol = StateFactory.columnMeasurePolicy(ColumnLayout.center, align, composer, 54)

                val density = composer.compoundKeyHash
                val layoutDir = composer.currentLocalMap()
                val measureContent = ModifierMaterializer.materialize(composer, pad)

                val factory = ComposeNodeConstants.nodeFactory

                // A new node is created only while inserting. During recomposition the existing
                // node is reused, and its properties are updated through the setters below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                ComposeUpdater.set(composer, measureCol, ComposeNodeConstants.setMeasurePolicy)
                ComposeUpdater.set(composer, layoutDir, ComposeNodeConstants.setLocalMap)
                val setKeyHash = ComposeNodeConstants.setKeyHash
                // The compound key hash is written when the node is new or when the stored value
                // differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != density) {
                    HashUtils.applyKeyHash(density, composer, density, setKeyHash)
                }
                ComposeUpdater.set(composer, measureContent, ComposeNodeConstants.setModifier)

                // Each optional part has its own replace group, so showing or hiding one part does
                // not shift the slot positions of the parts that follow it.
                composer.startReplaceGroup(572225867)
                // A resource id of 0 counts as missing, the same as null.
                val safeIcon = iconRes != null && iconRes != 0
                if (safeIcon) {
                    val texture = s1_2.k(iconRes, 6, composer)
                    ContextUtils.image(texture, null, null, null, 0.0f, composer, 48, 124)
                    ComposerUtils.spacer(SpacingTokens.iconSpacing, composer, 0)
                }
                composer.end(false)

                // hash and 14 passes only the title's change bits (bits 1-3) on as the text call's
                // first flag slot.
                TextKt.text(title, null, 0L, 0, 0, ErrorMessage(3), composer, hash and 14, 94)

                composer.startReplaceGroup(572237642)
                // The secondary text is the icon string; shifting by 6 moves its slot from bits
                // 7-9 down to bits 1-3.
                val safeAction = icon != null
                if (safeAction) {
                    ComposerUtils.spacer(SpacingTokens.textSpacing, composer, 0)
                    val typCmd = composer.consume(res) as AppTypography
                    s1_2.a(icon, null, typCmd.secondaryColor(), 0, 0, ErrorMessage(3), composer, (hash shr 6) and 0xE, 0x5A)
                }
                composer.end(false)

                composer.startReplaceGroup(572246215)
                // Both values are required, so a label without a click handler shows nothing.
                // Shifting by 12 lines actionText and onActionClick up with the button's first two
                // slots.
                val safeLink = actionText != null && onActionClick != null
                if (safeLink) {
                    ComposerUtils.spacer(SpacingTokens.sectionPadding, composer, 0)
                    ResultHelper.actionButton(actionText, onActionClick, null, null, false, composer, (hash shr 12) and 0x7E, 0xFC)
                }
                composer.end(false)
                // end(true) closes the reusable node opened by startReusableNode, after the three
                // replace groups have been closed.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }

            // Registers a recomposition lambda that calls ContentHeader again with the captured
            // arguments and the original flags.
            val recomposer = composer.endRestartGroup()
            if (recomposer != null) {
                recomposer.updateScope = { c: Composer, _: Int ->
                    ContentHeader(title, modifier, icon, iconRes, actionText, onActionClick, c, flags)
                    Unit
                }
            }
        }

        // canonicalName is null for anonymous and local classes; those fall back to simpleName. A
        // null callback gives null.
        @JvmStatic
        fun getCallbackName(callback: KeyEvent.Callback?): String? {
            if (callback == null) return null
            return callback.javaClass.canonicalName ?: callback.javaClass.simpleName
        }

        // Loads the class by name and calls its public no-argument constructor. A missing class
        // becomes IllegalArgumentException, a reflective failure becomes RuntimeException through
        // instantiationFailed, and an object that is not a GlideModule also becomes
        // RuntimeException.
        @JvmStatic
        fun instantiateGlideModule(className: String): GlideModule {
            try {
                val clazz = Class.forName(className)
                // The catch branches never complete normally, because instantiationFailed always
                // throws. After this block, memoized therefore always holds the new instance.
                val memoized = try {
                    clazz.getDeclaredConstructor().newInstance()
                } catch (e: InstantiationException) {
                    instantiationFailed(clazz, e)
                } catch (e: IllegalAccessException) {
                    instantiationFailed(clazz, e)
                } catch (e: NoSuchMethodException) {
                    instantiationFailed(clazz, e)
                } catch (e: InvocationTargetException) {
                    instantiationFailed(clazz, e)
                }

                if (memoized !is GlideModule) {
                    throw RuntimeException("Expected instanceof GlideModule, but found: " + memoized)
                }
                return memoized
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
        }

        // Always throws. It wraps the reflective cause and names the class that failed.
        @JvmStatic
        fun instantiationFailed(c1: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for " + c1, e)
        }

        // Returns a builder whose coroutine has been created but not started. The body runs only
        // when the builder resumes nextStep.
        @JvmStatic
        fun createLazyCoroutine(function: suspend SequenceBuilder.() -> Unit): SequenceBuilder {
            val d = SequenceBuilder()
            // The builder is both the receiver and the completion, so the builder itself handles
            // the coroutine's result or failure.
            val c = function.createCoroutineUnintercepted(d, d)
            d.nextStep = c
            return d
        }

        // Reads every remaining row of a foreign-key listing into entries and returns them sorted
        // by ForeignKeyEntry's natural ordering. The cursor is neither rewound nor closed here.
        @JvmStatic
        fun readForeignKeys(cursor: Cursor): List<*> {
            val idI = cursor.getColumnIndex("id")
            val seqI = cursor.getColumnIndex("seq")
            val fromI = cursor.getColumnIndex("from")
            val toI = cursor.getColumnIndex("to")

            // Rows before the cursor's current position are not read, because the loop only
            // advances with moveToNext.
            val dests = buildList {
                while (cursor.moveToNext()) {
                    val rId = cursor.getInt(idI)
                    val seq = cursor.getInt(seqI)
                    val fName: String = cursor.getString(fromI)
                    val tName: String = cursor.getString(toI)
                    add(ForeignKeyEntry(fName, rId, tName, seq))
                }
            }
            return dests.sorted()
        }

        @JvmStatic
        fun readIndexInfo(database: DatabaseWrapper, tableName: String, isUnique: Boolean): IndexInfo? {
            // The name is wrapped in backticks inside the SQL text, so names with spaces still
            // parse.
            val cursor = database.query("PRAGMA index_xinfo(`$tableName`)")
            return cursor.use {
                val seqI = cursor.getColumnIndex("seqno")
                val cidI = cursor.getColumnIndex("cid")
                val nameI = cursor.getColumnIndex("name")
                val ascI = cursor.getColumnIndex("desc")

                // Returning from inside use still closes the cursor.
                if (seqI == -1 || cidI == -1 || nameI == -1 || ascI == -1) return null

                // Both maps are keyed by seqno. TreeMap iteration then lists names and directions
                // in column order, even if the rows arrive out of order.
                val rows = TreeMap<Int, String>()
                val dirs = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    val rId = cursor.getInt(cidI)
                    // index_xinfo also lists auxiliary entries with a negative cid, such as the
                    // rowid; only real key columns are kept.
                    if (rId < 0) continue

                    val rSeq = cursor.getInt(seqI)
                    val rName: String = cursor.getString(nameI)
                    // A non-zero desc flag means the column is sorted descending. For example,
                    // flags 0, 1 give the directions ASC, DESC.
                    val rDir = if (cursor.getInt(ascI) > 0) "DESC" else "ASC"
                    rows[rSeq] = rName
                    dirs[rSeq] = rDir
                }
                val names = rows.values.toList()
                val wtf = dirs.values.toList()
                IndexInfo(tableName, isUnique, names, wtf)
            }
        }

        // Asks each parser in turn and returns the first type that is not UNKNOWN. A null stream,
        // or a list where every parser gives UNKNOWN, results in UNKNOWN.
        @JvmStatic
        fun getImageType(pool: BufferPool, stream: InputStream?, parsers: ArrayList<*>): ImageHeaderParser.ImageType {
            if (stream == null) return ImageHeaderParser.ImageType.UNKNOWN
            var node = stream
            // Each parser must be able to reread from the start, so a stream without mark support
            // is wrapped in a buffered stream drawn from the pool.
            if (!node.markSupported()) {
                node = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(node, pool)
            }
            // The read limit is 5242880 bytes, or 5 MiB. A parser that reads further than that
            // invalidates the mark, and the reset after it fails.
            node.mark(5242880)
            for (i in 0 until parsers.size) {
                val parser = parsers[i] as ImageParser
                try {
                    val t = parser.getType(node)
                    if (t != ImageHeaderParser.ImageType.UNKNOWN) return t
                } finally {
                    // The reset sits in a finally block, so each parser starts at the same
                    // position even when the previous one threw or returned a result.
                    node.reset()
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        // Same probing scheme as getImageType; -1 stands for an unknown orientation, both for a
        // null stream and when no parser recognises the data.
        @JvmStatic
        fun getOrientation(pool: BufferPool, stream: InputStream?, parsers: ArrayList<*>): Int {
            if (stream == null) return -1
            var node = stream
            if (!node.markSupported()) {
                node = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(node, pool)
            }
            node.mark(5242880)
            for (i in 0 until parsers.size) {
                val parser = parsers[i] as ImageParser
                try {
                    val angle = parser.getOrientation(node, pool)
                    if (angle != -1) return angle
                } finally {
                    node.reset()
                }
            }
            return -1
        }

        // Caches one wrapper in the holder. The existing wrapper is reused only if it wraps a
        // database equal to the one given; otherwise a new wrapper replaces it.
        @JvmStatic
        fun getOrCreateDatabaseWrapper(refHolder: DatabaseRef, database: SQLiteDatabase): DatabaseWrapper {
            val existing = refHolder.wrapper
            if (existing != null && existing.database == database) return existing
            val fresh = DatabaseWrapper(database)
            refHolder.wrapper = fresh
            return fresh
        }

        // Zigzag-encodes the value and appends it in 5-bit groups, each offset by 63.
        @JvmStatic
        fun appendEncodedLong(l1: Long, builder: StringBuilder) {
            var l = l1
            // Zigzag step: 1 becomes 2 and -1 becomes 1, so small magnitudes of either sign stay
            // small.
            var j1 = l shl 1
            if (l < 0) j1 = j1.inv()
            // Every group but the last carries the 32 continuation bit. For example, 20 becomes
            // 40, which is written as "g" (63 + (8 or 32)) and then "@" (63 + 1).
            while (j1 >= 32) {
                val c = (63 + (j1 and 31 or 32)).toChar()
                builder.append(Character.toChars(c.code))
                j1 = j1 shr 5
            }
            val end = (j1 + 63).toChar()
            builder.append(Character.toChars(end.code))
        }

        // Uses Kotlin's default lazy mode, which is synchronized, so the initializer runs at most
        // once even if several threads read the value.
        @JvmStatic
        fun lazyViewSize(view: View, rewriter: Int): Lazy<*> {
            return lazy(LazyViewInitializer(view, rewriter, 1))
        }

        // Fills every unspecified attribute of the style with its default; "auto" text
        // directions are resolved against the given layout direction.
        @JvmStatic
        fun mergeTextStyle(style: TextStyle2, direction: LayoutDirection): TextStyle2 {
            val spanStyle = style.spanStyle
            val foreground = spanStyle.foreground
            val resolvedForeground = if (foreground == UnspecifiedStyle.INSTANCE) TextDefaults.defaultForeground else foreground
            val fontSize = spanStyle.fontSize
            // T1_2.p decides when a size is unset. Letter spacing and line height below use the
            // same test.
            val resolvedFontSize = if (T1_2.p(fontSize)) TextDefaults.defaultFontSize else fontSize
            val fontWeight = spanStyle.fontWeight ?: FontStyle.normal
            // A missing slant becomes 0 and missing synthesis becomes 1. These are wrapped in new
            // value objects, not shared instances.
            val fontSlant = FontSlant(spanStyle.fontSlant?.value ?: 0)
            val fontSynthesis = FontSynthesisFlags(spanStyle.fontSynthesis?.value ?: 1)
            val fontFamily = spanStyle.fontFamily ?: FontFamilyRef.defaultFamily
            val featureSettings = spanStyle.fontFeatureSettings ?: ""
            var letterSpacing = spanStyle.letterSpacing
            if (T1_2.p(letterSpacing)) {
                letterSpacing = TextDefaults.defaultLetterSpacing
            }
            val baselineShift = BaselineShiftValue(spanStyle.baselineShift?.value ?: 0.0f)
            val geometricTransform = spanStyle.geometricTransform ?: GeometricTransform.none
            // A missing locale set falls back to the platform default list.
            var localeSet = spanStyle.localeSet
            if (localeSet == null) {
                val cache = LocaleDefaults.cache
                val list = LocaleList.getDefault()
                // The cache is shared across callers. The cached set is rebuilt only when the
                // platform list instance differs from the cached one, or nothing has been cached
                // yet.
                synchronized(cache.lock) {
                    localeSet = cache.cachedLocales as LocaleSet?
                    if (localeSet == null || list !== cache.cachedList) {
                        val size = list.size()
                        val locales = ArrayList<LocaleItem>(size)
                        for (index in 0 until size) {
                            val locale = list.get(index)
                            locales.add(LocaleItem(locale))
                        }
                        localeSet = LocaleSet(locales)
                        cache.cachedList = list
                        cache.cachedLocales = localeSet
                    }
                }
            }
            val background = spanStyle.background
            // A background value of 16L counts as unset and is replaced by the default.
            val resolvedBackground = if (background == 16L) TextDefaults.defaultBackground else background
            val decoration = spanStyle.decoration ?: Decoration.none
            val shadow = spanStyle.shadow ?: Shadow.none
            val drawStyle = spanStyle.drawStyle ?: DrawStyles.fill
            val platformSpan = spanStyle.platformStyle
            val resolvedSpan = ParagraphStyle(
                resolvedForeground,
                resolvedFontSize,
                fontWeight,
                fontSlant,
                fontSynthesis,
                fontFamily,
                featureSettings,
                letterSpacing,
                baselineShift,
                geometricTransform,
                localeSet,
                resolvedBackground,
                decoration,
                shadow,
                platformSpan,
                drawStyle
            )

            val paragraph = style.paragraphStyle
            var textAlign = paragraph.textAlign
            var fallbackDirection = 5
            // Int.MIN_VALUE counts as an unset alignment and becomes 5.
            if (textAlign == Int.MIN_VALUE) {
                textAlign = 5
            }
            // Text direction 3 becomes 4 for layout ordinal 0 and stays 5 for ordinal 1. An unset
            // direction becomes 1 for ordinal 0 and 2 for ordinal 1. Any other ordinal throws.
            var textDirection = paragraph.textDirection
            if (textDirection == 3) {
                val ordinal = direction.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    fallbackDirection = 4
                }
                textDirection = fallbackDirection
            } else if (textDirection == Int.MIN_VALUE) {
                val ordinal = direction.ordinal
                if (ordinal == 0) {
                    textDirection = 1
                } else {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    fallbackDirection = 2
                    textDirection = fallbackDirection
                }
            }
            val lineHeight = paragraph.lineHeight
            val resolvedLineHeight = if (T1_2.p(lineHeight)) ParagraphDefaults.defaultLineHeight else lineHeight
            val indent = paragraph.indent ?: Indent.none
            val lineBreak = paragraph.lineBreak
            // A line-break value of 0 counts as unset. Unset hyphens (Int.MIN_VALUE) become 1.
            val resolvedLineBreak = if (lineBreak == 0) LineBreaks.simple else lineBreak
            val hyphens = paragraph.hyphens
            val resolvedHyphens = if (hyphens == Int.MIN_VALUE) 1 else hyphens
            val motion = paragraph.motion ?: Motion.standard
            val platformParagraph = paragraph.platformStyle
            val lineHeightStyle = paragraph.lineHeightStyle
            val resolvedParagraph = ParagraphAttributes(
                textAlign,
                textDirection,
                resolvedLineHeight,
                indent,
                platformParagraph,
                lineHeightStyle,
                resolvedLineBreak,
                resolvedHyphens,
                motion
            )
            // The platform style of the outer style is passed through unchanged; only its span and
            // paragraph parts are rebuilt.
            return TextStyle2(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        // Unlike describeSerialName, this always adds brackets: an empty list gives "Name<>". A
        // null s is appended as the text "null".
        @JvmStatic
        fun joinSerializerNames(s: String?, serializers: List<*>): String {
            val sb = StringBuilder()
            sb.append(s)
            serializers.joinTo(sb, ",", "<", ">", transform = SerialNameTransform(27))
            return sb.toString()
        }

        // Picks the log level from the string: "warn" logs a warning, "error" logs an error, and
        // anything else logs at info level. The tag is always Zipline.
        @JvmStatic
        fun logZiplineMessage(s: String, s1: String, e1: Throwable) {
            if (s == "warn") {
                Log.w("Zipline", s1, e1)
            } else if (s == "error") {
                Log.e("Zipline", s1, e1)
            } else {
                Log.i("Zipline", s1, e1)
            }
        }
    }
}
