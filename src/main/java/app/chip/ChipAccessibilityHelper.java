package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import touchhelper.VirtualViewHelper;

/**
 * Exposes the chip as virtual view 0 and, when present, its close icon as virtual view 1.
 */
public final class ChipAccessibilityHelper
extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostView) {
        super(hostView);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList virtualViewIds) {
        virtualViewIds.add(0);
        // Unused local.
        Rect emptyBounds = Chip.x;
        Chip chip = this.chip;
        // Id 1 is added only when c() is true, p0 is set and h is non-null; populateNode must
        // handle exactly the ids added here.
        if (chip.c()) {
            ChipDrawable chipDrawable = chip.e;
            if (chipDrawable != null && chipDrawable.p0 && chip.h != null) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void populateNode(int virtualViewId, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                // string resource: close icon content description
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2132018835, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            node.setClassName(Button.class.getName());
            return;
        }
        // Every id other than 1 gets an empty description and the empty bounds in Chip.x.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.x);
    }

    @Override
    public final void onVirtualViewFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        if (virtualViewId == 1) {
            // Only the close icon's focus is stored; focus changes for other ids still refresh the
            // state below.
            chip.n = hasFocus;
        }
        ChipDrawable chipDrawable = chip.e;
        boolean closeIconFocused = chip.n;
        // Focused maps to pressed plus enabled, otherwise ChipDrawable.k1; the drawable state is
        // refreshed only when q0 exists and Z reports a change.
        if (chipDrawable.q0 != null ? chipDrawable.Z(closeIconFocused ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipDrawable.k1) : false) {
            chip.refreshDrawableState();
        }
    }
}
