/*
 * Adds the icon and switch layout into a given parent and returns typed references to the two
 * views. inflate must have a parent, because the merged views need one to live in. It attaches
 * them to that parent and then runs bind on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;

/**
 * Binding of the icon and switch of a filter row. The layout is a merge: its views are added to
 * the parent, which is the root.
 */
public final class LayoutIconSwitchBinding implements ViewBinding {
    private final ViewGroup rootView;

    public final ImageView formFirstField;

    public final SwitchCompat formSecondField;

    private LayoutIconSwitchBinding(ViewGroup rootView, ImageView formFirstField, SwitchCompat formSecondField) {
        this.rootView = rootView;
        this.formFirstField = formFirstField;
        this.formSecondField = formSecondField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutIconSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked here because a merge layout cannot be inflated without a parent to receive its
        // views.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_icon_switch, parent);
        // The parent is passed as root, so bind searches it and casts it to ViewGroup.
        return bind(parent);
    }

    public static LayoutIconSwitchBinding bind(View rootView) {
        // id moves to the switch id before the second lookup, so the closing throw names whichever
        // view was absent.
        int id = R.id.form_first_field;
        ImageView formFirstField = rootView.findViewById(id);
        if (formFirstField != null) {
            id = R.id.form_second_field;
            SwitchCompat formSecondField = rootView.findViewById(id);
            if (formSecondField != null) {
                return new LayoutIconSwitchBinding((ViewGroup) rootView, formFirstField, formSecondField);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
