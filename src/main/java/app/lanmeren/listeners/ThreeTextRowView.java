/*
 * Constraint layout row that inflates view_three_text_row and binds its three text views into one
 * binding. The lookups run in order, and i is moved to each id before its lookup, so the thrown
 * NullPointerException names the first view that is missing. After binding, the row sets layout
 * parameters that fill its parent in both directions.
 */
package app.lanmeren.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PolymorphicBinding;
import bindings.ViewBindings;
import it.mivenia.android.R;

public final class ThreeTextRowView extends ConstraintLayout {
    public final PolymorphicBinding binding;

    public ThreeTextRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.view_three_text_row, this);
        int i = R.id.three_text_row_view_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.three_text_row_view_text_view);
        if (textView != null) {
            i = R.id.text_view2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view2);
            if (textView2 != null) {
                i = R.id.text_view3;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(this, R.id.text_view3);
                if (textView3 != null) {
                    this.binding = new PolymorphicBinding((ViewGroup) this, (Object) textView, (View) textView2, (Object) textView3, 2);
                    // -1 is MATCH_PARENT for width and height; these parameters replace any set on
                    // the view before.
                    setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
