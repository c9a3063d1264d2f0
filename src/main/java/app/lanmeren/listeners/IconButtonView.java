/*
 * Frame view that inflates view_icon_button into itself and wraps the image button found under the
 * lottie_animation id. The constructor stores it in a binding and sets 6 dp left and right
 * padding, keeping top and bottom; a missing button aborts construction with a
 * NullPointerException naming that id. setIcon and setOnClickListener both act on the inner
 * button.
 */
package app.lanmeren.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.binding.AdDetailButtonBinding;
import bindings.ViewBindings;
import it.mivenia.android.R;
import units.DimensUtils;

public final class IconButtonView extends FrameLayout {
    public final AdDetailButtonBinding binding;

    public IconButtonView(Context context) {
        super(context, null, 0);
        int dpToPx = DimensUtils.dpToPx(6, context);
        LayoutInflater.from(context).inflate(R.layout.view_icon_button, this);
        int i = R.id.lottie_animation;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(this, R.id.lottie_animation);
        if (appCompatImageButton != null) {
            this.binding = new AdDetailButtonBinding(this, appCompatImageButton, 5);
            setPadding(dpToPx, getPaddingTop(), dpToPx, getPaddingBottom());
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
        }
    }

    public final void setIcon(int iconResId) {
        ((AppCompatImageButton) this.binding.actionButtonView).setImageResource(iconResId);
    }

    /**
     * The listener goes to the inner button, not to this frame, so clicks on the padding around it
     * do not reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        ((AppCompatImageButton) this.binding.actionButtonView).setOnClickListener(onClickListener);
    }
}
