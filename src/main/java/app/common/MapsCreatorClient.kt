package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.session.b_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException

/**
 * Client of the maps module's creator, which Google Play services loads into this process: it
 * hands out the factory delegates and reports and records the renderer in use.
 */
class MapsCreatorClient(private val remote: IBinder) {

    /** A request parcel that starts with the creator's interface token. */
    fun obtainRequest(): Parcel = Parcel.obtain().apply { writeInterfaceToken(DESCRIPTOR) }

    /**
     * Sends [request] as transaction [code] and returns the reply, positioned after its exception
     * header; the caller recycles it. The request is always recycled.
     */
    @Throws(RemoteException::class)
    fun transactAndReply(request: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, request, reply, 0)
            reply.readException()
            return reply
        } catch (e: Exception) {
            reply.recycle()
            throw e
        } finally {
            request.recycle()
        }
    }

    /** Sends [request] as transaction [code], checks the reply for an exception and drops it. */
    @Throws(RemoteException::class)
    fun transactNoReply(request: Parcel, code: Int) {
        transactAndReply(request, code).recycle()
    }

    /** The camera update factory delegate (transaction 4). */
    @Throws(RemoteException::class)
    fun newFactoryDelegate(): IBinder = readBinder(4)

    /** The bitmap descriptor factory delegate (transaction 5). */
    @Throws(RemoteException::class)
    fun newDescriptorDelegate(): IBinder = readBinder(5)

    private fun readBinder(code: Int): IBinder {
        val reply = transactAndReply(obtainRequest(), code)
        try {
            return reply.readStrongBinder() ?: throw RemoteException("No delegate returned")
        } finally {
            reply.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.ICreator"
        internal const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"
        internal const val CREATOR_CLASS = "com.google.android.gms.maps.internal.CreatorImpl"
        internal const val MIN_PLAY_SERVICES_VERSION = 13400000
    }
}

/**
 * Loads the maps module's creator from Google Play services for [preferredRenderer] (1 LEGACY,
 * 2 LATEST, 0 none: the renderer itself is chosen later, through transaction 10). Throws
 * [GooglePlayServicesNotAvailableException] when Play services is missing, too old or disabled.
 */
@Throws(GooglePlayServicesNotAvailableException::class)
fun b_2.E(context: Context?, preferredRenderer: Int): MapsCreatorClient {
    val appContext = checkNotNull(context) { "Context is null" }
    val status = GoogleApiAvailabilityLight.getInstance()
        .isGooglePlayServicesAvailable(appContext, MapsCreatorClient.MIN_PLAY_SERVICES_VERSION)
    if (status != ConnectionResult.SUCCESS) {
        throw GooglePlayServicesNotAvailableException(status)
    }
    val remoteContext = try {
        appContext.createPackageContext(
            MapsCreatorClient.PLAY_SERVICES_PACKAGE,
            Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
        )
    } catch (e: PackageManager.NameNotFoundException) {
        throw GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING)
    }
    val creator = try {
        remoteContext.classLoader.loadClass(MapsCreatorClient.CREATOR_CLASS)
            .getDeclaredConstructor().newInstance()
    } catch (e: ReflectiveOperationException) {
        throw IllegalStateException("Unable to load the maps creator for renderer $preferredRenderer", e)
    }
    return MapsCreatorClient(creator as IBinder)
}
