// Stand-in for the licence text screen of Google's OSS licences plugin
// (com.google.android.gms:play-services-oss-licenses), which the registry does not serve (asked once:
// not found). It keeps the state the app's completion callback fills in (app.delegate.TaggedDelegate
// as OnCompleteListener, app.callbacks2.DispatchRunnable kind 24): the licence's place, its text,
// the scroll view and text view found in the plugin's layout, and the scroll position to restore.
package com.google.android.gms.oss.licenses;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesActivity extends AppCompatActivity {

    /** Where one licence's text lies: in path (empty: the app's res/raw/third_party_licenses) at offset, length bytes. */
    public static final class License implements java.io.Serializable {
        public final String path;
        public final long offset;
        public final int length;

        /** The library's name, as the licence menu lists it. */
        public String name = "";

        public License(String path, long offset, int length) {
            this.path = path;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** The resources (source) and package name (target) the licence layout is taken from. */
    public static final class LicenseResources {
        public final Object source;
        public final Object target;

        /** The resources, under the name the licence menu reads them by. */
        public final Object a_7;

        /** The package name, under the name the licence menu reads it by. */
        public final Object b;

        public LicenseResources(Object source, Object target) {
            this.source = source;
            this.target = target;
            this.a_7 = source;
            this.b = target;
        }
    }

    /** The result of a lookup: k() tells whether it found a value, i() gives it. */
    public static final class Lookup {
        private final Object value;

        public Lookup(Object value) {
            this.value = value;
        }

        public boolean k() {
            return value != null;
        }

        public Object i() {
            return value;
        }
    }

    /** The licence shown. */
    public License o = new License("", 0L, 0);

    /** The licence text, once loaded. */
    public String p;

    /** The scroll view around the text. */
    public ScrollView q;

    /** The view showing the text. */
    public TextView r;

    /** The text offset to scroll back to (0: none). */
    public int s;

    /** The licence text looked up ahead, if any. */
    public Lookup t = new Lookup(null);

    /** The package whose resources hold the licence layout, if not the app's own. */
    public Lookup u = new Lookup(null);

    /** The resources and package the layout is taken from. */
    public LicenseResources w;
}
