package app.main

import androidx.activity.ComponentActivity

/**
 * Home callbacks that hand every call to [delegate]; with no delegate the calls are dropped.
 */
class DefaultHomeCallbacks(private val delegate: HomeCallbacks?) : HomeCallbacks {

    override fun onNavigate(item: ComponentActivity) {
        delegate?.onNavigate(item)
    }

    override fun onRefresh() {
        delegate?.onRefresh()
    }
}
