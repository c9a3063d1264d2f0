/*
 * Receives the clicked view and an integer id whenever an ad is clicked.
 */
package ads.list;

import android.view.View;

public interface AdClickCallback {

    void onAdClicked(View view, int id);
}
