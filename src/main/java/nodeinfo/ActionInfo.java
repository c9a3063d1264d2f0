package nodeinfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * One accessibility action of a {@link NodeInfo}: the platform action id (such as
 * android.R.id.accessibilityActionSetProgress) and the label that assistive services announce.
 */
public class ActionInfo extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {

    public ActionInfo(int actionId, CharSequence label) {
        super(actionId, label);
    }
}
