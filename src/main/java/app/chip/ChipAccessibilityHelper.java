/*
 * Exposes a chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. collectVirtualViews lists the ids, populateNode fills each node, and
 * onVirtualViewFocusChanged turns keyboard focus on the close icon into a drawable state. The
 * closeIconFocused flag carries focus from one focus callback into the state that is applied. The
 * close icon's bounds and visibility are read from the chip's ChipDrawable each time they are
 * needed.
 */
package app.chip;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import it.mivenia.android.R;
import java.util.ArrayList;

import touchhelper.VirtualViewHelper;

public final class ChipAccessibilityHelper
extends VirtualViewHelper {
    /**
     * Chip whose drawable, texts and enabled state feed the nodes; the host view given to the base
     * helper is passed separately.
     */
    public final Chip chip;
    /** The bounds of a virtual view that is not shown. */
    public static final Rect EMPTY_BOUNDS = new Rect();
    /** Whether the close icon holds the keyboard focus. */
    public boolean closeIconFocused;

    public ChipAccessibilityHelper(Chip chip, Chip hostView) {
        super(hostView);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList virtualViewIds) {
        // Id 0 is added first and unconditionally, so the chip body is listed even when there is
        // no close icon.
        virtualViewIds.add(0);
        Rect emptyBounds = EMPTY_BOUNDS;
        Chip chip = this.chip;
        // Id 1 is added only when the chip has a close icon and its drawable reports it visible; a
        // set but hidden icon gives the list [0].
        if (chip.getCloseIcon() != null) {
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            if (chipDrawable != null && chipDrawable.isCloseIconVisible()) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override
    public final void populateNode(int virtualViewId, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Only id 1 gets close-icon data; id 0 and any other id fall through to an empty
        // description and empty bounds.
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                // The fallback formats the chip text into the resource, or an empty string when
                // the text is null or empty, and trims the result so that an empty text leaves no
                // stray spaces at either end.
                CharSequence text = chip.getText();
                // string resource: close icon content description
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.chip_close_icon_description, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(closeIconBounds(chip));
            // A click action, the chip's own enabled state and the Button class name make services
            // offer the icon as a separate pressable button.
            node.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            node.setClassName(Button.class.getName());
            return;
        }
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(EMPTY_BOUNDS);
    }

    @Override
    public final void onVirtualViewFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        // Only focus on id 1 updates the flag; focus changes on id 0 still re-apply the state
        // below using the current flag.
        if (virtualViewId == 1) {
            closeIconFocused = hasFocus;
        }
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        boolean closeIconFocused = this.closeIconFocused;
        // A focused close icon gets pressed plus enabled, otherwise enabled only; the chip redraws
        // only when setCloseIconState returns true, and nothing happens if there is no close icon.
        if (chipDrawable.getCloseIcon() != null ? chipDrawable.setCloseIconState(closeIconFocused ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : new int[]{android.R.attr.state_enabled}) : false) {
            chip.refreshDrawableState();
        }
    }

    /** The touch bounds of the chip's close icon, in whole pixels of the chip. */
    private static Rect closeIconBounds(Chip chip) {
        // An all-zero RectF is left as is when there is no drawable, giving an empty rectangle.
        RectF bounds = new RectF();
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getCloseIconTouchBounds(bounds);
        }
        // Each float edge is truncated toward zero by the cast, so a left edge of 12.7 becomes 12.
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
