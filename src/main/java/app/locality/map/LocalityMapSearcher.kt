package app.locality.map

import android.content.Context

/** Holds the context ([spaceHasElements]) whose default preferences the locality map search reads. */
class LocalityMapSearcher(@JvmField val spaceHasElements: Context)
