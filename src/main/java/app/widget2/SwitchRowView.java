/*
 * A RelativeLayout row that inflates a title TextView and a SwitchMaterial, then exposes the
 * switch's checked state and the title's text. The constructor inflates the layout and looks up
 * both views by id, throwing a NullPointerException naming the first missing id. Only after both
 * are found are the bindings built and listeners attached. Checked changes on the switch go to a
 * ChipCheckedListener and row clicks to a ClickDispatcher, each built with this view. The
 * FormFieldState set through setOnSwitchCheckedChangedListener is held in a field.
 */
package app.widget2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import agency.ui.ClickDispatcher;
import app.chip.ChipCheckedListener;
import app.common.CommonUtils;
import app.ui.binding.AdDetailButtonBinding;
import app.ui.binding.CheckableRowBinding;
import app.wrapper.TargetWrapper;
import it.mivenia.android.R;

public final class SwitchRowView extends RelativeLayout {
    public FormFieldState checkedChangedListener;

    public final AdDetailButtonBinding switchBinding;
    public final TargetWrapper titleBinding;

    /**
     * Sets a text resource on the title wrapper.
     */
    public void setIcon(int resId) {
        this.titleBinding.setTextResource(resId);
    }

    public final void setOnSwitchCheckedChangedListener(FormFieldState formFieldState) {
        this.checkedChangedListener = formFieldState;
    }

    public final boolean getChecked() {
        // The checked state lives only in the switch widget, and no separate field mirrors it.
        return ((SwitchMaterial) this.switchBinding.getActionButton()).isChecked();
    }

    public final void setChecked(boolean checked) {
        ((SwitchMaterial) this.switchBinding.getActionButton()).setChecked(checked);
    }

    public void setTitle(String str) {
        // The String overload goes through setTextOrHide, while the int overload below uses
        // setTextInt.
        this.titleBinding.setTextOrHide(str);
    }

    public SwitchRowView(Context context) {
        // The switchRowViewStyle theme attribute supplies the default style.
        super(context, null, R.attr.switchRowViewStyle);
        LayoutInflater.from(context).inflate(R.layout.view_switch_row, this);
        // Holds the id currently being looked up, so the exception names whichever view was
        // absent. If the title is found but the switch is not, it names switch_row_view_switch.
        int missingId = R.id.title_2;
        View titleView = CommonUtils.findViewInChildren(this, R.id.title_2);
        if (titleView != null) {
            TextView textView = (TextView) titleView;
            CheckableRowBinding checkableRowBinding = new CheckableRowBinding(textView, textView);
            missingId = R.id.switch_row_view_switch;
            View switchView = CommonUtils.findViewInChildren(this, R.id.switch_row_view_switch);
            if (switchView != null) {
                this.switchBinding = new AdDetailButtonBinding(this, checkableRowBinding, (SwitchMaterial) switchView, 10);
                this.titleBinding = new TargetWrapper(textView);
                ((SwitchMaterial) switchView).setOnCheckedChangeListener(new ChipCheckedListener(this, 1));
                setOnClickListener(new ClickDispatcher(this, 16));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public void setTitle(int resId) {
        this.titleBinding.setTextInt(resId);
    }
}
