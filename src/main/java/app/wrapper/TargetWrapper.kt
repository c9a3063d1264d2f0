/*
 * Stores one untyped target object and implements many unrelated interfaces, most of them by
 * casting target to the type each method needs. The constructors decide what target holds: a given
 * object, a dialog Uri built from a Bundle, a map, counter or set chosen by an int, or a
 * content-info builder made from ClipData. A casting method works only on an instance built around
 * its matching type; otherwise the cast throws ClassCastException. The methods cover text
 * selection, collapsed FAB sizing, remote transactions, content-info building, map camera state,
 * list loading, geohash bounds and JSON encoding.
 */
package app.wrapper

import android.content.ClipData
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import animcore.AnimationStates
import animcore.DecaySpec
import animcore.FixedFloatAnimation
import animcore.FloatAnimation
import animcore.IndexedAnimations
import http.HttpCall as ApiCall
import calls.CallbackExecutor
import calls.CancelableFuture
import calls.IndexedRunnable
import calls.ResponseAdapter
import callbacks.FutureCallback
import camera.CameraCallback
import compat.PlatformContentInfo
import contentapi.ContentInfoApi
import deferred.DeferredHelper
import deferred.LifecycleDelegate
import dispatching.ContextSwitch
import dispatching.IoDispatchers
import fab.FabSize
import fling.ApproachAnimator
import fling.DecayAnimations
import fling.FlingResult
import fling.StepCallback
import fonts.TypefaceCallback
import gaming.DialogAction
import gaming.UriBuilder
import geo.MapGeometry
import geohash.GeoHashCell
import geohash.GeoPoint
import geometry.AreaCalculator
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import jsonencode.JsonEncoderConfig
import jsonencode.JsonEncoderContext
import listloader.LoadListBlock
import listutil.Lists
import mapsearch.MapFragment
import mapstate.MapUiState
import network.NetworkRequest
import network.NetworkResponse
import pageraccess.PagerAccessibility
import remote.ParcelHelper
import remote.RemoteClient
import remote.RemoteService
import remote.ResultCallback
import remotecall.RemoteInvocation
import results.Failure
import app.usecase.Success
import scroll.ScrollingScope
import sdk.SdkSettings
import selection.AdjustmentMode
import selection.DragObserver
import selection.TextSelectionManager
import shapes.OutlineShape
import shapes.PathOutline
import shapes.ShapeOutline
import shapes.ShapePath
import taskresults.TaskCompletion
import textcheck.TextChecks
import texthelper.CollapsingTextRenderer
import textinput.FieldValue
import textrange.TextRanges
import textselect.HandleMode
import textviews.TextViewBinder
import units.DensityScale
import units.LayoutDir
import viewaccess.ViewCommand
import viewcompat.ContentBuilder
import viewcompat.ContentInfoWrapper
import viewcompat.DeliveryRunnable

open class TargetWrapper :
  IndexedAnimations,
  ContentBuilder,
  MapGeometry,
  ApproachAnimator,
  FabSize,
  RemoteInvocation,
  TypefaceCallback,
  DragObserver,
  ResponseAdapter,
  ViewCommand,
  CameraCallback,
  OutlineShape
{

  // This is the payload that every casting method reads; it is public and mutable, so it can be
  // replaced after construction.
  @JvmField var target: Any? = null

  /** The view this wrapper was built for, as the adapters read it; same as [target]. */
  val view: Any?
    get() = target

  constructor(target: Any?) {
    this.target = target
  }

  // Only the first argument is stored; second is ignored.
  constructor(first: Any?, second: Any?) {
    this.target = first
  }

  // Only the second argument is stored; first and flag are ignored.
  constructor(first: Any?, second: Any?, flag: Boolean) {
    this.target = second
  }

  // A null bundle is replaced with an empty one, so buildUri always receives a Bundle.
  constructor(parameters: Bundle?, captureId: String) {
    var b: Bundle =
      if (parameters == null) {
        Bundle()
      } else {
        parameters
      }
    // Collects the raw value of every DialogAction so that captureId can be checked against them.
    val valuesAsStrings: MutableList<String> = ArrayList()
    for (e in DialogAction.values()) {
      valuesAsStrings.add(e.rawValue)
    }
    // An id that matches a DialogAction gets the path captureId/dialog/ under the formatted host.
    // Any other id gets the dialog authority with the path apiVersion/dialog/captureId.
    target = if ((valuesAsStrings.contains(captureId))) {
      UriBuilder.buildUri(String.format("%s", *arrayOf<Any>("fb.gg")), "$captureId/dialog/", b)
    } else {
      UriBuilder.buildUri(UriBuilder.getDialogAuthority(), SdkSettings.getApiVersion() + "/dialog/" + captureId, b)
    }
  }

  // Kind 8 gives a ConcurrentHashMap, 24 gives an AtomicInteger starting at 0, and any other value
  // gives a HashSet.
  constructor(kind: Int) {
    target = when (kind) {
      8 -> ConcurrentHashMap<Any, Any>()
      24 -> AtomicInteger(0)
      else -> HashSet<Any>()
    }
  }

  // The builder stored here is what setUri, setExtras, setFlags and build2 cast target back to.
  constructor(data: ClipData, flags: Int) {
    target = ContentInfoApi.createBuilder(data, flags)
  }

  constructor()

  // Updates the selection through the manager, then picks the handle mode: a collapsed resulting
  // range shows the cursor handle, and any other range shows selection handles.
  fun setCursorOrSelection(position: FieldValue, startHandlePosition: Long, isStartHandle: Boolean, adjustment: AdjustmentMode) {
    val updatedTextFieldValue =
      TextSelectionManager.updateSelection(
          (target as TextSelectionManager),
          position,
          startHandlePosition,
          isStartHandle,
          false,
          adjustment,
          false,
      )
    val handleState =
      if (TextRanges.isCollapsed(updatedTextFieldValue)) {
        HandleMode.Cursor
      } else {
        HandleMode.Selection
      }
    (target as TextSelectionManager).setHandleState(handleState)
  }

  // Size, layout direction and density are ignored; the outline comes only from the ShapePath in
  // target.
  override fun createModifierNode(v: Long, direction: LayoutDir, density: DensityScale): ShapeOutline {
    return PathOutline(target as ShapePath)
  }

  // The params are square, because width and height both use the collapsed size.
  override fun createLayoutParams() : ViewGroup.LayoutParams {
    return ViewGroup.LayoutParams(
      (target as ExtendedScrollFloatingActionButton).getCollapsedSize(),
      (target as ExtendedScrollFloatingActionButton).getCollapsedSize())
  }

  override fun collapsedWidth(): Int {
    return (target as ExtendedScrollFloatingActionButton).getCollapsedSize()
  }

  override fun collapsedHeight(): Int {
    return (target as ExtendedScrollFloatingActionButton).getCollapsedSize()
  }

  // Start and end both report the collapsed padding, so the collapsed button is padded equally on
  // both sides.
  override fun collapsedStart(): Int {
    return (target as ExtendedScrollFloatingActionButton).getCollapsedPadding()
  }

  override fun collapsedEnd(): Int {
    return (target as ExtendedScrollFloatingActionButton).getCollapsedPadding()
  }

  // Selection starts only when the manager is enabled, its text is non-empty and a layout result
  // exists; otherwise no state changes and false is returned.
  override fun startSelection(v: Long, adjustment: AdjustmentMode): Boolean {
    var canBeSelected =
      (target as TextSelectionManager).isEnabled() &&
        ((target as TextSelectionManager).currentValue()).annotatedText.text.length != 0 &&
        (target as TextSelectionManager).textState?.layoutResult() != null

    if (canBeSelected) {
      // A null focus requester skips the focus request, but selection still proceeds.
      var startToCursor = (target as TextSelectionManager).focusRequester

      if (startToCursor != null) {
        startToCursor.requestFocus()
      }

      (target as TextSelectionManager).dragBeginPosition = v
      (target as TextSelectionManager).previousRawDragOffset = -1
      (target as TextSelectionManager).enterSelectionMode(true)
      // This runs after dragBeginPosition is stored, because that stored value is passed in as the
      // start handle position.
      setCursorOrSelection((target as TextSelectionManager).currentValue(), (target as TextSelectionManager).dragBeginPosition, true, adjustment)
    }

    return canBeSelected
  }

  // Uses the same three checks as startSelection, but touches no focus or drag state, and the
  // position is applied as a non-start handle.
  override fun trySelect(position: Long, adjustment: AdjustmentMode): Boolean {
    var canBeSelected =
        (target as TextSelectionManager).isEnabled() &&
            ((target as TextSelectionManager).currentValue()).annotatedText.text.length != 0 &&
            (target as TextSelectionManager).textState?.layoutResult() != null

    if (canBeSelected) {
      setCursorOrSelection((target as TextSelectionManager).currentValue(), position, false, adjustment)
    }

    return canBeSelected
  }

  @Throws(RemoteException::class)
  override fun accept(calculator_input: Any, output_side_packet: Any) {
    var imageProperties = (calculator_input as RemoteClient)
    var callback = ResultCallback(
        1,
        (output_side_packet as TaskCompletion))

    var calculator_context = (imageProperties).getService() as RemoteService
    var image_orientation = calculator_context.obtainData()
    image_orientation.writeStrongBinder(callback)
    ParcelHelper.writeParcelable(image_orientation, (target as Parcelable))
    calculator_context.transact(image_orientation, 1)
  }

  override fun type(): Type {
    return target as Type
  }

  // recalculate runs only when applyTypeface returns true.
  override fun setTypeface(face: Typeface) {
    if ((target as CollapsingTextRenderer).applyTypeface(face)) {
      (target as CollapsingTextRenderer).recalculate(false)
    }
  }

  override suspend fun animateValue(
    sourceContext: ScrollingScope,
    from: Float,
    to: Float,
    vectorConverter: StepCallback,
  ): FlingResult {
    // Delegates to animateDecay with the DecaySpec held in target and suspends until that call
    // yields its FlingResult.
    return DecayAnimations.animateDecay(
        sourceContext,
        from,
        AnimationStates.create(0.0f, to, 28),
        (target as DecaySpec),
        vectorConverter,
    )
  }

  override fun setUri(value: Uri) {
    ContentInfoApi.setLinkUri(target as ContentInfo.Builder, value)
  }

  override fun setExtras(extras: Bundle?) {
    ContentInfoApi.setExtras(target as ContentInfo.Builder, extras)
  }

  // The platform ContentInfo is wrapped twice, so callers receive a ContentInfoWrapper rather than
  // the platform type.
  override fun build2(): ContentInfoWrapper {
    val info = (target as ContentInfo.Builder).build()
    val t = PlatformContentInfo(info)
    return ContentInfoWrapper(t)
  }

  override fun setFlags(flags: Int) {
    ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
  }

  // Steps back one page: the index comes from the view passed in, while scrolling happens on the
  // pager reached through target. For example, currentItem 3 targets item 2, and currentItem 0
  // yields -1. True is returned whether or not the scroll runs.
  override fun perform(view: View): Boolean {
    val item = (view as ViewPager2).currentItem - 1
    val pager = (target as PagerAccessibility).viewPager as ViewPager2
    if (pager.r) {
      pager.d(item, true)
    }
    return true
  }

  override fun onStart() {}

  // Copies the camera zoom into the map UI state. If there is no map controller or no camera zoom,
  // the state is left unchanged.
  override fun onConfirm() {
    var viewModel = (target as MapFragment)
    val mapViewModel = viewModel.getMapViewModel()
    var mapBoxMap = (viewModel.mapController)
    var zoomlevel = mapBoxMap?.cameraPosition()?.zoom
    if (zoomlevel != null) {
      var flow = mapViewModel.uiState

      // This is a compare-and-set retry loop: if another writer changes the state between the read
      // and the write, the copy is rebuilt from the newer value instead of overwriting it.
      while (true) {
        val currentValue = flow.value
        val broadcastedValue = MapUiState.copyWith(
          (currentValue as MapUiState),
            (zoomlevel),
            null,
            null,
            6, // 0b110
        )
        val hasUpdated = flow.compareAndSet(currentValue, broadcastedValue)
        if (hasUpdated) {
          break
        }
      }
    }
    return
  }

  override fun onCancel() {}

  open fun setTextResource(resId: Int) {
    TextViewBinder.bindText(target as TextView, resId, null)
  }

  open fun setTextInt(int: Int) {
    (target as TextView).setText(int)
  }

  // The text is always set. The view is then VISIBLE (0) when TextChecks.hasText passes, and GONE
  // (8) otherwise, so an empty label takes no space.
  open fun setTextOrHide(text: String) {
    val mTextView = target as TextView

    mTextView.setText(text)

    mTextView.visibility = if(TextChecks.hasText(text)) 0 else 8
  }

  // The request is marked delivered and tagged on the calling thread before delivery is posted to
  // the CallbackExecutor in target.
  fun postResponse(
      request: NetworkRequest<*>,
      response: NetworkResponse<*>,
      runnable: IndexedRunnable
  ) {
    request.markDelivered()
    request.addMarker("post-response")
    (target as CallbackExecutor).execute(DeliveryRunnable(2, request, response, runnable, false))
  }

  companion object {
    @Volatile
    @JvmField
    var instance: TargetWrapper? = null
  }

  // The index is ignored; every index returns the same FixedFloatAnimation held in target.
  override fun get(i: Int): FloatAnimation {
    return (target as FixedFloatAnimation)
  }

  // Runs LoadListBlock on the IO dispatcher and wraps the result in Success. CancellationException
  // is rethrown so that coroutine cancellation still propagates. Any other throwable, including a
  // failed List cast, becomes Failure.
  suspend fun loadList(`object`: String): Any {
    return try {
      val list = ContextSwitch.withContext(IoDispatchers.io, LoadListBlock(this, `object`, null)) as List<*>
      Success(list)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      Failure(e)
    }
  }

  // Returns the four corners of the precision-5 geohash cell containing the point, in the order
  // max/max, max/min, min/min, min/max of latitude/longitude.
  fun boundsAround(lat: Double, lng: Double): List<LatLng> {
    var bb = GeoHashCell.withPrecision(lat, lng, 5)
    var sw = bb.bounds
    GeoPoint(sw.maxLat, sw.maxLng)
    val first = LatLng(sw.maxLat, sw.maxLng)
    GeoPoint(sw.maxLat, sw.minLng)
    val second = LatLng(sw.maxLat, sw.minLng)
    GeoPoint(sw.minLat, sw.minLng)
    val third = LatLng(sw.minLat, sw.minLng)
    GeoPoint(sw.minLat, sw.maxLng)
    val fourth = LatLng(sw.minLat, sw.maxLng)
    return Lists.listOf(arrayOf(first, second, third, fourth))
  }

  // Sets the delegate first, so queued actions run with it in place. It then runs the pending
  // actions in list order and clears both the queue and the saved state, so none of them run
  // again.
  fun finish(result_web_browser_configuration_nullable_map_scheme: LifecycleDelegate) {
    var setupCall = (target as DeferredHelper)
    setupCall.delegate = (result_web_browser_configuration_nullable_map_scheme)
    for (approachResult in setupCall.pendingActions) {
      approachResult.run()
    }
    setupCall.pendingActions.clear()
    setupCall.savedState = null
  }

  // The future is returned immediately, before the enqueued call completes; the FutureCallback is
  // what later completes it.
  override fun toCallbackFlow(value: ApiCall): Any {
    val future = CancelableFuture(value)
    value.enqueue(FutureCallback(future, 17))
    return future
  }

  // Encodes face with the encoders and null-handling flag taken from the JsonEncoderConfig in
  // target. An IOException is swallowed, so the returned string holds whatever was written before
  // the failure.
  fun toJson(face: Any?): String {
    val stringWriter = StringWriter()

    try {
        val config = target as JsonEncoderConfig
        var jsonWriter = JsonEncoderContext(
            stringWriter,
            config.objectEncoders,
            config.valueEncoders,
            config.fallbackEncoder,
            config.ignoreNullValues)
        jsonWriter.add(face)
        jsonWriter.close()
        jsonWriter.writer.flush()
    } catch (ignored: IOException) {
    }

    return stringWriter.toString()
  }

  // Adds up the AreaCalculator area of each polygon; an empty list gives 0.0.
  fun sumPolygonAreas(polygonsBounds: List<List<LatLng>>): Double {
    return polygonsBounds.fold(0.0) { total, coordinates ->
  total + AreaCalculator.shared.areaOf(coordinates)
    }
  }
}
