/*
 * Callbacks for showing an item dialog, with handlers for item clicks and dismissal.
 */
package app.main;

import app.common.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ListCallbacks {
    void showItemsDialog(CommonUtils ListDto, Function1<CommonUtils, Unit> onItemClick, Function0<Unit> onDismiss);

    void onDismiss();
}
