package app.usecase

import android.content.Context

/** Decides which copy of a resource to use, the local or the remote one. */
interface ResourceResolver {

    /** Reads both versions of [resource] from [type] and picks one. */
    fun resolveResource(context: Context, resource: String, type: ResourceVersions): ResourceResolution
}
