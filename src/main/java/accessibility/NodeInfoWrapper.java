package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility node of a virtual view, filled in by its accessibility helper.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }
}
