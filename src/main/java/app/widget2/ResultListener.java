/*
 * Callback interface that receives a TabItem through onResult.
 */
package app.widget2;

import app.rows.TabItem;

public interface ResultListener {
    void onResult(TabItem tabItemRow);
}
