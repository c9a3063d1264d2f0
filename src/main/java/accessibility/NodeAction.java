/*
 * Wraps a platform accessibility action so a virtual view's node can offer it, with the standard
 * click action kept as one shared constant.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility action a virtual view offers.
 */
public final class NodeAction {
    public static final NodeAction CLICK = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
