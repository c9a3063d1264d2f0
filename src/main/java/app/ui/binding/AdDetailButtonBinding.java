package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.common.CommonUtils;
import it.mivenia.android.R;

/**
 * Shared by several layouts; getRoot picks the root field by kind.
 */
public class AdDetailButtonBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int kind;

    public final View mActionButton;

    public final Object actionButtonView;

    /**
     * Generic constructor: rootView goes to mActionButton, which getRoot returns for kinds other
     * than 19 and 20.
     */
    public AdDetailButtonBinding(final View rootView, final Object actionButtonView, final int kind) {
        this.kind = kind;
        this.mActionButton = rootView;
        this.actionButtonView = actionButtonView;
    }

    /**
     * Builds kind 19, where the root FrameLayout is stored in actionButtonView and the button in
     * mActionButton.
     */
    public static AdDetailButtonBinding bind(View rootGroup) {
        final MaterialButton actionButtonView = (MaterialButton) CommonUtils.findViewInChildren(rootGroup, R.id.view_binding_factory_button);
        if (actionButtonView != null) {
            return new AdDetailButtonBinding((FrameLayout) rootGroup, actionButtonView, 19);
        }
        final String missingId = rootGroup.getResources().getResourceName(R.id.view_binding_factory_button);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as bind but for a LinearLayout root, giving kind 20.
     */
    public static AdDetailButtonBinding bindSecondary(View rootGroup) {
        final MaterialButton actionButtonView = (MaterialButton) CommonUtils.findViewInChildren(rootGroup, R.id.action_button);
        if (actionButtonView != null) {
            return new AdDetailButtonBinding((LinearLayout) rootGroup, actionButtonView, 20);
        }
        final String missingId = rootGroup.getResources().getResourceName(R.id.action_button);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates {@link AdDetailButtonBinding}.
     */
    public static AdDetailButtonBinding.Button inflate(LayoutInflater inflater, LinearLayout rootGroup) {
        View inflatedView;
        // The inflated view is the button itself, so it is both root and action view, with kind 0.
        inflatedView = inflater.inflate(R.layout.ad_detail_button, rootGroup, false);
        if (inflatedView == null)
            throw new NullPointerException("rootView");
        MaterialButton rootView = (MaterialButton) inflatedView;
        return new Button(rootView);
    }

    /**
     * The warning banner of the bound layout: the root when it is one, else the first banner among
     * the root's children; a root without one gets a banner added at its end.
     */
    public it.mivenia.android.widget.BannerWarningView getBannerWarningView() {
        View root = getRoot();
        if (root instanceof it.mivenia.android.widget.BannerWarningView) {
            return (it.mivenia.android.widget.BannerWarningView) root;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof it.mivenia.android.widget.BannerWarningView) {
                return (it.mivenia.android.widget.BannerWarningView) group.getChildAt(i);
            }
        }
        it.mivenia.android.widget.BannerWarningView banner = new it.mivenia.android.widget.BannerWarningView(root.getContext());
        group.addView(banner);
        return banner;
    }

    @Override
    public View getRoot() {
        // For kinds 19 and 20 the container sits in actionButtonView, so the root is read from
        // there; any other kind falls back to mActionButton.
        switch (kind) {
            case 19:
                return (FrameLayout) actionButtonView;
            case 20:
                return (LinearLayout) actionButtonView;
            default:
                return mActionButton;
        }
    }

    public AdDetailButtonBinding(final ViewGroup rootView, final CheckableRowBinding included, final View actionButtonView,
            final int kind) {
        this.kind = kind;
        this.mActionButton = rootView;
        this.actionButtonView = actionButtonView;
    }

    /**
     * Fields are swapped relative to the other constructors: the container goes to
     * actionButtonView. getRoot relies on this only for kinds 19 and 20.
     */
    public AdDetailButtonBinding(final ViewGroup container, final MaterialButton actionButton, final int kind) {
        this.kind = kind;
        this.actionButtonView = container;
        this.mActionButton = actionButton;
    }

    /**
     * The content view of a filter row (the view given after the label binding); the same object
     * as actionButtonView.
     */
    public Object getContent() {
        return actionButtonView;
    }

    /**
     * The action button; the same object as actionButtonView, except for kinds 19 and 20 where it
     * is mActionButton. Every layout that names it holds a view there (a button, an image, a table
     * or an overflow layout).
     */
    public View getActionButton() {
        if (kind == 19 || kind == 20) {
            return mActionButton;
        }
        return (View) actionButtonView;
    }

    /**
     * Kind 1, the media buttons row of an ad detail: the row the buttons are added to; the same
     * object as actionButtonView.
     */
    public LinearLayout getButton() {
        return (LinearLayout) actionButtonView;
    }

    /**
     * Kind 0, the inflated button alone: the button is both the root and the action button, so its
     * callers read the action button as the {@link MaterialButton} it is.
     */
    public static final class Button extends AdDetailButtonBinding {
        public Button(final MaterialButton button) {
            super(button, button, 0);
        }

        @Override
        public MaterialButton getActionButton() {
            return (MaterialButton) actionButtonView;
        }
    }
}
