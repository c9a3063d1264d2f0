/*
 * Abstract base that only passes its item view to H0_2's constructor.
 */
package app.home.sections;

import android.view.View;

import androidx.recyclerview.widget.H0_2;

public abstract class HomeViewHolder extends H0_2 {
    public HomeViewHolder(View itemView) {
        super(itemView);
    }
}
