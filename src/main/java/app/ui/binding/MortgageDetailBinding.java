/*
 * Gives typed access to the mortgage section's chart, figure texts and request button once the
 * section's layout sits inside the mortgage detail view. bind looks up nine views in a fixed order
 * with findViewById, which searches the whole subtree, and builds the binding only when all of
 * them are found. The first missing view aborts with an exception naming it. The row is exposed
 * through its own small ViewBinding, so code that expects a binding can show or hide the section
 * through its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;

/**
 * Binds the views of view_mortgage_detail_v2, merged into the mortgage detail view: the loan and
 * deposit chart, the figures of the mortgage and the request button, all inside one row that the
 * view hides as a whole.
 */
public final class MortgageDetailBinding implements ViewBinding {
    /**
     * Kept as a LinearLayout because bind casts the view it received. A root of another type ends
     * in ClassCastException, but only after all nine lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /** The row holding every view below; hiding its root hides the whole section. */
    @NonNull
    public final ViewBinding rowBinding;

    @NonNull
    public final PieChart chart;

    @NonNull
    public final TextView loanText;

    @NonNull
    public final TextView depositText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final MaterialButton requestButton;

    private MortgageDetailBinding(@NonNull LinearLayout rootView, @NonNull View row, @NonNull PieChart chart,
            @NonNull TextView loanText, @NonNull TextView depositText, @NonNull TextView priceText,
            @NonNull TextView amountText, @NonNull TextView durationText, @NonNull TextView rateText,
            @NonNull MaterialButton requestButton) {
        this.rootView = rootView;
        // ViewBinding declares only getRoot, so a lambda returning the row is a complete binding.
        // It keeps a reference to the row and looks nothing up again.
        this.rowBinding = () -> row;
        this.chart = chart;
        this.loanText = loanText;
        this.depositText = depositText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.durationText = durationText;
        this.rateText = rateText;
        this.requestButton = requestButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the views of the layout already merged into [rootView], the mortgage detail view. */
    @NonNull
    public static MortgageDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when one fails, it still holds that view's
        // id. If chart and loan_text are found but deposit_text is not, the message carries
        // deposit_text's resource name.
        int id = R.id.mortgage_row;
        View row = rootView.findViewById(id);
        if (row != null) {
            id = R.id.chart;
            PieChart chart = rootView.findViewById(id);
            if (chart != null) {
                id = R.id.loan_text;
                TextView loanText = rootView.findViewById(id);
                if (loanText != null) {
                    id = R.id.deposit_text;
                    TextView depositText = rootView.findViewById(id);
                    if (depositText != null) {
                        id = R.id.price_text;
                        TextView priceText = rootView.findViewById(id);
                        if (priceText != null) {
                            id = R.id.amount_text;
                            TextView amountText = rootView.findViewById(id);
                            if (amountText != null) {
                                id = R.id.duration_text;
                                TextView durationText = rootView.findViewById(id);
                                if (durationText != null) {
                                    id = R.id.rate_text;
                                    TextView rateText = rootView.findViewById(id);
                                    if (rateText != null) {
                                        id = R.id.request_button;
                                        MaterialButton requestButton = rootView.findViewById(id);
                                        if (requestButton != null) {
                                            return new MortgageDetailBinding((LinearLayout) rootView, row, chart,
                                                    loanText, depositText, priceText, amountText, durationText,
                                                    rateText, requestButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, and NullPointerException is
        // the binding's signal for a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
