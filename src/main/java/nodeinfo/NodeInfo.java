package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The accessibility node info that is filled for one item: the platform node, with the actions
 * ({@link ActionInfo}) that assistive services may perform on the item.
 */
public class NodeInfo extends AccessibilityNodeInfoCompat {

    public NodeInfo(AccessibilityNodeInfo info) {
        super(info);
    }
}
