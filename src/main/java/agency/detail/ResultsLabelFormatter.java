/*
 * Builds a results label from a positive count, using string resources and the configured app
 * name.
 */
package agency.detail;

import android.content.res.Resources;

import androidx.fragment.app.N0_2;

import app.usecase.AppServiceLocator;
import it.mivenia.android.R;

public final class ResultsLabelFormatter {

    public final Resources resources;

    public ResultsLabelFormatter(Resources resources) {
        this.resources = resources;
    }

    public final String getResultsLabel(Integer num) {
        boolean isPositive = false;
        // Only a positive count yields a label; null, zero or a negative count gives null.
        if (num != null && num.intValue() > 0) {
            isPositive = true;
        }
        if (!isPositive) {
            num = null;
        }
        if (num != null) {
            // The count both picks the plural form and fills it. That text, a space and the
            // app-name string go to the helper.
            return N0_2.i(this.resources.getString(R.string.results_on_app, AppServiceLocator.getConfig().getAppName()), " ", this.resources.getQuantityString(R.plurals.results_label_formatter_count, num.intValue(), num));
        }
        return null;
    }
}
