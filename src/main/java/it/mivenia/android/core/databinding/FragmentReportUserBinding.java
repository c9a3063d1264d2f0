/*
 * Holds, as typed public fields, the views of the report user screen that a caller passes in. No
 * lookup is done here, so the caller must supply views from one inflated layout, and getRoot hands
 * back the RelativeLayout that contains them.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker;
import it.mivenia.android.widget.FormTextInputEditText;
import it.mivenia.android.widget.FormTextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the report user screen: the send button, the message input and its layout, the scroll view, the toolbar and the reason picker.
 */
public final class FragmentReportUserBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, though getRoot exposes it only as a plain View.
     */
    public final RelativeLayout rootView;
    public final MaterialButton button;
    public final FormTextInputEditText text;
    public final FormTextInputLayout textLayout;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;
    public final AdErrorTypePicker picker;

    /**
     * Stores each argument as given, with no null checks, so a null view surfaces only when a
     * caller uses that field.
     */
    public FragmentReportUserBinding(RelativeLayout rootView, MaterialButton button, FormTextInputEditText text, FormTextInputLayout textLayout, NestedScrollView scrollView, MaterialToolbar toolbar, AdErrorTypePicker picker) {
        this.rootView = rootView;
        this.button = button;
        this.text = text;
        this.textLayout = textLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.picker = picker;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
