package app.usecase

import android.content.Context

/** Where the two versions of a resource are read from. */
interface ResourceVersions {

    /** The version of [resource] bundled with the app, 0 when there is none. */
    fun getLocalVersion(context: Context, resource: String): Int

    /**
     * The version of [resource] the remote source provides, 0 when there is none; [noLocalVersion]
     * tells that the app has no copy of its own.
     */
    fun getRemoteVersion(context: Context, resource: String, noLocalVersion: Boolean): Int
}
