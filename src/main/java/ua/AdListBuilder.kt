/*
 * Executes HTTP requests for Volley over HttpURLConnection, writes logs with access-token
 * redaction, builds the media items for an ad, and collapses repeated cycles in stack traces. One
 * class implements many interfaces, and the integer kind chooses the branch taken in zza and c.
 * executeRequest sets the headers first and then calls applyRequestMethod, which may call
 * writeRequestBody. The response headers come back through toHeaderList. redactAccessToken fills
 * the shared D_2.d map, and logMessage reads that map, locking on it each time.
 */
package ua

import D5.D_2
import Fm.l
import Gm.g_2
import Z4.u_2
import ads.Subscription
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.util.Log
import app.handlers.FlagRegistry
import com.android.volley.AuthFailureError
import com.android.volley.toolbox.HttpResponse
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.J2_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.K3
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4
import gallery.MediaGallery
import app.handlers.G_2
import it.mivenia.android.R
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.jvm.internal.Intrinsics
import media.AdMediaItem
import media.FloorPlansMediaItem
import media.PhotoPlanMediaItem
import media.PhotosMediaItem
import media.VideosMediaItem
import media.VirtualTourMediaItem
import mediatype.MediaType
import app.parcel2.p_2
import app.geo.h_2
import okio.Path

/**
 * kind is fixed at construction and is only read by zza and c. Every other override ignores it.
 */
class AdListBuilder(@JvmField val kind: Int) : B3.b_2, F8.a_2, J6.d_2, P4.e_2, U4.a_2, z6.i_2, Z4.v_2,
	f2.b_2, Tm.f_2, de.e_2, f5.d_2, G_2 {
	override fun f(): com.airbnb.lottie.value.Keyframe<*> {
		throw IllegalStateException("not implemented")
	}

	override fun i(): Float {
		return 1f
	}

	override fun k(): Float {
		return 0f
	}

	override fun g(f: Float): Boolean {
		return false
	}

	override fun b(d: Float): Boolean {
		throw IllegalStateException("not implemented")
	}

	/**
	 * Kinds 22, 23, 24, 26 and 27 return a Boolean. Kinds 25 and 28 return a Long narrowed to Int.
	 * Any kind outside 22–28 falls to the else branch and returns the Long unchanged.
	 */
	override fun zza(): Any {
		// The flag holders are touched before the selected flag is read.
		when(kind){
			22 -> {
				FlagRegistry.a
				b4_2.b.a.a as c4_2
				return d4.a.b() as Boolean
			}
			23 -> {
				FlagRegistry.a
				V3_2.b.get()
				return X3_2.g.b() as Boolean
			}
			24 -> {
				FlagRegistry.a
				V3_2.b.get()
				return X3_2.b.b() as Boolean
			}
			25 -> {
				FlagRegistry.a
				N2_2.b.get()
				// toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE comes
				// back wrapped.
				return (P2_2.j0.b() as Long).toInt()
			}
			26 -> {
				FlagRegistry.a
				J3_2.b.a.a as K3
				return L3_2.a.b() as Boolean
			}
			27 -> {
				// Unlike the other cases, this one does not touch FlagRegistry.a first.
				H2_2.b.a.a as I2_2
				return J2_2.a.b() as Boolean
			}
			28 -> {
				FlagRegistry.a
				N2_2.b.get()
				return (P2_2.n0.b() as Long).toInt()
			}
			else -> {
				FlagRegistry.a
				N2_2.b.get()
				return P2_2.Q.b() as Long
			}
		}
	}

	override fun a(key: com.bumptech.glide.load.Key, writer: com.bumptech.glide.load.engine.cache.DiskCache.Writer) {

	}

	override fun l(
		retriever: MediaMetadataRetriever,
		data: Any?
	) {
		// data must be a ByteBuffer; any other value, including null, fails the cast before
		// setDataSource runs.
		retriever.setDataSource(u_2(data as ByteBuffer))
	}

	/**
	 * Calls k with true first. A nonzero result sets c to 1, and n is never called. Only when k
	 * returns 0 is n consulted. For example, k gives 0 and n gives 3, which yields a = 3 and c =
	 * -1. When both give 0, c keeps whatever value the new VersionSelection started with.
	 */
	override fun m(
		context: Context,
		moduleId: String,
		versions: J6.VersionSource
	): J6.VersionSelection {
		val result = J6.VersionSelection()
		result.b = versions.k(context, moduleId, true)
		if(result.b != 0){
			result.c = 1
			return result
		}

		result.a = versions.n(context, moduleId)
		if(result.a != 0)
			result.c = -1

		return result
	}

	override fun n(listener: com.bumptech.glide.manager.LifecycleListener) {
		// The listener is started at once, with no lifecycle tracking. Its removal in p does
		// nothing.
		listener.onStart()
	}

	override fun o(target: com.google.android.gms.location.LocationCallback) {
		// nothing to do
	}

	override fun p(listener: com.bumptech.glide.manager.LifecycleListener) {
		// nothing to do
	}

	override fun d(key: com.bumptech.glide.load.Key): File? {
		return null
	}

	override fun e(
		keyBytes: ByteArray,
		value: Any?,
		digest: MessageDigest
	) {

	}

	override fun isEmpty(): Boolean {
		return true
	}

	/**
	 * Kind 16 treats the input as a Throwable, and every other kind treats it as a Subscription.
	 * Either way the input is returned unchanged. The !! throws if the call on cn.e_2.f yields
	 * null.
	 */
	override fun c(o: Any?): Any? {
		when(kind){
			16 -> {
				val error = o as Throwable?
				cn.e_2.f.f()!!
				return error
			}
			else -> {
				val value = o as Subscription?
				cn.e_2.f.c()!!
				return value
			}
		}
	}

	/**
	 * Collapses runs of a repeated frame sequence. dupes holds the latest index of each element.
	 * When an element recurs at i, the code compares the next i - firstIndex frames against the
	 * frames starting at firstIndex. A match means the frames repeat, and the scan jumps past the
	 * repetition.
	 */
	override fun j(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
		var size = 0
		var cycleCount = 1
		val dupes: MutableMap<StackTraceElement, Int> = HashMap()
		val fixedStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size)
		var i = 0
		while (i < stackTrace.size) {
			val element = stackTrace[i]
			val first = dupes[element]
			dupes[element] = i
			var foundCycle = false
			if (first != null) {
				val firstIndex = first.toInt()
				val cycleSize = i - firstIndex
				if (i + cycleSize <= stackTrace.size) {
					foundCycle = true
					var j = 0
					while (j < cycleSize) {
						if (stackTrace[firstIndex + j] != stackTrace[i + j]) {
							foundCycle = false
							break
						}
						j++
					}
					if (foundCycle) {
						// cycleCount starts at 1, so up to nine repetitions in a row are copied,
						// giving ten occurrences in total. Any further repetitions are dropped. A
						// frame that is not part of a cycle resets the count.
						if (cycleCount < 10) {
							// This equals cycleSize, so exactly one repetition of the cycle is
							// copied.
							val arraycopy = i - first
							System.arraycopy(stackTrace, i, fixedStackTrace, size, arraycopy)
							size += arraycopy
							cycleCount++
						}
						// Together with the i++ below, this moves i to the first frame after the
						// matched repetition.
						i += cycleSize - 1
					}
				}
			}
			if (!foundCycle) {
				fixedStackTrace[size++] = stackTrace[i]
				cycleCount = 1
			}
			i++
		}
		val finalStackTrace = arrayOfNulls<StackTraceElement>(size)
		System.arraycopy(fixedStackTrace, 0, finalStackTrace, 0, size)
		// Example: [A,B,A,B,C] keeps every frame, so size is 5 and the original array is returned.
		// A trimmed copy is returned only when frames were dropped. requireNoNulls holds because
		// only the filled slots are copied.
		return if (size < stackTrace.size) finalStackTrace.requireNoNulls() else stackTrace
	}

	override fun h(data: Any?): Any {
		// data must be a Location. The suggestion's label comes from the same location.
		val location = data as Location
		val suggestion = LocalitySearchSuggestion(
			location = location
		)
		suggestion.applyLabel(location.label())
		return suggestion
	}

	@Throws(AuthFailureError::class, IOException::class)
	fun executeRequest(request: com.android.volley.Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
		val url = request.url
		val headers = HashMap<String, String>()
		// additionalHeaders go in first, so the request's own headers replace them when the names
		// clash.
		headers.putAll(additionalHeaders)
		headers.putAll(request.headers)
		val parsedUrl = URL(url)
		val connection = parsedUrl.openConnection() as HttpURLConnection
		connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
		val timeoutMs = request.timeoutMs
		// The same timeout applies separately to connecting and to reading.
		connection.connectTimeout = timeoutMs
		connection.readTimeout = timeoutMs
		var keepConnectionOpen = false
		connection.useCaches = false
		connection.doInput = true
		// result is not used
		"https" == parsedUrl.protocol
		val response = try {
			// Headers are set before applyRequestMethod. As a result, writeRequestBody sees any
			// Content-Type given here and does not replace it.
			for (headerName in headers.keys) {
				connection.setRequestProperty(headerName, headers[headerName])
			}
			applyRequestMethod(connection, request)
			val responseCode = connection.responseCode
			// HttpURLConnection reports -1 when the response is not valid HTTP.
			if (responseCode == -1) {
				throw IOException("Could not retrieve response code from HttpUrlConnection.")
			}
			// Method 4 is HEAD. A body stream is returned unless the request is HEAD, the status
			// is 1xx, or the status is 204 or 304. For example, 200 returns a stream, while 304
			// falls through to the bodiless response.
			if (request.method != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204
				&& responseCode != 304) {
				// The body stream stays open, so the connection is not closed here.
				keepConnectionOpen = true
				return HttpResponse(
					responseCode,
					toHeaderList(connection.headerFields),
					connection.contentLength,
					com.android.volley.toolbox.e_2(connection)
				)
			}
			// This covers the bodiless cases: content length -1 and no stream, so the connection
			// can be disconnected right below.
			HttpResponse(responseCode, toHeaderList(connection.headerFields), -1, null)
		} catch (e: Throwable) {
			// Once a streamed response is being built, the connection is left for the stream's
			// reader to close, even if a failure occurs.
			if (!keepConnectionOpen) {
				connection.disconnect()
			}
			throw e
		}
		connection.disconnect()
		return response
	}

	fun logMessage(behavior: com.facebook.LoggingBehavior, priority: Int, tag: String, string: String) {
		var loggingString = string
		// Nothing is logged, and no replacement is done, unless p_2.h accepts the behavior.
		if (p_2.h(behavior)) {
			synchronized(D_2.d) {
				for (entry in D_2.d.entries) {
					// Each key registered by redactAccessToken is replaced by its value. Holding
					// the lock on D_2.d keeps the map from changing mid-loop.
					loggingString = loggingString.replace(entry.key as String, entry.value as String)
				}
			}
			// Example: tag "Request" becomes "FacebookSDK.Request". A tag that already has the
			// prefix is kept as it is.
			val loggingTag = if (!tag.startsWith("FacebookSDK.", false)) "FacebookSDK.$tag" else tag
			Log.println(priority, loggingTag, loggingString)
			if (behavior == com.facebook.LoggingBehavior.DEVELOPER_ERRORS) {
				// The new Exception's stack trace shows where the developer error was logged from.
				val exception = Exception()
				exception.printStackTrace()
			}
		}
	}

	fun logDebug(behavior: com.facebook.LoggingBehavior, tag: String, string: String) {
		// Always logs at DEBUG priority.
		logMessage(
			behavior,
			Log.DEBUG,
			tag,
			string
		)
	}

	fun logFormatted(
		behavior: com.facebook.LoggingBehavior,
		tag: String,
		format: String,
		vararg args: Any?
	) {
		// The check comes before String.format, so the formatting cost is skipped when the
		// behavior is off. logMessage checks again.
		if (p_2.h(behavior)) {
			logMessage(
				behavior,
				Log.DEBUG,
				tag,
				String.format(format, *args)
			)
		}
	}

	/**
	 * Registers an access token to be removed from logs.
	 *
	 * @param accessToken The access token to hide.
	 */
	fun redactAccessToken(accessToken: String) {
		synchronized(this) {
			// Tokens are registered only while INCLUDE_ACCESS_TOKENS is off. Registering the same
			// token twice just overwrites its entry.
			if (!p_2.h(com.facebook.LoggingBehavior.INCLUDE_ACCESS_TOKENS)) {
				synchronized(D_2.d) {
					D_2.d.put(
						accessToken,
						"ACCESS_TOKEN_REMOVED"
					)
				}
			}
		}
	}

	companion object {
		/**
		 * Whether the current thread is main thread or not.
		 *
		 * @return `true` if this is the main thread.
		 */
		@JvmStatic
		fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

		/**
		 * The result always follows the fixed order photos, floor plans, photo plan, virtual tour,
		 * videos, and only items whose condition holds are kept. For example, an ad with photos
		 * and a virtual tour URL yields two items. For photos and floor plans, the preferred URL
		 * list is used when h_2.A accepts it; otherwise the plain list is used.
		 */
		@JvmStatic
		fun buildAdMedia(
			ad: Ad,
			bigThumbnailWidth: Int,
			smallThumbnailWidth: Int
		): ArrayList<AdMediaItem> {
			// Create medias adapter item holders.
			return arrayOf<AdMediaItem?>(
				(if (ad.photoCount() > 0) PhotosMediaItem(
					MediaGallery(
						if (h_2.A(ad.preferredPhotoUrls())) ad.preferredPhotoUrls() else ad.photoUrls(),
						thumbnailSource = ad.photoThumbnails(),
						thumbnailToken = ad.photoThumbnailTokens(),
						previewWidth = bigThumbnailWidth,
						previewHeight = 0
					),
					MediaType.PHOTOS,
					R.drawable.ad_list_builder_icon
				) else null),
				(if (ad.floorPlanCount() > 0) FloorPlansMediaItem(
					MediaGallery(
						if (h_2.A(ad.preferredFloorPlanUrls())) ad.preferredFloorPlanUrls() else ad.floorPlanUrls(),
						thumbnailSource = ad.floorPlanThumbnails(),
						previewWidth = smallThumbnailWidth,
						previewHeight = 200
					),
					MediaType.FLOOR_PLANS,
					R.drawable.search_filters_icon_3
				) else null),
				(if (s5.i_2.B(ad.photoPlanUrl())) PhotoPlanMediaItem(
					ad.photoPlanUrl()!!, MediaType.PHOTO_PLAN,
					R.drawable.ad_list_builder_icon_2
				) else null),
				(if (s5.i_2.B(ad.virtualTourUrl())) VirtualTourMediaItem(
					ad.virtualTourUrl()!!, MediaType.VTOUR,
					R.drawable.ad_list_builder_icon_3
				) else null),
				(if (ad.hasVideos) VideosMediaItem(
					MediaGallery(
						ad.videoPreviews(),
						videoUrls = ad.videoUrls(),
						previewHeight = 100
					),
					MediaType.VIDEOS,
					R.drawable.ad_list_builder_icon_4
				) else null)
			).filterNotNullTo(ArrayList())
		}

		/**
		 * Checks that the last segment of the given [okio.Path] is not a class file.
		 */
		@JvmStatic
		fun isNotClassFile(path: Path): Boolean {
			g_2.e
			// The last segment is found by searching for Gm.c_2.a and falling back to Gm.c_2.b.
			// The result is then cut to the text after the separator that was found.
			var lastSegment: l = path.a
			var lastSlashIndex = l.p(lastSegment, Gm.c_2.a)
			if (lastSlashIndex == -1) {
				lastSlashIndex = l.p(lastSegment, Gm.c_2.b)
			}
			if (lastSlashIndex != -1) {
				lastSegment = l.t(lastSegment, lastSlashIndex + 1, 0, 2)
			} else if (path.m() != null && lastSegment.d() == 2) {
				lastSegment = l.d
			}
			// The check ignores case, so "Main.CLASS" also counts as a class file and gives false.
			return !lastSegment.v().endsWith(".class", ignoreCase = true)
		}

		@JvmStatic
		@Throws(IOException::class)
		fun writeRequestBody(connection: HttpURLConnection, request: com.android.volley.Request<*>, body: ByteArray) {
			// doOutput must be set before outputStream is opened.
			connection.doOutput = true
			// A Content-Type already set from the request headers wins over bodyContentType.
			if (!connection.requestProperties.containsKey("Content-Type")) {
				connection.setRequestProperty(
					"Content-Type",
					request.bodyContentType
				)
			}
			val out = DataOutputStream(connection.outputStream)
			out.write(body)
			out.close()
		}

		/**
		 * Converts the response header fields to a list of headers.
		 */
		@JvmStatic
		fun toHeaderList(headers: Map<String?, List<String>?>): ArrayList<com.android.volley.Header> {
			val result: ArrayList<com.android.volley.Header> = ArrayList(headers.size)
			for ((key, values) in headers) {
				// HttpURLConnection uses a null key for the status line, so it is skipped. A name
				// with two values yields two Header entries.
				if (key != null) {
					for (v in values!!) {
						result.add(
							com.android.volley.Header(
								key,
								v
							)
						)
					}
				}
			}
			return result
		}

		@JvmStatic
		@Throws(IOException::class, AuthFailureError::class)
		fun applyRequestMethod(connection: HttpURLConnection, request: com.android.volley.Request<*>) {
			// Methods 1, 2 and 7 write the body when it is non-null. Methods 0 and 3 to 6 send
			// none.
			when (request.method) {
				// -1 sends the post body as POST, only when there is one
				-1 -> {
					val postBody = request.postBody
					// With no post body, no method is set, so the connection keeps its default of
					// GET.
					if (postBody != null) {
						connection.requestMethod = "POST"
						writeRequestBody(
							connection,
							request,
							postBody
						)
					}
				}
				0 -> connection.requestMethod = "GET"
				1 -> {
					connection.requestMethod = "POST"
					val body = request.body
					if (body != null) {
						writeRequestBody(
							connection,
							request,
							body
						)
					}
				}
				2 -> {
					connection.requestMethod = "PUT"
					val body = request.body
					if (body != null) {
						writeRequestBody(
							connection,
							request,
							body
						)
					}
				}
				3 -> connection.requestMethod = "DELETE"
				4 -> connection.requestMethod = "HEAD"
				5 -> connection.requestMethod = "OPTIONS"
				6 -> connection.requestMethod = "TRACE"
				7 -> {
					connection.requestMethod = "PATCH"
					val body = request.body
					if (body != null) {
						writeRequestBody(
							connection,
							request,
							body
						)
					}
				}
				else -> throw IllegalStateException("Unknown method type.")
			}
		}
	}
}
