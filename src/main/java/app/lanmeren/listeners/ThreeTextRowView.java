package app.lanmeren.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.PolymorphicBinding;
import bindings.ViewBindings;

public final class ThreeTextRowView extends ConstraintLayout {
    public final PolymorphicBinding binding;

    public ThreeTextRowView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(2131624009, this);
        // i always holds the id being looked up, so the exception below names the first view that
        // was not found.
        int i = 2131429159;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131429159);
        if (textView != null) {
            i = 2131429160;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131429160);
            if (textView2 != null) {
                i = 2131429162;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(this, 2131429162);
                if (textView3 != null) {
                    this.binding = new PolymorphicBinding((ViewGroup) this, (Object) textView, (View) textView2, (Object) textView3, 2);
                    // Fills the parent in both directions, since -1 is MATCH_PARENT.
                    setLayoutParams(new ConstraintLayout.LayoutParams(-1, -1));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }
}
