/*
 * Frame view that inflates view_animated_toggle into itself and drives the one Lottie animation it
 * finds by id. The constructor binds that child, tints two pairs of named animation layers with
 * the theme's interactive and interactive-variant colors, and sets 6 dp horizontal padding. If the
 * layout lacks the child, construction fails with a NullPointerException naming the missing id.
 * Click listeners go to the animation child rather than to this frame.
 */
package app.lanmeren.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.AdDetailButtonBinding;
import bindings.ViewBindings;
import colors.ColorUtils;
import it.mivenia.android.R;
import themes.ContextUtils;
import units.DimensUtils;

public final class AnimatedToggleView extends FrameLayout {
    public final AdDetailButtonBinding binding;

    public AnimatedToggleView(Context context) {
        super(context, null, 0);
        // Converted once here and reused for both the left and right padding at the end.
        int dpToPx = DimensUtils.dpToPx(6, context);
        LayoutInflater.from(context).inflate(R.layout.view_animated_toggle, this);
        // Kept only so the failure message can name the id that was not found.
        int i = R.id.lottie_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(this, R.id.lottie_animation);
        if (lottieAnimationView != null) {
            AdDetailButtonBinding adDetailButtonBinding = new AdDetailButtonBinding(this, lottieAnimationView, 6);
            this.binding = adDetailButtonBinding;
            int themeColor = ContextUtils.getThemeColor(context, R.attr.colorContentInteractive);
            int themeColor2 = ContextUtils.getThemeColor(context, R.attr.colorContentInteractiveVariant);
            // Each call colors the two named layers with one theme color, so these layer names
            // must match the ones inside the animation.
            ColorUtils.applyLottieColor(lottieAnimationView, themeColor, "interactive_0", "interactive_1");
            ColorUtils.applyLottieColor(lottieAnimationView, themeColor2, "interactive_variant_0", "interactive_variant_1");
            // Only left and right change; the current top and bottom padding are passed back
            // unchanged.
            setPadding(dpToPx, getPaddingTop(), dpToPx, getPaddingBottom());
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    /**
     * The listener goes to the animation child, so the frame itself never receives it and taps on
     * the side padding do not trigger it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        ((LottieAnimationView) this.binding.actionButtonView).setOnClickListener(onClickListener);
    }
}
