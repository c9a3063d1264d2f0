/*
 * Handles clicks on the ad map section, choosing behaviour by kind. Kind 0 opens a single-choice
 * dialog of four map modes, and any other value sends the ad's coordinates to whatever app handles
 * a geo URI. Each path first logs an analytics event.
 */
package admap

import adapters.MapModeAdapter
import alerts.AlertBuilder
import app.analytics2.AnalyticsManager
import android.content.Intent
import android.net.Uri
import android.view.View
import events.MapAdClickedEvent
import ad.detail2.MapModeClickedEvent
import it.mivenia.android.R
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import app.web.DialogButtonListener
import mapmodel.MapMode
import app.usecase.AppServiceLocator

class AdMapClickListener(val mapView: AdMapSectionView, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with (mapView.presenter) {
                AnalyticsManager.instance.trackEvent(MapModeClickedEvent.instance)
                AppServiceLocator.createSessionTracker()
                val modes = arrayOf(MapMode.NORMAL, MapMode.SATELLITE, MapMode.TERRAIN, MapMode.HYBRID)
                val adapter = MapModeAdapter(mapView.context, R.layout.layout_ad_map_click_listener, modes)
                // indexOf yields -1 when the current mode is not one of the four.
                val checkedItem = modes.indexOf(mapView.mapMode)
                // Dialog a scelta singola con la modalità corrente preselezionata
                AlertBuilder(mapView.context)
                    .setTitle(R.string.ad_map_click_listener_text)
                    .setSingleChoiceItems(adapter, checkedItem, DialogButtonListener(5, mapView, modes))
                    .create()
                    .show()
            }
            else -> with (mapView.presenter) {
                AnalyticsManager.instance.trackEvent(MapAdClickedEvent(ad?.remoteId))
                // Inside with(presenter), ad is the presenter's ad. For 45.1 and 9.2 the URI is
                // geo:0,0?q=45.1,9.2, and a null ad puts null into both values.
                mapView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${ad?.latitude},${ad?.longitude}")))
            }
        }
    }
}
