/*
 * Holds the views of an inflated report image layout as typed fields, so callers do not repeat the
 * lookups. The static bind looks up each required view under the given root in a fixed order. It
 * calls the constructor only when all five are found. The first view that is missing stops the
 * chain and raises an exception naming its id.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.core.R;

/**
 * Views of the report image screen: the toolbar, the scroll view, the reason group (the radio group
 * of the error type picker), the note input and the send button.
 */
public final class FragmentReportImageBinding implements ViewBinding {
    /**
     * When the binding comes from bind, the other fields are views found under this root.
     */
    public final View rootView;
    public final MaterialToolbar toolbar;
    public final NestedScrollView nestedScrollView;
    public final RadioGroup radioGroup;
    public final EditText editText;
    public final View button;

    public FragmentReportImageBinding(View rootView, MaterialToolbar toolbar, NestedScrollView nestedScrollView, RadioGroup radioGroup, EditText editText, View button) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nestedScrollView = nestedScrollView;
        this.radioGroup = radioGroup;
        this.editText = editText;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static FragmentReportImageBinding bind(View rootView) {
        // The id is reassigned before each lookup, so when a lookup returns null it still holds
        // that view's id and the failure path names it. For example, a layout without the error
        // type radio group reports that id, not the toolbar's.
        int id = R.id.toolbar;
        // Type inference casts the found view to the declared type, so a view with the right id
        // but another class throws ClassCastException here instead of yielding null.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView != null) {
                id = R.id.error_type_radio_group;
                RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                if (radioGroup != null) {
                    id = R.id.edit_text;
                    EditText editText = ViewBindings.findChildViewById(rootView, id);
                    if (editText != null) {
                        id = R.id.button;
                        View button = ViewBindings.findChildViewById(rootView, id);
                        if (button != null) {
                            return new FragmentReportImageBinding(rootView, toolbar, nestedScrollView, radioGroup, editText, button);
                        }
                    }
                }
            }
        }
        // Turns the int id into its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
