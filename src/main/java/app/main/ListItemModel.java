/*
 * List item built from resource ids and counts; getColumnCount reports badgeCount.
 */
package app.main;

import app.common.CommonUtils;

public final class ListItemModel extends CommonUtils {
    public final int titleRes;
    /**
     * Nullable, so an item may have no icon, and getIconResId then returns null.
     */
    public final Integer iconRes;
    public final int sortOrder;
    public final int badgeCount;

    public ListItemModel(int titleRes, Integer iconRes, int sortOrder, int badgeCount) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.sortOrder = sortOrder;
        this.badgeCount = badgeCount;
    }


    @Override
    public Integer getIconResId() {
        return iconRes;
    }

    @Override
    public int getColumnCount() {
        return badgeCount;
    }
}
