package it.mivenia.android.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import app.ui.binding.PolymorphicBinding;

/**
 * Views of the results list sheet of the search results screen, read from the sheet's binding:
 * the sheet container, the ads list, the header row and the results count text heading it.
 */
public final class ResultsSheetBinding {
    /** The sheet itself, which blocks its content's touches while it is not expanded. */
    public final ViewGroup sheetContainer;
    /** The list of the results' ads. */
    public final View adListView;
    /** The header row of the sheet, holding the results count. */
    public final View sheetHeader;
    /** The text counting the results, in the header. */
    public final TextView resultsCountText;

    public ResultsSheetBinding(ViewGroup sheetContainer, View adListView, View sheetHeader, TextView resultsCountText) {
        this.sheetContainer = sheetContainer;
        this.adListView = adListView;
        this.sheetHeader = sheetHeader;
        this.resultsCountText = resultsCountText;
    }

    /**
     * The views of [sheet], as the results binder builds it: its container, the ads list as its
     * item view and the header's count text as its label; the header row is the count text's parent.
     */
    public static ResultsSheetBinding of(PolymorphicBinding sheet) {
        TextView countText = (TextView) sheet.label;
        ViewParent parent = countText.getParent();
        View header = parent instanceof View ? (View) parent : countText;
        return new ResultsSheetBinding(sheet.container, sheet.itemView, header, countText);
    }
}
