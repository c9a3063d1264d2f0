package viewcompat

import android.net.Uri
import android.os.Bundle

/** Builds the content passed to a view: its flags, link and extras, then [build2]. */
interface ContentBuilder {

    fun setUri(value: Uri)

    fun setExtras(extras: Bundle?)

    fun setFlags(flags: Int)

    fun build2(): ContentInfoWrapper
}
