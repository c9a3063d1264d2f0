package J6

import android.content.Context

/** Decides which copy of a module to load ([m]), from both versions read from [VersionSource]. */
interface d_2 {
    fun m(context: Context, moduleId: String, versions: VersionSource): VersionSelection
}
