// Stand-in for the list adapter of Google's OSS licences plugin (its licence menu), which the
// registry does not serve. It lists the licences the menu activity holds, one name a row.
package j7

import android.content.Context
import android.widget.ArrayAdapter
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/** The rows of [activity]'s licence list, made in [context]. */
class g_2(context: Context, activity: OssLicensesMenuActivity) :
    ArrayAdapter<OssLicensesActivity.License>(context, android.R.layout.simple_list_item_1, activity.licenses)
