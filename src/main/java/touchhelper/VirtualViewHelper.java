package touchhelper;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import accessibility.NodeInfoWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessibility for a view that draws parts of itself as virtual views (a chip body and its close
 * icon, say): a subclass lists the ids of the parts shown now and fills in the node of each.
 * Touch exploration finds a part by the bounds its node was given last; a click on a part clicks
 * the host view.
 */
public abstract class VirtualViewHelper extends ExploreByTouchHelper {

    private final View host;
    private final SparseArray<Rect> boundsById = new SparseArray<>();

    public VirtualViewHelper(View host) {
        super(host);
        this.host = host;
    }

    /** Adds the ids of the virtual views shown now, in drawing order. */
    public abstract void collectVirtualViews(ArrayList virtualViewIds);

    /** Fills in the node of virtual view {@code virtualViewId}: at least its bounds and a description. */
    public abstract void populateNode(int virtualViewId, NodeInfoWrapper node);

    /** Virtual view {@code virtualViewId} gained or lost the keyboard focus. */
    public void onVirtualViewFocusChanged(int virtualViewId, boolean hasFocus) {
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        ArrayList<Integer> ids = new ArrayList<>();
        collectVirtualViews(ids);
        // Later views are drawn over earlier ones, so they are hit first.
        for (int i = ids.size() - 1; i >= 0; i--) {
            Rect bounds = boundsById.get(ids.get(i));
            if (bounds != null && bounds.contains((int) x, (int) y)) {
                return ids.get(i);
            }
        }
        return ids.isEmpty() ? INVALID_ID : ids.get(0);
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        collectVirtualViews(ids);
        virtualViewIds.addAll(ids);
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        populateNode(virtualViewId, new NodeInfoWrapper(node.unwrap()));
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        boundsById.put(virtualViewId, bounds);
    }

    @Override
    protected void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        super.onVirtualViewKeyboardFocusChanged(virtualViewId, hasFocus);
        onVirtualViewFocusChanged(virtualViewId, hasFocus);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
            return host.performClick();
        }
        return false;
    }
}
