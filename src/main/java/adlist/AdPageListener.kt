package adlist

import adpreview.AdPreview

/**
 * Told when a page of ads has been loaded. [items] are the ads of the page, [otherItems] any
 * other entries loaded with it, and [reset] whether the page starts the list over.
 */
interface AdPageListener {
    fun onPageLoaded(items: List<AdPreview>, otherItems: List<*>?, reset: Boolean)
}
