package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of a form screen: the toolbar above the container of its content.
 */
public final class FragmentFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout container;

    public final MaterialToolbar toolbar;

    /** The toolbar, under the name the toolbar's elevation animation reads it by. */
    public final MaterialToolbar formSecondField;

    // Identifies which layout this binding was created for.
    public final int kind;

    public FragmentFormBinding(LinearLayout rootView, FrameLayout container, MaterialToolbar toolbar, int kind) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.formSecondField = toolbar;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
