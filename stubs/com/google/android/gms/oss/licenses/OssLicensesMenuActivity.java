// Stand-in for the licence list screen of Google's OSS licences plugin
// (com.google.android.gms:play-services-oss-licenses), which the registry does not serve (asked once:
// not found). It keeps the state the app's completion callback fills in (app.handlers.DispatchHandler
// as OnCompleteListener): the resources and package the plugin's layout comes from, the list view
// found in it, its adapter, and the licences it lists.
package com.google.android.gms.oss.licenses;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class OssLicensesMenuActivity extends AppCompatActivity {

    /** The licences listed, one a row. */
    public final ArrayList<OssLicensesActivity.License> licenses = new ArrayList<>();

    /** The list view showing the licences. */
    public ListView o;

    /** The adapter of the list. */
    public ArrayAdapter<OssLicensesActivity.License> p;

    /** The resources and package the layout is taken from. */
    public OssLicensesActivity.LicenseResources r;
}
