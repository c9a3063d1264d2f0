package addetail

import android.view.ViewTreeObserver
import ad.detail.AdDetailFragment
import com.google.android.material.appbar.AppBarLayout
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView

/**
 * Opens the detail's map once the collapsed app bar has been laid out: the map takes the height
 * of the detail screen, with the address overlay shown when there is an [address]. It removes
 * itself from [observer] on its first call, so it runs once. [kind] is the only kind, 0.
 */
class MapLayoutListener(
    private val observer: ViewTreeObserver,
    private val appBarLayout: AppBarLayout,
    private val fragment: AdDetailFragment,
    private val address: String,
    private val mapView: AdMapSectionView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The observer captured when the listener was added may have died since; the app bar's
        // current one is used then.
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        } else {
            appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        val height = fragment.view?.height ?: return
        mapView.expand(height)
        mapView.setAddressOverlayVisible(address.isNotBlank())
    }
}
