/*
 * List item holding plain text only: it has no icon and always reports one column.
 */
package app.main;

import app.common.CommonUtils;

public final class TextItemModel extends CommonUtils {
    public final String text;

    public TextItemModel(String text) {
        this.text = text;
    }


    @Override
    public Integer getIconResId() {
        return null;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
