package app.widget2;

import app.rows.TabItemRow;

/**
 * Delivers the row that was picked.
 */
public interface ResultListener {
    void onResult(TabItemRow tabItemRow);
}
