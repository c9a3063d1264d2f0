package W7

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import app.handlers.DispatchHandler
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/**
 * A click on a row of a list; [kind] selects what it does. Kind 1 is the licence menu: the
 * handler's target is the menu activity, and the licence clicked opens in the licence screen.
 */
class p_2(private val handler: DispatchHandler, private val kind: Int) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (kind == 1) {
            val activity = handler.target as OssLicensesMenuActivity
            val license = parent.getItemAtPosition(position) as OssLicensesActivity.License
            val intent = Intent(activity, OssLicensesActivity::class.java)
            intent.putExtra("license", license)
            activity.startActivity(intent)
        }
    }
}
