/*
 * Bundles many unrelated no-argument factories in one class: variant picks the body that invoke
 * runs, and target supplies its input. Many variants only cast target to an arguments type, or
 * call another factory and cast its result to a ViewModelStoreOwner. Others do real work:
 * dispatching snapshot-state change notifications, building a video MediaFormat, caching a draw
 * layer, reading a refresh load event, compiling an SQL statement or copying a TLS handshake's
 * certificates. A target of the wrong type for its variant fails with ClassCastException at the
 * cast.
 */
package app.locality.flow

import android.media.MediaCodec
import android.media.MediaFormat
import androidx.compose.ui.graphics.vector.VectorPainter
import arguments.ScreenArguments
import connection.Connection
import creation.CreationValues
import database.SqlStatement
import draw.DrawNode
import draw.LayerCache
import encoder.VideoEncoder
import events.EventBox
import filters.FilterArguments
import graphics.GraphicsProvider
import holders.ItemHolder
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.i
import io.sentry.q
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import items.ItemSource
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import listing.ListingArguments
import lists.CollectionUtils
import lists.ListUtils
import maps.MapArguments
import nodes.NodeProducer
import nodes.NodeUtils
import pager.EventLog
import pager.LoadEvent
import pager.LoadKind
import pager.PageEvent
import pager.Pager
import persistence.ValueHolder
import popup.PopupView
import producers.ExtrasProducer
import refresh.RefreshTrigger
import results.ResultArguments
import runtime.IntCounter
import runtime.OwnerProducer
import snapshot.ScopeMap
import snapshot.StateObserver
import tabs.TabArguments
import tasks.TaskQueue

// Several no-argument factories in one class; [variant] selects the body.
class FactoryLambda(val target: Any?, val variant: Int) : () -> Any? {

    /**
     * Fixes variant 24, so invoke returns the producer's result cast to CreationValues.
     */
    constructor(producer: ExtrasProducer, activity: SearchLocationOnMapActivity) : this(producer, 24)

    /**
     * Fixes variant 23, which returns the function's list result, or an empty list when the SSL
     * peer cannot be verified.
     */
    constructor(function: () -> Any?) : this(function, 23)

    override fun invoke(): Any? {
        return when (variant) {
            // Variants 0, 2, 9, 13, 16, 21 and the else branch only return a ViewModelStoreOwner
            // obtained from another producer or factory.
            0 -> (target as OwnerProducer).invoke() as androidx.lifecycle.ViewModelStoreOwner
            // Variants like this one return target unchanged, checked only by the cast.
            1 -> target as ScreenArguments
            2 -> (target as FactoryLambda).invoke() as androidx.lifecycle.ViewModelStoreOwner
            3 -> androidx.lifecycle.T_2.j(target as androidx.lifecycle.ViewModelStoreOwner)
            4 -> {
                val holder = target as ValueHolder
                val saver = holder.saver
                // Saving requires a value; a null value throws IllegalArgumentException before the
                // saver is called.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            5 -> {
                TaskQueue.drain(target as TaskQueue)
                Unit
            }
            6 -> {
                // The whole notification pass repeats for as long as drainChanges on the same
                // observer returns true.
                do {
                    val observer = target as StateObserver
                    // The lock on observedScopes and the sendingNotifications flag allow one pass
                    // at a time; a nested call from a callback on the same thread re-enters the
                    // lock, finds the flag set and skips its pass.
                    synchronized(observer.observedScopes) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopes = observer.observedScopes
                                val size = scopes.size
                                if (size > 0) {
                                    val content = scopes.content
                                    var i = 0
                                    do {
                                        val scopeMap = content[i] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // lastIndex is metadata.size - 2, so with 3 metadata words
                                        // groups 0 and 1 are scanned, and with fewer than 2 words
                                        // the scan is skipped.
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // Skip groups without any occupied slot
                                                if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                                    // count is 8 for every group before lastIndex and 7
                                                    // for the last one: when group equals lastIndex,
                                                    // (0).inv() is -1, and its top bit shifted down by
                                                    // 31 gives 1.
                                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                    for (slot in 0 until count) {
                                                        // A slot byte below 0x80 marks an occupied entry
                                                        if ((word and 0xffL) < 128L) {
                                                            // The element index is group * 8 + slot, so group 1,
                                                            // slot 2 reads element 10.
                                                            val element = elements[(group shl 3) + slot]
                                                            scopeMap.onChanged.invoke(element)
                                                        }
                                                        word = word shr 8
                                                    }
                                                    // Only the last group yields fewer than 8 slots, so
                                                    // the scan ends after that group.
                                                    if (count != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastIndex) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Each scope map's invalidated set is emptied after its
                                        // callbacks run, so the next pass sees only new
                                        // invalidations.
                                        invalidated.clear()
                                    } while (++i < size)
                                }
                            } finally {
                                // The flag is reset in finally, so a callback that throws does not
                                // block later passes.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(target as StateObserver))
                Unit
            }
            7 -> {
                val popup = target as PopupView
                val coordinates = PopupView.parentCoordinates(popup)
                val attached = if (coordinates != null && coordinates.isAttached()) coordinates else null
                // Returns true only when the parent coordinates exist and are attached, and the
                // popup content size is known.
                attached != null && popup.getPopupContentSize_bOM6tXw() != null
            }
            8 -> target as ListingArguments
            9 -> (target as FactoryLambda).invoke() as androidx.lifecycle.ViewModelStoreOwner
            10 -> (target as NodeProducer).invoke()
            11 -> ItemHolder(target as ItemSource)
            12 -> target as TabArguments
            13 -> (target as FactoryLambda).invoke() as androidx.lifecycle.ViewModelStoreOwner
            14 -> {
                val encoder = target as VideoEncoder
                val config = encoder.config as io.sentry.android.replay.video.a_2
                val options = encoder.options as SentryOptions
                val recordingConfig = encoder.config as io.sentry.android.replay.video.a_2
                // Starts from the configured bit rate and clamps it into the codec's supported
                // range; if the capabilities cannot be read, the configured value is kept and the
                // failure is only logged.
                var bitRate = config.e
                try {
                    val videoCapabilities = (encoder.codec as MediaCodec).codecInfo
                        .getCapabilitiesForType(recordingConfig.f).videoCapabilities
                    if (!videoCapabilities.bitrateRange.contains(bitRate)) {
                        options.logger.q(
                            SentryLevel.DEBUG,
                            "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one"
                        )
                        bitRate = videoCapabilities.bitrateRange.clamp(bitRate)
                    }
                } catch (e: Throwable) {
                    options.logger.i(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e)
                }
                // Per MediaFormat.createVideoFormat, f is the MIME type and b and c are the width
                // and height; d is written as the frame rate.
                val format = MediaFormat.createVideoFormat(recordingConfig.f, recordingConfig.b, recordingConfig.c)
                format.setInteger("color-format", 2130708361)
                format.setInteger("bitrate", bitRate)
                format.setFloat("frame-rate", recordingConfig.d.toFloat())
                // MediaFormat reads the key-frame interval in seconds.
                format.setInteger("i-frame-interval", 6)
                format
            }
            15 -> target as FilterArguments
            16 -> (target as FactoryLambda).invoke() as androidx.lifecycle.ViewModelStoreOwner
            17 -> {
                val node = target as DrawNode
                var cache = node.layerCache
                // The layer cache is created lazily and stored on the node, so later calls reuse
                // the same cache.
                if (cache == null) {
                    cache = LayerCache()
                    node.layerCache = cache
                }
                // requireOwner is called only when the cache has no graphics context yet; the
                // cache is then released and bound to the owner's context.
                if (cache.graphicsContext == null) {
                    val graphicsContext: GraphicsProvider = NodeUtils.requireOwner(node).graphicsContext
                    cache.release()
                    cache.graphicsContext = graphicsContext
                }
                cache
            }
            18 -> {
                var result: Any? = null
                val event = ListUtils.itemOrNull(
                    (((target as Pager).store.current as EventBox).value as EventLog).events()
                ) as PageEvent?
                if (event != null && event is LoadEvent) {
                    val loadEvent = event as LoadEvent
                    val refresh = LoadKind.REFRESH
                    if (loadEvent.loadKind == refresh) {
                        result = loadEvent
                    }
                }
                result
            }
            19 -> {
                val eventFlow = (target as RefreshTrigger).events
                val unit = Unit
                // Pushes one Unit into the trigger's events and returns that Unit.
                eventFlow.offer(unit)
                unit
            }
            20 -> target as MapArguments
            21 -> (target as FactoryLambda).invoke() as androidx.lifecycle.ViewModelStoreOwner
            22 -> target as List<*>
            23 -> {
                val list: List<*> = try {
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Any?).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
                list
            }
            24 -> (target as ExtrasProducer).invoke() as CreationValues
            25 -> {
                val painter = target as VectorPainter
                val drawCount = painter.k
                val invalidateCount: IntCounter = painter.h
                // The counter is raised only while it still equals drawCount, so several calls
                // before it moves on raise it just once.
                if (drawCount == invalidateCount.value()) {
                    invalidateCount.setValue(invalidateCount.value() + 1)
                }
                Unit
            }
            26 -> {
                val statement = target as SqlStatement
                val query = statement.createQuery()
                val database = statement.database
                // The thread and transaction checks run before compile, so a failing check stops
                // the statement from being compiled.
                database.checkThread()
                database.checkTransaction()
                database.helper().writable().compile(query)
            }
            27 -> {
                // A connection without a handshake throws NullPointerException here.
                val handshake = (target as Connection).handshake!!
                val iterable = handshake.certificates()
                // Each certificate is cast to X509Certificate, so a certificate of any other type
                // throws ClassCastException.
                val list = ArrayList<X509Certificate>(CollectionUtils.sizeOrDefault(iterable, 10))
                for (certificate in iterable) {
                    list.add(certificate as X509Certificate)
                }
                list
            }
            28 -> target as ResultArguments
            else -> (target as FactoryLambda).invoke() as androidx.lifecycle.ViewModelStoreOwner
        }
    }
}
