package app.geo

import android.content.Context
import android.content.Intent
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

/** Intent opening the locality picker, starting from [location] when there is one. */
fun buildSelectLocalityIntent(context: Context, location: Location?): Intent =
    Intent(context, SelectLocalityActivity::class.java).putExtra("location_args", location)
