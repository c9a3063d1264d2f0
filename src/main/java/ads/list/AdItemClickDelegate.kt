package ads.list

import android.content.Context

/** What a click on an ad of the list opens its screens (the ad's detail, a dialog) with. */
class AdItemClickDelegate(val context: Context)
